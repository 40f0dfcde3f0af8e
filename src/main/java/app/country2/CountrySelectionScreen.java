package app.country2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * What the country selection shows (the country reducer's selector states implement it), and the
 * compiled-form entries of the country screens that the Java screen lambdas call.
 */
public interface CountrySelectionScreen {

    /**
     * The change-country screen (app.ui11's CountryScreen, its view model from Koin); the app's
     * nav controller is a NavHostController.
     */
    static void showChangeCountry(NavController navController, Composer composer, int changed) {
        app.ui11.ViewModelHelpersKt.CountryScreen((NavHostController) navController, null, composer, changed, 2);
    }
}
