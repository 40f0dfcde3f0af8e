package codec;

import org.bouncycastle.util.encoders.Hex;

public abstract class HexDecoder {
    public static final org.bouncycastle.util.encoders.HexEncoder decoder = new org.bouncycastle.util.encoders.HexEncoder();

    /**
     * Any failure from the decoder is rethrown as r_2 with the message prefixed and the cause kept
     * in d, so callers see a single exception type.
     */
    public static byte[] decodeHex(String str) {
        // BouncyCastle's Hex.decodeStrict decodes with a HexEncoder and rethrows any failure as a
        // DecoderException "exception decoding Hex string: ..." that keeps the cause.
        return Hex.decodeStrict(str);
    }
}
