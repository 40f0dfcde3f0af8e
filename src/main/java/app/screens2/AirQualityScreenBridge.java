package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.appliance.model.Appliance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wellbeing.SensorType;

/**
 * The air-quality composables of AirQualityComposables.kt in their compiled form (with the Composer
 * and the changed flags), for Kotlin files written in that form, which import this class under the
 * facade's name: Kotlin code cannot name a file facade, Java can. Each call hands on to the
 * composable of the same name.
 */
public final class AirQualityScreenBridge {
    private AirQualityScreenBridge() {
    }

    /** The detail screen of one sensor value (AirQualityComposables.ValueDetailScreen). */
    public static void ValueDetailScreen(NavController navController, SensorType valueType,
            String selectedIndoorLabel, Function1<? super Appliance, Unit> onOpenSensorValueClick,
            Composer composer, int changed) {
        AirQualityComposables.ValueDetailScreen(navController, valueType, selectedIndoorLabel,
                onOpenSensorValueClick, composer, changed);
    }
}
