package app.appliance24;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.material.ripple.RippleIndicationInstance;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands a non-press interaction to the state layer of a ripple indication instance (its
 * updateStateLayer member, which material-ripple keeps Kotlin-internal, so Kotlin callers reach it
 * through this class).
 */
public final class RippleStateLayers {
    private RippleStateLayers() {
    }

    public static void update(RippleIndicationInstance instance, Interaction interaction, CoroutineScope scope) {
        instance.updateStateLayer$material_ripple_release(interaction, scope);
    }
}
