package sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.display.mode.PowerModeSetting;
import app.ui5.InsetsProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import topbar.ActionHandler;
import topbar.BackHandlerState;
import topbar.TopBarType;

/**
 * The scaffold of a robot's sheet (app.cleaning.ui.CleanSheetContent): the screen panel
 * (app.ui5.PanelKt.FullPanel) in its compiled form, with the Composer and the changed and default
 * flags, which Kotlin compiled with the Compose plugin cannot pass itself.
 */
public final class SheetScaffold {
    private SheetScaffold() {
    }

    /**
     * FullPanel(modifier, isScrollable, isLoading, topBarType, title, back, ..., content, header, footer); the slots
     * are composable lambdas of any result (a ComposableLambda gives Any?), as FullPanel runs them.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Sheet(
            Modifier modifier,
            boolean isScrollable,
            boolean isLoading,
            TopBarType topBarType,
            String title,
            BackHandlerState backHandlerState,
            ActionHandler actionHandler,
            Function2 navigationIcon,
            Function0<Unit> onClose,
            Function2 snackbarHost,
            PowerModeSetting powerMode,
            InsetsProvider insets,
            Function2 bottomBar,
            Function2 content,
            Function2 header,
            Function2 footer,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        app.ui5.PanelKt.FullPanel(modifier, isScrollable, isLoading, topBarType, title, backHandlerState, actionHandler,
                navigationIcon, onClose, snackbarHost, powerMode, insets, bottomBar, content, header, footer,
                composer, changed, changed1, defaults);
    }
}
