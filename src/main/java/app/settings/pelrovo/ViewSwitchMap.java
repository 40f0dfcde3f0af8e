/*
 * Maps DryingTimeView ordinals to case numbers at class initialization: ExpandedView is 1 and
 * MeatballMenu is 2. A constant missing at run time stays 0.
 */
package app.settings.pelrovo;

public abstract class ViewSwitchMap {
    public static final int[] $SwitchMap$pelrovo$DryingTimeView;

    static {
        int[] iArr = new int[DryingTimeView.values().length];
        try {
            iArr[DryingTimeView.ExpandedView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DryingTimeView.MeatballMenu.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pelrovo$DryingTimeView = iArr;
    }
}
