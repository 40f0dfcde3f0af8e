/*
 * Holds the BigInteger values one and two as shared constants.
 */
package lanvebex;

import java.math.BigInteger;

public abstract class BigConstants {
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    static {
        BigInteger.valueOf(3);
    }
}
