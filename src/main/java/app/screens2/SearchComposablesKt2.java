package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.assist.ContentController;
import app.assist.WelveViaCategoriesViewState;
import app.welvevia.CookingSearchState;
import app.welvevia.search.ViewStateCallbacks;

/**
 * The WelveVia search bar that app.callbacks.DispatchAction variant 6 calls under the name
 * SearchComposablesKt, in its compiled form; that facade (SearchComposablesKt.kt, first commit)
 * holds no such function, so it stands beside it under the suffix 2.
 */
public final class SearchComposablesKt2 {
    private SearchComposablesKt2() {
    }

    /** No file gives its look: it shows its title key. */
    public static void SearchBar(ContentController contentController, WelveViaCategoriesViewState viewState,
            ViewStateCallbacks callbacks, CookingSearchState searchState, SoftwareKeyboardController keyboardController,
            Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("SearchBar", null, composer, changed);
    }
}
