package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The design system's button (components.AppButton) in the compiled form SignInContent calls:
 * {@code AppButton(modifier, text, icon, destructive, style, size, isLoading, enabled, onClick,
 * composer, changed, defaults)}, where bit i of {@code defaults} asks for parameter i's default
 * (1 no modifier, 2 no text, 4 no icon, 8 not destructive, 32 the large size, 64 not loading,
 * 128 enabled). Kotlin compiled with the Compose plugin cannot pass its own Composer, Java can.
 */
public final class AppButtonKt {
    private AppButtonKt() {
    }

    public static void AppButton(Modifier modifier, String text, Integer icon, boolean destructive, ButtonStyle style,
                                 ButtonSize size, boolean isLoading, boolean enabled, Function0<Unit> onClick,
                                 Composer composer, int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        String t = (defaults & 2) != 0 ? null : text;
        Integer i = (defaults & 4) != 0 ? null : icon;
        boolean d = (defaults & 8) == 0 && destructive;
        ButtonStyle s = style == null ? ButtonStyle.EMPHASIS : style;
        ButtonSize z = (defaults & 32) != 0 || size == null ? ButtonSize.LARGE : size;
        boolean l = (defaults & 64) == 0 && isLoading;
        boolean e = (defaults & 128) != 0 || enabled;
        // Every argument of AppButton is given here, so none takes its default; its change bits
        // are left uncertain (0), as its parameters stand in other places than this call's.
        components.AppButtonKt.AppButton(m, t, s, z, e, l, false, false, i, null, d, false, onClick,
                composer, 0, 0, 0);
    }
}
