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
}
