package ui.rename;

import DA.n_2;
import L0.r_2;
import app.ui10.ItemComponentsKt;
import pA.C_2;
import y0.d_2;
import y0.p_2;

/**
 * Recompose lambda that calls {@link ItemComponentsKt#itemLabel} again with the captured arguments.
 */
public final class ItemLabelLambda implements n_2 {
    /**
     * Both class ids rebuild the same itemLabel call; the id only tells apart the two places this
     * lambda is created.
     */
    public final int $r8$classId;
    public final r_2 modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int icon;
    public final String text;
    public final int changed;

    public ItemLabelLambda(r_2 modifier, boolean enabled, boolean visible, int icon, String text, int changed, int classId) {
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
                p_2 $composer = (p_2) o1;
                ((Integer) o2).getClass();
                // Bit 0 is forced on in the captured flags before d_2.d0 turns them into the mask
                // passed to itemLabel.
                int flags = d_2.d0(changed | 1);
                int icon = this.icon;
                String text = this.text;
                ItemComponentsKt.itemLabel(modifier, enabled, visible, icon, text, $composer, flags);
                return C_2.a;
            }
            default: {
                p_2 $composer = (p_2) o1;
                ((Integer) o2).getClass();
                int flags = d_2.d0(changed | 1);
                int icon = this.icon;
                String text = this.text;
                ItemComponentsKt.itemLabel(modifier, enabled, visible, icon, text, $composer, flags);
                return C_2.a;
            }
        }
    }
}
