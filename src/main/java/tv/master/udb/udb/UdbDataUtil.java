/*
 * Decodes a byte array as a UniPacket and pulls out the value stored under "_wup_data", typed by
 * the default object given to the constructor. getData runs setData first, then reads from the
 * packet field that setData leaves behind. Errors are reported through a one-slot String array
 * instead of exceptions.
 */
package tv.master.udb.udb;

import android.util.Base64;

import com.duowan.ark.util.Logger;
import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T>
{
    /**
     * Holds the most recent decoded packet between setData and getData; a failed decode sets it
     * back to null.
     */
    UniPacket packet = null;
    /**
     * Prototype passed to UniPacket.getValue so it knows which type to decode into.
     */
    T mData;

    public UdbDataUtil(T def) {
        mData = def;
    }

    public void setData(byte[] data) {
        String[] sErr = new String[1];
        setData(data, sErr);
    }

    public void setData(byte[] data, String[] sErr) {
        // Inputs of four bytes or fewer are rejected before any decoding; on a fresh instance the
        // packet stays null, so getData returns null.
        if (data == null || data.length <= 4) {
            // the error text is the current source line number
            sErr[0] = "" + (new Throwable()).getStackTrace()[0].getLineNumber();
            return;
        }

        //new Unpack
        packet = new UniPacket();
        // Logs the whole raw input as Base64 before decoding, including any credential bytes it
        // carries.
        Logger.debug("udbCode", Base64.encodeToString(data, Base64.DEFAULT));

        try {
            packet.decode(data);
        }
        catch (Exception e) {
            packet = null;
            sErr[0] = (new Throwable()).getStackTrace()[0].getLineNumber() + " " + e.getMessage();
        }

    }

    public T getData(byte[] data) {
        String[] sErr = new String[1];
        return getData(data, sErr);
    }

    /**
     * Returns null when the data was rejected or failed to decode. After a successful decode,
     * sErr[0] holds a line number whether or not a value was found, so only the null return marks
     * failure.
     */
    public T getData(byte[] data, String[] sErr) {
        setData(data, sErr);

        T ret = null;
        if (packet != null) {
            ret = packet.getValue("_wup_data", mData);
            sErr[0] = "" + (new Throwable()).getStackTrace()[0].getLineNumber();
        }

        return ret;
    }

    public boolean check(T src) {
        return true;
    }

}
