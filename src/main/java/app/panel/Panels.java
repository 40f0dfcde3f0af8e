package app.panel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.display.mode.PowerModeSetting;
import app.ui5.InsetsProvider;
import app.ui5.PanelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import topbar.ActionHandler;
import topbar.BackHandlerState;
import topbar.TopBarType;

/**
 * The full panel of app.ui5 (PanelKt.FullPanel) in the compiled form that hand-compiled Kotlin
 * screens call with their composer (app.screens2.NavScreens): Kotlin compiled with the Compose
 * plugin cannot call a composable's compiled form, Java can. The slots may be composable lambda
 * objects (ComposableLambda), whose results are dropped.
 */
public final class Panels {
    private Panels() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void FullPanel(
            Modifier modifier,
            boolean isScrollable,
            boolean isLoading,
            TopBarType topBarType,
            String title,
            BackHandlerState backHandlerState,
            ActionHandler actionHandler,
            Function2<? super Composer, ? super Integer, ?> navigationIcon,
            Function0<Unit> onClose,
            Function2<? super Composer, ? super Integer, ?> snackbarHost,
            PowerModeSetting powerMode,
            InsetsProvider insets,
            Function2<? super Composer, ? super Integer, ?> bottomBar,
            Function2<? super Composer, ? super Integer, ?> content,
            Function2<? super Composer, ? super Integer, ?> header,
            Function2<? super Composer, ? super Integer, ?> footer,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        PanelKt.FullPanel(
                modifier, isScrollable, isLoading, topBarType, title, backHandlerState, actionHandler,
                (Function2) navigationIcon, onClose, (Function2) snackbarHost, powerMode, insets,
                (Function2) bottomBar, (Function2) content, (Function2) header, (Function2) footer,
                composer, changed, changed1, defaults);
    }
}
