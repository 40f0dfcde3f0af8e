/*
 * Maps GaltaZaType ordinals to case numbers: START_OR_STOP_FAN is 1, ON_OR_OFF_LIGHT is 2, and
 * FAN_SPEED keeps the default 0. A missing constant also leaves its slot at 0.
 */
package app.filter4;

public abstract class ControlActionSwitchMap {
    public static final int[] $SwitchMap$app$filter4$GaltaZaType;

    static {
        int[] iArr = new int[GaltaZaType.values().length];
        try {
            iArr[GaltaZaType.START_OR_STOP_FAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[GaltaZaType.ON_OR_OFF_LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filter4$GaltaZaType = iArr;
    }
}
