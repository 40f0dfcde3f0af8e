/*
 * Fallback screen, shared through the single INSTANCE.
 */
package app.analytics5;

import navigation.ScreenFallbackBase;

public final class ScreenFallback extends ScreenFallbackBase {
    public static final ScreenFallback INSTANCE = new ScreenFallback();
}
