/*
 * Maps three VolumeUnit constants to case numbers: MilliLiter 1, CentiLiter 2, FluidOunce 3. Any
 * constant not listed reads 0 and falls to the default branch.
 */
package app.coldstorage;

import account.model.VolumeUnit;

/**
 * <p>main switch map for {@link VolumeUnit} enum class</p>
 * */
public abstract class VolumeUnitSwitchMap {
    public static final int[] $SwitchMap$app$units$VolumeUnit;

    static {
        int[] map = new int[VolumeUnit.values().length];
        // Each slot is set in its own try so a missing constant leaves its slot at 0.
        try {
            map[VolumeUnit.MilliLiter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VolumeUnit.CentiLiter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VolumeUnit.FluidOunce.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$VolumeUnit = map;
    }
}
