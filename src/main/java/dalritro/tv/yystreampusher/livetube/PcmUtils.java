/*
 * Mixes two little-endian 16-bit PCM buffers by scaling each by a percentage and combining them so
 * that the sum bends away from full scale instead of adding linearly. It also puts an 8-byte
 * header in front of raw audio. The mixer works through static fields and is synchronized on the
 * class.
 */
package dalritro.tv.yystreampusher.livetube;

public class PcmUtils {

	static byte[] outBuffer = null;
	static int lastLength = 0;
	
	/**
	 * Each step reads bytes i and i+1 of both inputs, so both need at least length bytes and
	 * length should be even. The result is the static outBuffer, not a local array.
	 */
	public static synchronized byte[] mainMixAlgorithm(byte[] audiobytes1, byte[] audiobytes2, int length, int percent1, int percent2){
		if ( lastLength < length ) {
			if ( null != outBuffer ) {
				outBuffer = null;
			} 
			outBuffer = new byte[length];
		}
		// iterate through each little-endian 16-bit sample pair
		long bitMid = 32767L;
		for(int i = 0 ;i < length ; i += 2){
			short value1 = (short) ((((int)(audiobytes1[i+1])&0xff) << 8) | ((int)audiobytes1[i]&0xff));
			short value2 = (short) ((((int)(audiobytes2[i+1])&0xff) << 8) | ((int)audiobytes2[i]&0xff));
			value1 = (short) ( value1 * percent1 / 100 );
			value2 = (short) ( value2 * percent2 / 100 );
			byte sign1 = (byte) ( ( value1 == 0 ) ? 0 : ( Math.abs( value1 ) / value1 ) );
			byte sign2 = (byte) ( ( value2 == 0 ) ? 0 : ( Math.abs( value2 ) / value2 ) );
			long mixedValue = 0;
			// Same sign: a + b - sign*(a*b >> 15), so two samples of 16384 give 32768 - 8192 =
			// 24576 instead of 32768.
			if ( sign1 == sign2 ) {
				long tmp = ( ( ( value1 * value2 ) >> 15 ) & 0xFFFFFFFFL );
				mixedValue = ( value1 + value2 ) - sign1 * tmp;
				if ( Math.abs( mixedValue ) >= bitMid ) {
					mixedValue = (int) (sign1 * ( bitMid - 1 ));
				}
			} else {
				// Opposite signs, or exactly one zero: both are shifted up by 32767 and mixed in
				// that unsigned range. For 0 and 16384 the shifted 32767 and 49151 give 2*81918 -
				// 49149 - 65534 = 49153, which becomes 16386 after the shift back.
				long tmpValue1 = value1 + bitMid;
				long tmpValue2 = value2 + bitMid;
				long tmp = ( ( ( tmpValue1 * tmpValue2 ) >> 15 ) & 0xFFFFFFFFL );
				if ( ( ( tmpValue1 < bitMid ) && ( tmpValue2 < bitMid ) ) ) {
					mixedValue = tmp;  
				} else {
					// Minus binds tighter than &, so the subtracted constant evaluates to 65534.
					mixedValue = ( tmpValue1 + tmpValue2 ) * 2 - tmp - (long) ( 0xFFFF - ( 0xFFFF >> 15 ) & 0xFFFF );
				}
				mixedValue -= bitMid;
			}

			// clamp to the 16-bit range
			if ( Math.abs( mixedValue ) >= bitMid ) {
				byte sign = (byte) (Math.abs( mixedValue ) / mixedValue);
				// Any magnitude of 32767 or more becomes ±32766. The mask keeps the low 16 bits,
				// so the byte writes below still yield -32766 for a negative result.
				mixedValue = ( sign * ( bitMid - 1 ) ) & 0xFFFFFFFFL;            
			}
			
			outBuffer[ i ] = ( byte ) ( mixedValue );
			outBuffer[ i+1 ] = ( byte ) ( mixedValue >> 8 );

		}
		return outBuffer;
	}
    

    /** 
     * add PCM header
     * @return the merged stream
     */
    public static byte[] addHeaderToAudio( byte[] itemBuf, int readBytesPath, int Fs_array, byte Ch_array ) {
        // Header layout: bytes 0-3 hold Fs_array big-endian (44100 gives 00 00 AC 44), byte 4
        // holds Ch_array, byte 5 holds 2, and bytes 6-7 hold the low 16 bits of readBytesPath.
        // Lengths over 65535 therefore wrap in the header.
        byte[] parameter_array = new byte[8];

        // fill the parameter array
        for ( int j = 3; j >= 0; j-- ) {
            parameter_array[3-j] = (byte) ( ( Fs_array >> ( j * 8 ) ) & 0xff );
        }
        parameter_array[4] = Ch_array;
        parameter_array[5] = 2;
        for ( int j = 1; j >= 0; j-- ) {
            parameter_array[7-j] = (byte) ( ( readBytesPath >> ( j * 8 ) ) & 0xff );
        }

        // allocate a buffer which is large enough to store both parameter_array and the data
        byte[] merge_stream = new byte[ readBytesPath + 8 ];
        
        // copy data from parameter_array and itemBuf, and form the merge_stream
        System.arraycopy( parameter_array, 0, merge_stream, 0, 8 );
        System.arraycopy( itemBuf, 0, merge_stream, 8, readBytesPath );

        return merge_stream;
    } 
}
