/*
 * Reads the first fields of an H.264 slice header from a NAL payload and logs each one. These are
 * three unsigned Exp-Golomb values (first macroblock, slice type, picture parameter set ID), then
 * 8 bits as a frame number. parse keeps the slice type for sliceType() to map to a PictureType
 * constant, and it always returns false.
 */
package dalritro.tv.yystreampusher.livetube;

import android.util.Log;

public class SliceHeader {
    private String TAG = "Livecast";
    ByteArrayBitIterable mNalu = null;
    int m_nSliceType = 0;
    int []mFrameType = {PictureType.PICTURE_TYPE_P, PictureType.PICTURE_TYPE_B,
            PictureType.PICTURE_TYPE_I, PictureType.PICTURE_TYPE_SP,
            PictureType.PICTURE_TYPE_SI};
    public boolean parse(byte []nalu){
        Log.i(TAG, "nalu size is "+nalu.length);
        mNalu = new ByteArrayBitIterable(nalu);
        int firstMbInSlice      = getUE();
        m_nSliceType        = getUE();
        // Types 5-9 mean the same as 0-4, so they are folded down before they index mFrameType.
        if(m_nSliceType >= 5){
            m_nSliceType -= 5;
        }
        Log.i(TAG, "get slice type: "+ mFrameType[m_nSliceType]);
        int nPpsID              = getUE();
        Log.i(TAG, "get slice Pps ID: "+ nPpsID);
        int frameNo             = mNalu.GetWord(8);
        Log.i(TAG, "get slice frameNo: "+ frameNo);
        return false;
    }

    public int sliceType(){
        return mFrameType[m_nSliceType];
    }

    // reads an unsigned Exp-Golomb coded value
    private int getUE(){
        int cZeros = 0;

        // This loop also consumes the terminating 1 bit. The value is then 2^n - 1 plus the next n
        // bits, so 00111 gives n=2 and 3 + 3 = 6.
        while(0 == mNalu.GetBit()){
            cZeros ++;
        }
        Log.i(TAG, "CzEROS: "+cZeros);
        return ((1<<cZeros) - 1) + mNalu.GetWord(cZeros);
    }

    public class PictureType{
        public static final int PICTURE_TYPE_NONE = 0;
        public static final int PICTURE_TYPE_I = 1;
        public static final int PICTURE_TYPE_P = 2;
        public static final int PICTURE_TYPE_B = 3;
        public static final int PICTURE_TYPE_S = 4;
        public static final int PICTURE_TYPE_SI = 5;
        public static final int PICTURE_TYPE_SP = 6;
        public static final int PICTURE_TYPE_BI = 7;
    }
}
