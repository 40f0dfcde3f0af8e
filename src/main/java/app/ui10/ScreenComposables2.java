package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.connectivity2.LabelResolver;
import java.util.Collections;
import wellbeing.Identifier;

/**
 * The details content that app.callbacks.DispatchAction variant 25 calls under the name
 * ScreenComposables: ScreenComposables.DetailsContent keeps its own shape (a cleaning history's
 * details), so this shape (an appliance identifier's details) stands beside it.
 */
public final class ScreenComposables2 {
    private ScreenComposables2() {
    }

    /** No file gives its content: it shows its title key, the identifier and the text, and a back button. */
    public static void DetailsContent(Identifier identifier, String title, LabelResolver labelResolver, NavController navController,
            String applianceId, Composer composer, int changed) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        if (title != null) {
            lines.add(title);
        }
        lines.add(String.valueOf(identifier));
        app.navigation9.PlainDestinations.PlainDestination("DetailsContent", navController, lines, Collections.emptyList(), composer, 0, 0);
    }
}
