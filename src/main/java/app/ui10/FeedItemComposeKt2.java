package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.brightness.ProductTier;
import app.connectivity2.LabelResolver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The labeled card that app.callbacks.DispatchAction variant 27 calls under the name
 * FeedItemComposeKt, in its compiled form; that facade (FeedItemComposeKt.kt, first commit) holds
 * no such function, so it stands beside it under the suffix 2.
 */
public final class FeedItemComposeKt2 {
    private FeedItemComposeKt2() {
    }

    /** No file gives its look: it shows its title key and its two texts. */
    public static void LabeledCard(NavController navController, LabelResolver labelResolver, String title, String label,
            ProductTier tier, Composer composer, int changed) {
        List<String> lines = new ArrayList<>();
        if (title != null) {
            lines.add(title);
        }
        if (label != null) {
            lines.add(label);
        }
        app.navigation9.PlainDestinations.PlainDestination("LabeledCard", null, lines, Collections.emptyList(), composer, 0, 0);
    }
}
