package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.button.ButtonSize;
import app.button.ButtonStyle;
import components.AppButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The design system's button (components.AppButton) in the compiled form in which the written-out
 * screen bodies of this package call it: modifier, text, icon, an unused flag, style, size,
 * loading, disabled and the click action, then the Composer, the changed flags and the mask of
 * the arguments left at their defaults. Kotlin compiled with the Compose plugin cannot make such
 * calls, Java can; the arguments are handed on to AppButton's own compiled form.
 */
public final class ButtonBridge {
    private ButtonBridge() {
    }

    public static void render(Modifier modifier, String text, Integer icon, boolean unusedFlag, ButtonStyle style,
                              ButtonSize size, boolean isLoading, boolean isDisabled, Function0<Unit> onClick,
                              Composer composer, int changed, int defaults) {
        // Bits of AppButton's own defaults mask: enabled, loading, iconRes, destructive and
        // important always keep their defaults; the others follow the caller's mask.
        int mask = (1 << 4) | (1 << 7) | (1 << 9) | (1 << 10) | (1 << 11);
        if ((defaults & 1) != 0) mask |= 1;
        if ((defaults & 2) != 0) mask |= 1 << 1;
        if ((defaults & 4) != 0) mask |= 1 << 8;
        if ((defaults & 32) != 0) mask |= 1 << 3;
        if ((defaults & 64) != 0) mask |= 1 << 5;
        if ((defaults & 128) != 0) mask |= 1 << 6;
        // The changed flags are passed as unknown (0), so AppButton compares its arguments itself.
        AppButtonKt.AppButton(modifier, text, style, size, true, isLoading, isDisabled, false, icon, null,
                false, false, onClick, composer, 0, 0, mask);
    }
}
