package FD;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The keyed hash functions of XMSS over one digest: [d] is the digest length n; {@link #e} is
 * the core digest toBytes(type, n) || key || input, {@link #d(byte[], byte[])} the PRF (type 3).
 */
public final class i_2 {
    public final int d;
    private final String algorithm;

    /** Hash functions over [algorithm] (a java.security digest name), cut to [digestSize] bytes. */
    public i_2(String algorithm, int digestSize) {
        this.algorithm = algorithm;
        this.d = digestSize;
    }

    /** The core digest of [input] under [key], with [type] as its domain separator. */
    public byte[] e(int type, byte[] key, byte[] input) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] prefix = new byte[d];
        long value = type;
        for (int i = d - 1; i >= 0 && value != 0; i--) {
            prefix[i] = (byte) value;
            value >>>= 8;
        }
        digest.update(prefix);
        digest.update(key);
        digest.update(input);
        byte[] full = digest.digest();
        byte[] out = new byte[d];
        System.arraycopy(full, 0, out, 0, Math.min(d, full.length));
        return out;
    }

    /** The pseudo-random function: the core digest of the 32-byte [address] under [key], type 3. */
    public byte[] d(byte[] key, byte[] address) {
        if (key.length != d) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return e(3, key, address);
    }
}
