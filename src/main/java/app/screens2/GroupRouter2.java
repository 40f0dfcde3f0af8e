package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The appliance group cards that app.callbacks.DispatchAction variants 2 and 3 call under the name
 * GroupRouter, in their compiled form. GroupRouter (the account screen's router, another part's
 * file) keeps its own shape; these stand beside it under the suffix 2.
 */
public final class GroupRouter2 {
    private GroupRouter2() {
    }

    /**
     * A group's card. No file gives its look: it shows its title key, and its two clicks as
     * buttons, under the keys of the card and its menu.
     */
    public static void GroupCard(FeatureToggleManager featureToggles, LabelResolver labelResolver, ActionViewModel actionViewModel,
            Function0 onClick, Function0 onMenuClick, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("GroupCard", null, Collections.emptyList(),
                clicks(onClick, onMenuClick), composer, 0, 0);
    }

    /** A group's card with its menu, open while menuOpen holds true; shown like GroupCard. */
    public static void GroupMenuCard(FeatureToggleManager featureToggles, LabelResolver labelResolver, Function0 onClick,
            Function0 onMenuClick, MutableState menuOpen, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("GroupMenuCard", null,
                Collections.singletonList(String.valueOf(menuOpen != null ? menuOpen.getValue() : null)),
                clicks(onClick, onMenuClick), composer, 0, 0);
    }

    private static List<Pair<String, Function0<Unit>>> clicks(Function0 onClick, Function0 onMenuClick) {
        List<Pair<String, Function0<Unit>>> actions = new ArrayList<>();
        if (onClick != null) {
            actions.add(new Pair<>("GroupCard", () -> {
                onClick.invoke();
                return Unit.INSTANCE;
            }));
        }
        if (onMenuClick != null) {
            actions.add(new Pair<>("GroupMenu", () -> {
                onMenuClick.invoke();
                return Unit.INSTANCE;
            }));
        }
        return actions;
    }
}
