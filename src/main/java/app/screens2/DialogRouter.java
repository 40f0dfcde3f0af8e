package app.screens2;

import androidx.compose.runtime.Composer;
import app.connectivity2.LabelResolver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The list dialog in the compiled form app.callbacks.DispatchAction variant 4 calls. */
public final class DialogRouter {
    private DialogRouter() {
    }

    /**
     * A dialog that offers items under title: no file gives its look, so each item shows as a
     * button (its text) that hands the item to onSelect.
     */
    @SuppressWarnings("unchecked")
    public static void ListDialog(List items, String title, Function1 onSelect, Function0 onDismiss, LabelResolver labelResolver,
            Composer composer, int changed) {
        List<Pair<String, Function0<Unit>>> actions = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                actions.add(new Pair<>(String.valueOf(item), () -> {
                    onSelect.invoke(item);
                    return Unit.INSTANCE;
                }));
            }
        }
        app.navigation9.PlainDestinations.PlainDestination(title != null ? title : "ListDialog", null,
                Collections.emptyList(), actions, composer, 0, 0);
    }
}
