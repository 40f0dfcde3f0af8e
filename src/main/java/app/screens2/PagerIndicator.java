package app.screens2;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The vertical gaps that the compiled screens put between their sections and items, under the
 * name they call them by: each draws empty space of the given height (a Dp, passed as its float
 * value). Same as the composable VerticalSpacer, in the compiled form (composer and changed flags)
 * that Java and hand-compiled Kotlin call.
 */
public final class PagerIndicator {

    private PagerIndicator() {
    }

    public static void Spacer(float height, Composer composer, int changed) {
        ComposeBridge.Spacer(ComposeBridge.height(Modifier.Companion, height), composer, 0);
    }

    /** The gap between two sections of a screen. */
    public static void divider(float height, Composer composer, int changed) {
        Spacer(height, composer, changed);
    }

    /** The gap under a pager, where its indicator stands. */
    public static void Indicator(float height, Composer composer, int changed) {
        Spacer(height, composer, changed);
    }

    public static void d(float height, Composer composer, int changed) {
        Spacer(height, composer, changed);
    }
}
