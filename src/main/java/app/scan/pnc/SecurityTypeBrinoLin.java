/*
 * Maps SecurityType ordinals to case numbers for switching: OPEN gives 1, OWE gives 2, and every
 * other type stays 0.
 */
package app.scan.pnc;

public abstract class SecurityTypeBrinoLin {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] arr_v = new int[SecurityType.values().length];
        try {
            // The try lets a missing constant leave its slot at 0 and not fail class setup.
            arr_v[SecurityType.OPEN.ordinal()] = 1;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        try {
            arr_v[SecurityType.OWE.ordinal()] = 2;
        }
        catch(NoSuchFieldError unused_ex) {
        }
        $EnumSwitchMapping$0 = arr_v;
    }
}
