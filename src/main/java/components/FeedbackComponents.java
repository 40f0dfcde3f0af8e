package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.feedback6.UserFeedbackThumbCardData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The feedback cards in the compiled form app.callbacks.DispatchLambda kind 12 calls. */
public final class FeedbackComponents {
    private FeedbackComponents() {
    }

    /**
     * The thumb cards of a feedback survey. No file gives their look: they show their title key and
     * each card of items as a line of text.
     */
    public static void FeedbackThumbCards(Modifier modifier, List items, UserFeedbackThumbCardData data, Function1 onSelect,
            Composer composer, int changed) {
        List<String> lines = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                lines.add(String.valueOf(item));
            }
        }
        app.navigation9.PlainDestinations.PlainDestination("FeedbackThumbCards", null, lines, Collections.emptyList(), composer, 0, 0);
    }
}
