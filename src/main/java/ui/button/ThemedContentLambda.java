/*
 * Calls themedButton again with the eight values captured at construction, passing the composer it
 * is invoked with. The second argument must be a non-null Integer, because the cast and getClass
 * throw otherwise, but its value is ignored. The dirty mask comes from the captured changed flags
 * rather than from the caller.
 */
package ui.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.ui10.AirPurifierComponentsKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedContentLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int icon;
    public final ThemeVariant variant;
    public final boolean enabled;
    public final boolean visible;
    public final float weight;
    public final Function0 content;
    /**
     * Flags captured from the original call; they are converted each time invoke runs instead of
     * being reused as they are.
     */
    public final int changed;

    public ThemedContentLambda(Modifier modifier, String label, int icon, ThemeVariant variant, boolean enabled, boolean visible, float weight, Function0 content, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.icon = icon;
        this.variant = variant;
        this.enabled = enabled;
        this.visible = visible;
        this.weight = weight;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the captured flags before RecomposeScopeImplKt.updateChangedFlags turns them into the dirty mask
        // passed to the call.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        float weight = this.weight;
        Function0 content = this.content;
        // The arguments go in the same order as the constructor's, followed by the composer and
        // the recomputed mask.
        AirPurifierComponentsKt.themedButton(
            modifier, label, icon, variant, enabled,
            visible, weight, content, $composer, $dirty
        );
        return Unit.INSTANCE;
    }
}
