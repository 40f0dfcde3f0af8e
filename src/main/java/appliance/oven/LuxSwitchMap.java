/*
 * Builds one table indexed by OvenFamily ordinal, with PUX giving 1, ITEX giving 2, LUX giving 3
 * and every other family 0. Each store has its own try block, so a constant missing at run time
 * leaves just its slot at 0.
 */
package appliance.oven;

/**
 * Ordinal lookup table for switches over {@link OvenFamily}.
 */
public abstract class LuxSwitchMap {
    public static final int[] $SwitchMap$appliance$oven$OvenFamily;

    static {
        int[] is = new int[OvenFamily.values().length];
        try {
            is[OvenFamily.PUX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OvenFamily.ITEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OvenFamily.LUX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$appliance$oven$OvenFamily = is;
    }
}
