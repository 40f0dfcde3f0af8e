/*
 * Fixed Kyber parameter sets, each a name plus the module rank k, which is 2, 3 or 4.
 */
package kyber;

import XC.PayloadKindContract;

public final class KyberParameters implements PayloadKindContract {
    public static final KyberParameters KYBER512 = new KyberParameters("kyber512", 2);
    public static final KyberParameters KYBER768 = new KyberParameters("kyber768", 3);
    public static final KyberParameters KYBER1024 = new KyberParameters("kyber1024", 4);

    public final String name;
    /**
     * KyberPrivateKey accepts only these three values and sizes each vector part as k * 384 bytes.
     */
    public final int strength;

    public KyberParameters(String str, int i) {
        this.name = str;
        this.strength = i;
    }
}
