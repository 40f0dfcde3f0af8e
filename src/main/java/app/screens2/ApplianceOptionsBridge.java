package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

/**
 * The appliance options screen (ApplianceOptionsRoutes.kt) in its compiled form, for the Kotlin
 * callers that hold an explicit Composer (the Compose plugin lets only Java call it so).
 */
public final class ApplianceOptionsBridge {
    private ApplianceOptionsBridge() {
    }

    public static void show(NavController navController, String applianceId, Composer composer, int changed) {
        ApplianceOptionsRoutesKt.ApplianceOptionsScreen(navController, applianceId, composer, changed);
    }
}
