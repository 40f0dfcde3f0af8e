package panels;

import androidx.compose.runtime.Composer;
import language.LanguageService;
import recipe.RecipeHandler;
import recipe.RecipeState;

/**
 * The recipe review panel in its compiled form, as the navigation lambdas call it with the Composer
 * (Kotlin compiled with the Compose plugin cannot make such calls, Java can); the changed flags come
 * first here, as the caller passes them.
 */
public final class ReviewPanels {
    private ReviewPanels() {
    }

    public static void RecipeReview(int changed, LanguageService languageService, RecipeHandler handler, RecipeState state, Composer composer) {
        RecipePanelsKt.RecipeReview(languageService, handler, state, composer, 0);
    }
}
