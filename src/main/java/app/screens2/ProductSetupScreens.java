package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import oneapp.border.Brand2;

/**
 * The name under which Java and Kotlin callers reach the product setup helpers of
 * ProductSetupScreens.kt (class ProductSetupScreensKt), with the argument order of their compiled
 * calls (the changed flags first).
 */
public final class ProductSetupScreens {

    private ProductSetupScreens() {
    }

    /** The code the shop and cart services know the brand by (see Brand2.brandCode()). */
    public static String brandCode(Brand2 brand) {
        return ProductSetupScreensKt.brandCode(brand);
    }

    public static void showApplianceSoundsScreen(int changed, NavController navController, String applianceId,
                                                 Composer composer) {
        ProductSetupScreensKt.showApplianceSoundsScreen(navController, applianceId, composer, changed);
    }
}
