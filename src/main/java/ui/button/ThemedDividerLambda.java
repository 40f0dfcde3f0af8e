/*
 * Calls themedDivider again with the captured modifier, text resource, flags, color and click
 * handler, using the composer it receives. The second argument is checked only for being a
 * non-null Integer. The changed flags are recomputed, with bit 0 set, on every call.
 */
package ui.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import app.ui10.ComposeScreens2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose lambda that calls {@link ComposeScreens2#themedDivider} again with the captured arguments.
 */
public final class ThemedDividerLambda implements Function2 {
    public final Modifier modifier;
    public final int textRes;
    public final boolean enabled;
    public final Color color;
    public final boolean visible;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed through unchanged as the final argument, unlike changed, which goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public ThemedDividerLambda(Modifier modifier, int textRes, boolean enabled, Color color, boolean visible, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.textRes = textRes;
        this.enabled = enabled;
        this.color = color;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer c = (Composer) composer;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before the conversion, so the callee always receives it set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Color color = this.color;
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        ComposeScreens2.themedDivider(modifier, textRes, enabled, color, visible, onClick, c, flags, defaults);
        return Unit.INSTANCE;
    }
}
