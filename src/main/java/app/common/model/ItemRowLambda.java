/*
 * Holds the arguments for one TopNavBarKt.badgedIcon call and replays that call with the composer
 * it is invoked with.
 */
package app.common.model;

import kotlin.Unit;

import app.common.model.javaform.TopNavBarKt;

public final class ItemRowLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Integer badge;
    public final long duration;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String label;
    /**
     * Changed mask that is passed through updateChangedFlags after its low bit is set.
     */
    public final int bits;

    public ItemRowLambda(boolean enabled, boolean selected, Integer badge, long duration, kotlin.jvm.functions.Function0 onClick, String label, int bits) {
        this.enabled = enabled;
        this.selected = selected;
        this.badge = badge;
        this.duration = duration;
        this.onClick = onClick;
        this.label = label;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        String label = this.label;
        TopNavBarKt.badgedIcon(enabled, selected, badge, duration, onClick, label, composer, changed);
        return Unit.INSTANCE;
    }
}
