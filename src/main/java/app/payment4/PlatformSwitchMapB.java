/*
 * Ordinal-indexed Platform table with ANDROID as 1 and IOS as 2; slots for unlisted or missing
 * constants keep 0.
 */
package app.payment4;

import app.checkout.model.Platform;

// Ordinal lookup table for switches over Platform.
public abstract class PlatformSwitchMapB {
    public static final int[] platformMap;

    static {
        int[] map = new int[Platform.values().length];
        try {
            map[Platform.ANDROID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Platform.IOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        platformMap = map;
    }
}
