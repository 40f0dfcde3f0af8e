package app.common.model;

import kotlin.Unit;

import app.common.model.javaform.TopNavBarKt;
import topbar.TitleStyle;

/**
 * Holds the arguments for one TopNavBarKt.title call and replays it with the composer it is
 * invoked with.
 */
public final class TitledIconLambda implements kotlin.jvm.functions.Function2 {
    public final int level;
    public final boolean enabled;
    public final String label;
    public final TitleStyle icon;
    public final float size;
    public final androidx.compose.ui.Modifier tint;
    public final int bits;

    public TitledIconLambda(
            int level,
            boolean enabled,
            String label,
            TitleStyle icon,
            float size,
            androidx.compose.ui.Modifier tint,
            int bits
    ) {
        this.level = level;
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.size = size;
        this.tint = tint;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        // bits gets its low bit set before updateChangedFlags, in the same way as in the other
        // replay lambdas of this package.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits | 1);
        TopNavBarKt.title(level, enabled, label, icon, size, tint, composer, changed);
        return Unit.INSTANCE;
    }
}
