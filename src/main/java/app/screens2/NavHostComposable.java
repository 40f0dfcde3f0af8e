package app.screens2;

import androidx.compose.runtime.Composer;

/**
 * The hint line in the compiled form that settings.OptionRowContent (kind 0) calls it by: the
 * changed flags first and the enabled flag last.
 */
public final class NavHostComposable {
    private NavHostComposable() {
    }

    public static void showHint(int changed, String label, String value, Composer composer, boolean enabled) {
        HintLinesKt.HintLine(label, value, enabled, composer, 0);
    }
}
