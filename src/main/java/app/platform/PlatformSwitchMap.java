/*
 * Maps Platform ordinals to switch case numbers: ANDROID to 1, IOS to 2, and every other constant
 * to 0. A missing constant raises NoSuchFieldError, which is caught so that only its slot stays 0.
 */
package app.platform;

import app.checkout.model.Platform;

public abstract class PlatformSwitchMap {
    public static final int[] $SwitchMap$app$device$Platform;

    static {
        int[] ordinals = new int[Platform.values().length];
        try {
            ordinals[Platform.ANDROID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Platform.IOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$device$Platform = ordinals;
    }
}
