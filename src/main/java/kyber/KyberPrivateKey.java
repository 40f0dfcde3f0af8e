/*
 * Splits an encoded Kyber private key into five byte parts, with offsets derived from the rank k
 * in the parameters.
 */
package kyber;

import engine.LargeBuffer;
import engine.SmallBuffer;
import keys.PayloadBase;
import app.ui10.ByteArrayUtils;

public final class KyberPrivateKey extends PayloadBase {
    public final byte[] hashPrefix;
    public final byte[] polyVector;
    public final byte[] publicSeed;
    public final byte[] publicVector;
    public final byte[] randomSeed;

    public KyberPrivateKey(KyberParameters kyberParameters, byte[] encoded) {
        super(kyberParameters, true);
        int i = kyberParameters.strength;
        // The rank is checked before any slicing, so an unsupported value fails with a message
        // instead of producing wrong offsets.
        if (i != 2 && i != 3 && i != 4) {
            throw new IllegalArgumentException("K: " + i + " is not supported for Crystals Kyber");
        }
        // i2 is the length of one vector, and i3 - 32 equals 2 * i2, so the public vector is the
        // second block of i2 bytes. For k = 3, the vectors cover bytes 0 to 1152 and 1152 to 2304.
        // The three 32-byte parts then end at 2336, 2368 and 2400.
        int i2 = i * 384;
        int i3 = i2 + 32 + i2;
        new SmallBuffer(128);
        new SmallBuffer(256);
        new LargeBuffer(256);
        new LargeBuffer(512);
        // The encoded key holds its parts back to back.
        byte[] vector = ByteArrayUtils.slice(encoded, 0, i2);
        this.polyVector = vector;
        this.publicVector = ByteArrayUtils.slice(encoded, i2, i3 - 32);
        int i4 = i2 + i2;
        this.publicSeed = ByteArrayUtils.slice(encoded, i4, i4 + 32);
        this.hashPrefix = ByteArrayUtils.slice(encoded, i4 + 32, i4 + 64);
        this.randomSeed = ByteArrayUtils.slice(encoded, i4 + 64, i4 + 96);
    }
}
