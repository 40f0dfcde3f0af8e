package appliance.oven;

import market.Market;

/**
 * Ordinal lookup table for switches over {@link Market}.
 */
public abstract class RegionSwitchMap {
    public static final int[] $SwitchMap$market$Market;

    static {
        int[] is = new int[Market.values().length];
        try {
            // Only US is mapped; every other market reads 0 and falls to the default branch.
            is[Market.US.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$market$Market = is;
    }
}
