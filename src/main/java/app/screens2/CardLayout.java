package app.screens2;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import app.favorite.Favorite;
import app.reader.ListItemSpec;
import app.ui.widgets.ContentWidgetsKt;

/**
 * The favorites of a favorites state as one block of body text (app.ui.widgets' ContentBlock):
 * each favorite's name on its own line, in the list's order. It is the compiled form (explicit
 * Composer and changed int) that app.cleaning.ui.IndexedDispatchAction (kind 4) calls.
 */
public final class CardLayout {
    private CardLayout() {
    }

    public static void ListItemCard(ListItemSpec spec, Composer composer, int changed) {
        List<String> names = new ArrayList<>();
        for (Favorite favorite : spec.favorites) {
            names.add(favorite.getName());
        }
        // Only the force bit is handed on: the block compares its text itself.
        ContentWidgetsKt.ContentBlock(String.join("\n", names), composer, changed & 1);
    }

    /** A list item's card in the compiled form (app.hood.ui.DispatchLambda kind 5). No file gives its content: it shows its title key. */
    public static void showCard(ListItemSpec spec, app.reader.FavoriteEditViewModel viewModel, boolean firstFlag, boolean secondFlag,
            kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("showCard", null, composer, changed);
    }
}
