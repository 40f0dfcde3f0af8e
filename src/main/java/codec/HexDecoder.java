package codec;

import SC.r_2;

public abstract class HexDecoder {
    public static final DD.a_2 decoder = new DD.a_2();

    /**
     * Any failure from the decoder is rethrown as r_2 with the message prefixed and the cause kept
     * in d, so callers see a single exception type.
     */
    public static byte[] decodeHex(String str) {
        DD.a_2 hexCodec = decoder;
        try {
            return hexCodec.a(str.length(), str);
        } catch (Exception e) {
            r_2 codecException = new r_2("exception decoding Hex string: " + e.getMessage(), 1);
            codecException.d = e;
            throw codecException;
        }
    }
}
