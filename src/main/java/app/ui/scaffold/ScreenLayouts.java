package app.ui.scaffold;

import androidx.compose.runtime.Composer;
import app.ui.layout.ScreenLayoutColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import topbar.ActionHandler;

/**
 * The design system's screen layout in the compiled form that hand-compiled screens call it in
 * (sixteen values, then the Composer and its changed and default ints); Kotlin compiled with the
 * Compose plugin cannot make that call, so this Java class hands it on to [ScreenLayoutKt#ScreenLayout]:
 * the close action (value 6), the layout's colours (10) and the content (13, a composable lambda
 * taking the Composer and a changed int). The other values (title, loading and scroll flags, the
 * navigation and the slots the callers leave at their defaults) have no counterpart there.
 */
public final class ScreenLayouts {
    private ScreenLayouts() {
    }

    @SuppressWarnings("unchecked")
    public static void Screen(Object modifier, boolean b1, boolean b2, Object a3, Object a4, Object a5,
                              ActionHandler action, Object a7, Object a8, Object a9, ScreenLayoutColors colors,
                              ScreenLayoutVariant variant, Object a12, Object content, Object a14, Object a15,
                              Composer composer, int changed, int changed1, int defaults) {
        Function2<? super Composer, ? super Integer, Unit> body =
                (Function2<? super Composer, ? super Integer, Unit>) content;
        ScreenLayoutKt.ScreenLayout(action, colors, body, composer, 0);
    }
}
