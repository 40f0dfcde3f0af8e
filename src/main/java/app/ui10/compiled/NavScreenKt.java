package app.ui10.compiled;

import androidx.compose.runtime.Composer;

/**
 * app.ui10.NavScreenKt's HintText in the argument order that settings.OptionRowContent (kind 1)
 * calls it by (changed flags first, the flag last); the facade's own HintText takes (value, hint,
 * hasFocus), so this class of the same name stands beside it.
 */
public final class NavScreenKt {
    private NavScreenKt() {
    }

    public static void HintText(int changed, String label, String value, Composer composer, boolean hasFocus) {
        app.ui10.NavScreenKt.HintText(value, label, hasFocus, composer, 0);
    }
}
