package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import components.AppButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The design system's button in the compiled form that hand-written Compose code calls:
 * {@code button(modifier, text, icon, flag, style, size, loading, disabled, onClick, composer,
 * changed, default)}, where bit i of {@code default} (1 modifier, 2 text, 4 icon, 8 flag, 32 size,
 * 64 loading, 128 disabled) asks for that parameter's default (no modifier, no text, no icon,
 * false, the large size, not loading, not disabled). It draws {@link AppButtonKt#AppButton}: while
 * loading it shows progress instead of its label, and a disabled button ignores taps. Every caller
 * passes false for {@code flag}; AppButton has nothing it could stand for, so it is not used.
 */
public final class Buttons {
    private Buttons() {
    }

    public static void button(Modifier modifier, String text, Integer icon, boolean flag, ButtonStyle style,
                              ButtonSize size, boolean loading, boolean disabled, Function0<Unit> onClick,
                              Composer composer, int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        String t = (defaults & 2) != 0 ? null : text;
        Integer i = (defaults & 4) != 0 ? null : icon;
        ButtonStyle s = style == null ? ButtonStyle.EMPHASIS : style;
        ButtonSize z = (defaults & 32) != 0 || size == null ? ButtonSize.LARGE : size;
        boolean l = (defaults & 64) == 0 && loading;
        boolean d = (defaults & 128) == 0 && disabled;
        // AppButton's own defaults: enabled (bit 4), loading (7), iconRes (9), destructive (10),
        // important (11). Its change bits are left uncertain (0): its parameters stand in other
        // places than this call's, so the caller's change bits say nothing about them.
        int appDefaults = (1 << 4) | (1 << 7) | (1 << 9) | (1 << 10) | (1 << 11);
        AppButtonKt.AppButton(m, t, s, z, true, l, d, false, i, null, false, false, onClick,
                composer, changed & 1, 0, appDefaults);
    }

    /** The same button, under the name the care cycle screens give the primary one. */
    public static void primaryButton(Modifier modifier, String text, Integer icon, boolean flag, ButtonStyle style,
                                     ButtonSize size, boolean loading, boolean disabled, Function0<Unit> onClick,
                                     Composer composer, int changed, int defaults) {
        button(modifier, text, icon, flag, style, size, loading, disabled, onClick, composer, changed, defaults);
    }

    /** The same button, under the name the appliance screen gives its save action. */
    public static void actionButton(Modifier modifier, String text, Integer icon, boolean flag, ButtonStyle style,
                                    ButtonSize size, boolean loading, boolean disabled, Function0<Unit> onClick,
                                    Composer composer, int changed, int defaults) {
        button(modifier, text, icon, flag, style, size, loading, disabled, onClick, composer, changed, defaults);
    }
}
