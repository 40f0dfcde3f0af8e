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

    /** The country options of [state]; a pick goes to [onSelect] (CountryScreens.CountryContent). */
    static void showCountryContent(app.veltedex.WelveViaOptionsViewState state, kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed) {
        CountryScreens.CountryContent(state, onSelect, composer, changed);
    }

    /** The zone editor's choices (CountryScreens.ZoneEditor). */
    static void showZoneEditor(app.actions2.ActionViewModel host, NavHostController navController, kotlin.jvm.functions.Function0 onFirst,
            kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, kotlin.jvm.functions.Function2 onNavigate,
            app.reader.FavoriteEditViewModel viewModel, Composer composer, int changed) {
        CountryScreens.ZoneEditor(host, navController, onFirst, onSecond, onThird, onNavigate, viewModel, composer, changed);
    }
}
