package app.screens2;

import androidx.compose.runtime.Composer;
import details.ApplianceDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screen contents that Java callers name ScreenLayout.X, in their compiled form (the top-level
 * ScreenLayout composable of ScreenLayout.kt is ScreenLayoutKt). Other callers name more members
 * (showScreen, render, SelectableList ...): they belong here too.
 */
public final class ScreenLayout {
    private ScreenLayout() {
    }

    /**
     * An appliance's details (app.callbacks.DispatchLambda's default kind). No file gives its
     * content: it shows its title key.
     */
    public static void ApplianceDetailsContent(ApplianceDetails details, Function1 onAction, Function1 onNavigate, Function0 onBack,
            Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("ApplianceDetailsContent", null, composer, changed);
    }

    /** A selectable list's rows (app.hood.ui.DispatchLambda2's kind 0): app.hood.ui.ItemListScreensKt.showItemListContent. */
    public static void showScreenContent(boolean selectOnTap, app.hood.ui.ItemListViewModel viewModel, app.hood.ui.ItemListSpec spec,
            Function1 onItemTap, boolean isCompact, boolean isEnabled, Composer composer, int changed) {
        app.hood.ui.ItemListScreensKt.showItemListContent(selectOnTap, viewModel, spec, onItemTap, isCompact, isEnabled, composer, changed);
    }

    /** The item list that app.hood.ui.ScreenLambda re-invokes: app.hood.ui.ItemListScreensKt.showItemChoices. */
    public static void showScreen(androidx.compose.ui.Modifier modifier, java.util.List items, app.hood.ui.AccountAlertState shape, boolean enabled,
            androidx.compose.ui.Alignment.Horizontal alignment, boolean showLabel, boolean selected, float elevation, boolean active,
            Function1 onClick, Function0 onDismiss, Composer composer, int changed, int changed1, int defaults) {
        app.hood.ui.ItemListScreensKt.showItemChoices(modifier, items, shape, enabled, alignment, showLabel, selected, elevation, active, onClick, onDismiss, composer, changed);
    }

    /**
     * A screen section of a surface screen state (app.navigation.ComposeContentLambda's default
     * kind). No file gives its content: it shows its title key.
     */
    public static void ScreenSection(app.surfaces.ScreenState state, Function0 onBack, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("ScreenSection", null, composer, changed);
    }
}
