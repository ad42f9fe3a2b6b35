package dalritro.tv.yystreampusher.livetube;

/**
 * Reads a byte array bit by bit, most significant bit first, as SliceHeader parses a NAL unit.
 * Reading past the end throws ArrayIndexOutOfBoundsException.
 */
public class ByteArrayBitIterable {
    private final byte[] mData;
    private int mBitPos = 0;

    public ByteArrayBitIterable(byte[] data) {
        mData = data;
    }

    public int GetBit() {
        int bit = (mData[mBitPos >> 3] >> (7 - (mBitPos & 7))) & 1;
        mBitPos++;
        return bit;
    }

    /** The next count bits as an unsigned value; 0 bits give 0. */
    public int GetWord(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | GetBit();
        }
        return value;
    }
}
