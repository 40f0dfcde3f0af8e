package app.navigation;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Vertical scrolling as the written-out screen bodies of this package use it: a remembered scroll
 * state (Compose's rememberScrollState, called in its compiled form with the Composer, which
 * Kotlin compiled with the Compose plugin cannot do) and the modifier that scrolls with it.
 */
public final class ScrollBridge {
    private ScrollBridge() {
    }

    /** The modifier scrolling its content vertically with [state] (enabled, not reversed, default fling). */
    public static Modifier scroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** A scroll state starting at the top, remembered across recompositions. */
    public static ScrollState rememberState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 0);
    }
}
