package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.appliance.model.Appliance;
import app.connectivity2.LabelResolver;
import kotlin.jvm.functions.Function1;

/**
 * The appliance content screen that app.callbacks.DispatchLambda kind 0 calls under the name
 * LazyFactory, in its compiled form. LazyFactory itself keeps its own shape (the lazy facade), so
 * this shape stands beside it.
 */
public final class LazyFactory2 {
    private LazyFactory2() {
    }

    /**
     * The content of one appliance's screen. No file gives it: it shows its title key and a back
     * button.
     */
    public static void ApplianceContent(LabelResolver labelResolver, NavController navController, Appliance appliance,
            Function1 onAction, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("ApplianceContent", navController, composer, changed);
    }
}
