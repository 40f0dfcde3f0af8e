/*
 * Holds a Kyber public key as key bytes plus a trailing 32-byte part, either given as two arrays
 * or split from one encoding.
 */
package kyber;

import AD.PayloadBase;
import app.ui10.ByteArrayUtils;

public final class KyberPublicKey extends PayloadBase {
    public final byte[] hashBytes;
    public final byte[] keyBytes;

    public KyberPublicKey(KyberParameters kyberParameters, byte[] keyBytes, byte[] hashBytes) {
        super(kyberParameters, false);
        this.keyBytes = ByteArrayUtils.copy(keyBytes);
        this.hashBytes = ByteArrayUtils.copy(hashBytes);
    }

    public KyberPublicKey(KyberParameters kyberParameters, byte[] encoded) {
        super(kyberParameters, false);
        // The last 32 bytes become hashBytes and the rest become keyBytes. For example, a
        // 1184-byte encoding gives 1152 key bytes.
        this.keyBytes = ByteArrayUtils.slice(encoded, 0, encoded.length - 32);
        this.hashBytes = ByteArrayUtils.slice(encoded, encoded.length - 32, encoded.length);
    }
}
