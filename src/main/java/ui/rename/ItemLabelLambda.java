/*
 * Calls itemLabel again with the captured modifier, flags, icon and text, using the composer it is
 * invoked with. Both switch branches do exactly the same thing, so the class id changes nothing
 * about the result. The second argument must be a non-null Integer, but its value is not used; the
 * mask always comes from the captured changed flags.
 */
package ui.rename;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.ui10.ItemComponentsKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose lambda that calls {@link ItemComponentsKt#itemLabel} again with the captured arguments.
 */
public final class ItemLabelLambda implements Function2 {
    /**
     * Selects a branch in invoke; 0 and every other value lead to the same itemLabel call.
     */
    public final int $r8$classId;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int icon;
    public final String text;
    /**
     * Changed flags captured from the original call; invoke sets bit 0 on them before converting.
     */
    public final int changed;

    /**
     * The class id comes last here, after the arguments that are forwarded.
     */
    public ItemLabelLambda(Modifier modifier, boolean enabled, boolean visible, int icon, String text, int changed, int classId) {
        this.$r8$classId = classId;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.icon = icon;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch ($r8$classId) {
            case 0: {
                Composer $composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Bit 0 is forced on in the captured flags before RecomposeScopeImplKt.updateChangedFlags turns them into the mask
                // passed to itemLabel.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int icon = this.icon;
                String text = this.text;
                ItemComponentsKt.itemLabel(modifier, enabled, visible, icon, text, $composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o1;
                ((Integer) o2).getClass();
                // Identical to case 0, including the forced bit 0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int icon = this.icon;
                String text = this.text;
                ItemComponentsKt.itemLabel(modifier, enabled, visible, icon, text, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
