package app.navigation.events;

import androidx.compose.runtime.Composer;
import app.connectivity2.LabelResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Java bridges for ContentRenderer, the restart lambda of the oven assistant's two doneness
 * sections: it calls them in the compiled form (changed flags first, the Composer last), which a
 * Kotlin composable cannot take. Each method calls the composable of app/ui11/OvenAssistantScreens.kt
 * that draws that section, matched by the order in which ContentRenderer's constructors capture
 * their values: the doneness levels list (ElementaryGalileo: resolver, callback, state) and the
 * temperature wheel (NoteSection: state, callback). Only the force bit of the flags is passed on;
 * the composables compare their own arguments.
 */
public final class OvenAssistantScreens {
    private OvenAssistantScreens() {
    }

    /** The doneness levels list (ContentRenderer kind 0). */
    public static void DonenessDetails(int changed, Function1<? super Integer, Unit> onDonenessLevelSelected,
            LabelResolver labelResolver, AssistedFoodProbeProgramSelectionViewState state, Composer composer) {
        app.ui11.OvenAssistantScreens.ElementaryGalileo(labelResolver, onDonenessLevelSelected, state, composer, changed & 1);
    }

    /** The temperature wheel (ContentRenderer kind 1); it needs no resolver. */
    public static void DonenessContent(int changed, Function1<? super Integer, Unit> onTemperatureSelected,
            LabelResolver labelResolver, AssistedFoodProbeProgramSelectionViewState state, Composer composer) {
        app.ui11.OvenAssistantScreens.NoteSection(state, onTemperatureSelected, composer, changed & 1);
    }
}
