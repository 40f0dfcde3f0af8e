package screens;

import androidx.compose.runtime.Composer;

/**
 * The recipe sheets in their compiled form, as the navigation lambdas call them with the Composer
 * (Kotlin compiled with the Compose plugin cannot make such calls, Java can). The changed flags come
 * first here, and the step after the Composer, as the caller passes them.
 */
public final class RecipeSheets {
    private RecipeSheets() {
    }

    public static void AddWaterSheet(int changed, int level, String title, Composer composer, int step) {
        AddWaterSheetKt.AddWaterSheet(level, title, step, composer, 0);
    }
}
