/*
 * Holds the arguments for one TopNavBarKt.backButton call and replays it with the composer it is
 * invoked with.
 */
package app.common.model;

import kotlin.Unit;

import app.common.model.javaform.TopNavBarKt;

public final class SettingsRowLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final int level;
    public final long duration;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int bits;

    public SettingsRowLambda(boolean enabled, int level, long duration, kotlin.jvm.functions.Function0 onClick, int bits) {
        this.enabled = enabled;
        this.level = level;
        this.duration = duration;
        this.onClick = onClick;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The mask is bits with the low bit set, passed through updateChangedFlags before the
        // call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        long duration = this.duration;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        TopNavBarKt.backButton(enabled, level, duration, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
