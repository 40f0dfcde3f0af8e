package app.design;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import app.setup.ProgressState;

/**
 * The sign-in step's top bar (app.ui10.SignInHeader) in the compiled form SignInContent calls:
 * modifier, title, test tag, subtitle, icon and the step progress, with its change and default
 * ints as SignInHeader takes them (the same parameters in the same places).
 */
public final class TopBarKt {
    private TopBarKt() {
    }

    public static void TopBar(Modifier modifier, String title, String testTag, String subtitle, Painter icon,
                              ProgressState progress, Composer composer, int changed, int defaults) {
        app.ui10.SignInHeaderKt.SignInHeader(modifier, title, testTag, subtitle, icon, progress, composer, changed, defaults);
    }
}
