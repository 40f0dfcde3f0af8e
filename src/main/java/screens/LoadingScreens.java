package screens;

import androidx.compose.runtime.Composer;
import language.LanguageService;

/**
 * The loading screens in their compiled form, as the navigation lambdas call them with the Composer
 * (Kotlin compiled with the Compose plugin cannot make such calls, Java can); each hands on to the
 * composable unchanged.
 */
public final class LoadingScreens {
    private LoadingScreens() {
    }

    public static void LoadingSheet(LanguageService languageService, Composer composer, int changed) {
        LoadingSheetKt.LoadingSheet(languageService, composer, changed);
    }
}
