/*
 * Captures every argument of one TopNavBarKt.topBar call, including five integer mask words, and
 * replays that call against the composer it is invoked with. The constructor stores all values
 * unchanged, and invoke reworks only three of the masks before the call and returns Unit.
 */
package app.common.model;

import app.progress.MaterialTheme;

import kotlin.Unit;

import app.ui10.TopBarBridges.TopNavBarKt;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final PelrovoMode destination;
    public final int count;
    public final ConnectivityChange style;
    public final boolean enabled;
    public final int level;
    public final long duration;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean flag;
    public final Integer badge;
    public final long elevation;
    public final boolean showBadge;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final String subtitle;
    public final boolean hasSubtitle;
    public final Integer subBadge;
    public final kotlin.jvm.functions.Function0 trailing;
    public final MaterialTheme shape;
    public final Long timestamp;
    public final ScrollOffsetState offsetState;
    /**
     * bits0 through bits4 are mask words: bits1 gets its low bit set and passes through
     * updateChangedFlags, bits2 and bits3 pass through updateChangedFlags unchanged, and bits0 and
     * bits4 reach topBar untouched.
     */
    public final int bits0;
    public final int bits1;
    public final int bits2;
    public final int bits3;
    public final int bits4;

    /**
     * Callers must pass the values in the positions topBar expects, because invoke forwards them
     * without any checks.
     */
    public ScreenContentLambda(
            String title,
            PelrovoMode destination,
            int count,
            ConnectivityChange style,
            boolean enabled,
            int level,
            long duration,
            kotlin.jvm.functions.Function0 onClick,
            boolean flag,
            Integer badge,
            long elevation,
            boolean showBadge,
            kotlin.jvm.functions.Function0 onLongClick,
            String subtitle,
            boolean hasSubtitle,
            Integer subBadge,
            kotlin.jvm.functions.Function0 trailing,
            MaterialTheme shape,
            Long timestamp,
            ScrollOffsetState offsetState,
            int bits0,
            int bits1,
            int bits2,
            int bits3,
            int bits4
    ) {
        this.title = title;
        this.destination = destination;
        this.count = count;
        this.style = style;
        this.enabled = enabled;
        this.level = level;
        this.duration = duration;
        this.onClick = onClick;
        this.flag = flag;
        this.badge = badge;
        this.elevation = elevation;
        this.showBadge = showBadge;
        this.onLongClick = onLongClick;
        this.subtitle = subtitle;
        this.hasSubtitle = hasSubtitle;
        this.subBadge = subBadge;
        this.trailing = trailing;
        this.shape = shape;
        this.timestamp = timestamp;
        this.offsetState = offsetState;
        this.bits0 = bits0;
        this.bits1 = bits1;
        this.bits2 = bits2;
        this.bits3 = bits3;
        this.bits4 = bits4;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only bits1 gets its low bit set here, and it becomes the first changed mask; the next
        // two masks go through updateChangedFlags unmodified.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits1 | 1);
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits2);
        int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits3);
        int bits0 = this.bits0;
        int bits4 = this.bits4;
        // bits0 goes right after offsetState and before the composer, and bits4 goes last, each as
        // captured; changed, changed1 and changed2 follow the composer in that order.
        TopNavBarKt.topBar(title, destination, count, style, enabled, level, duration, onClick, flag, badge, elevation, showBadge, onLongClick, subtitle, hasSubtitle, subBadge, trailing, shape, timestamp, offsetState, bits0, composer, changed, changed1, changed2, bits4);
        return Unit.INSTANCE;
    }
}
