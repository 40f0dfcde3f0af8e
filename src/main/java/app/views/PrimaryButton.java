package app.views;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import components.AppButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The design system's button (components.AppButton) in the compiled form that hand-compiled
 * screens call: f(modifier, text, icon, destructive, style, size, isLoading, isDisabled, onClick,
 * composer, changed, defaults). A set bit n of the defaults mask leaves argument n at AppButton's
 * default (no icon, not destructive, EMPHASIS, LARGE).
 */
public final class PrimaryButton {
    private PrimaryButton() {
    }

    public static void f(Modifier modifier, String text, Integer icon, boolean destructive, ButtonStyle style,
            ButtonSize size, boolean isLoading, boolean isDisabled, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        Integer i = (defaults & 4) != 0 ? null : icon;
        boolean d = (defaults & 8) == 0 && destructive;
        ButtonStyle s = (defaults & 16) != 0 || style == null ? ButtonStyle.EMPHASIS : style;
        ButtonSize z = (defaults & 32) != 0 || size == null ? ButtonSize.LARGE : size;
        AppButtonKt.AppButton(m, text, s, z, true, isLoading, isDisabled, false, i, null, d, false, onClick,
                composer, 0, 0, 0);
    }
}
