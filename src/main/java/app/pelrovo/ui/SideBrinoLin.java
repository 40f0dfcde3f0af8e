package app.pelrovo.ui;

import app.galrora.TankSide;

/**
 * Maps PelroVoSideSwitch ordinals to stable case numbers for switch statements; unknown or
 * missing constants map to 0.
 */
public abstract class SideBrinoLin {
    public static final int[] $SwitchMap$app$pelrovo$PelroVoSideSwitch;

    static {
        int[] ordinals = new int[TankSide.values().length];
        // NoSuchFieldError is caught so a constant removed from the enum leaves its slot at 0
        // instead of failing class initialisation.
        try {
            ordinals[TankSide.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TankSide.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pelrovo$PelroVoSideSwitch = ordinals;
    }
}
