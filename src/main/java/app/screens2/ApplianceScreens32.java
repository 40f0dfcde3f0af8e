package app.screens2;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import options.ListOption;

/**
 * The option list that app.callbacks.DispatchAction variant 0 calls under the name
 * ApplianceScreens3, in its compiled form; that facade (ApplianceScreens3.kt, first commit) holds
 * no such function, so it stands beside it under the suffix 2.
 */
public final class ApplianceScreens32 {
    private ApplianceScreens32() {
    }

    /**
     * The options of a list, each as a button (its text) that hands the option to onSelect. No
     * file gives the list's look or what its two other actions are labelled.
     */
    @SuppressWarnings("unchecked")
    public static void OptionList(List options, ListOption selected, Function1 onSelect, Function0 onFirst, Function0 onSecond,
            Composer composer, int changed) {
        List<Pair<String, Function0<Unit>>> actions = new ArrayList<>();
        if (options != null) {
            for (Object option : options) {
                actions.add(new Pair<>(String.valueOf(option), () -> {
                    onSelect.invoke(option);
                    return Unit.INSTANCE;
                }));
            }
        }
        app.navigation9.PlainDestinations.PlainDestination("OptionList", null, Collections.emptyList(), actions, composer, 0, 0);
    }
}
