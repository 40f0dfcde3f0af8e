package scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import topbar.BackHandlerState;

/**
 * The screen scaffold in its compiled form, as the hand-compiled screens call it
 * (ScreenScaffold.screen with its sixteen slots, the composer, two changed ints and the default
 * mask; Kotlin compiled with the Compose plugin cannot call a composable's compiled form, Java
 * can): it draws {@link ScreenScaffoldSlotsKt#ScreenScaffoldSlots} with the title, the back action,
 * the snackbar host (slot 9), the bottom bar (slot 12) and the content (slot 13).
 */
@SuppressWarnings("unchecked")
public final class ScreenScaffoldScreen {
    private ScreenScaffoldScreen() {
    }

    public static void screen(Modifier modifier, boolean isLoading, boolean scrollable, Object topBarType, String title,
            BackHandlerState navigation, Object closeAction, Object menuAction, Object header,
            Function2<? super Composer, ? super Integer, ?> snackbarHost, Object topBarStyle, Object colors,
            Function2<? super Composer, ? super Integer, ?> bottomBar, Function2<? super Composer, ? super Integer, ?> content,
            Object footer, Object insets, Composer composer, int changed, int changed1, int defaults) {
        ScreenScaffoldSlotsKt.ScreenScaffoldSlots(title, navigation,
                (Function2<? super Composer, ? super Integer, Unit>) snackbarHost,
                (Function2<? super Composer, ? super Integer, Unit>) bottomBar,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, 0);
    }
}
