package button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonStyle;
import app.setup.ButtonVariant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A setup page's button in the compiled form that hand-written Compose code calls (as
 * app.animation2.ScreenContentLambda's manual entry button): {@code Button(modifier, label,
 * variant, enabled, loading, icon, onClick, ..., composer, changed, changed1, default)}, drawn by
 * app.widgets.Buttons in the style of its variant (primary: emphasis, secondary: subtle, text:
 * ghost). The other slots (every caller passes false or null) are not used.
 */
public final class Buttons {
    private Buttons() {
    }

    public static void Button(Modifier modifier, String label, ButtonVariant variant, boolean enabled, boolean loading,
                              Object icon, Function0 onClick, Object slot7, Object slot8, boolean flag9,
                              Object slot10, boolean flag11, Composer composer, int changed, int changed1, int defaults) {
        ButtonStyle style;
        if (variant == ButtonVariant.SECONDARY) {
            style = ButtonStyle.SUBTLE;
        } else if (variant == ButtonVariant.TEXT) {
            style = ButtonStyle.GHOST;
        } else {
            style = ButtonStyle.EMPHASIS;
        }
        // The size takes its default (bit 32); the change bits stay uncertain but for the force bit.
        app.widgets.Buttons.button(modifier, label, null, false, style, null, loading, !enabled, onClick,
                composer, changed & 1, 32);
    }
}
