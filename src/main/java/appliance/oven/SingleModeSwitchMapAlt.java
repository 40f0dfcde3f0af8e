/*
 * Builds one table indexed by CavityPosition ordinal in which SINGLE gives 1 and every other
 * position gives 0; if SINGLE is missing at run time, every slot stays 0.
 */
package appliance.oven;

/**
 * Ordinal lookup table for switches over {@link SelectionMode}.
 */
public abstract class SingleModeSwitchMapAlt {
    public static final int[] $SwitchMap$appliance$oven$SelectionMode;

    static {
        int[] is = new int[CavityPosition.values().length];
        try {
            is[CavityPosition.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$appliance$oven$SelectionMode = is;
    }
}
