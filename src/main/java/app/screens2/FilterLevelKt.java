package app.screens2;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * A filter's level as its callers draw it (app.remote.ui.FilterTextLambda kind 0): the level's
 * number as text, with the caller's modifier. Written in compiled Compose form, in the argument order
 * that its caller passes (level, changed flags, modifier, composer).
 */
public final class FilterLevelKt {
    private FilterLevelKt() {
    }

    public static void FilterLevel(int level, int changed, Modifier modifier, Composer composer) {
        ComposeBridge.Text(String.valueOf(level), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
    }
}
