/*
 * Restart callback for CronItemKt.ExpandableListItem: it stores the full argument list of one call
 * and, when invoked with a composer, repeats the call with the same values in the same order. The
 * first flags word is ORed with 1 and normalised with updateChangedFlags, the second is normalised
 * as it is, and the third is passed unchanged. The Integer second argument is unboxed, but its
 * value does not matter.
 */
package app.ui.widgets;

import androidx.compose.ui.Modifier;

import app.progress.MaterialTheme;

import kotlin.Unit;

import app.listitem.ListItemPosition;

import app.ui11.CronItemKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemLambda implements Function2 {
    public final Function1 onClick;
    public final Integer badge;
    public final SheetState icon;
    public final MaterialTheme style;
    public final String subtitle;
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final long duration;
    public final Modifier endModifier;
    public final ComposableLambda lambda;
    public final ListItemPosition shape;
    public final int flags2;
    public final int flags;
    public final int flags3;

    /**
     * The constructor follows ExpandableListItem's parameter order, and invoke reads the fields
     * back in that same order, so adding or moving a parameter needs the same change in the
     * constructor, the fields and the call.
     */
    public ListItemLambda(final Modifier modifier, final Modifier endModifier, final boolean enabled, final ListItemPosition shape, final String title, final String subtitle, final Integer badge, final long duration, final MaterialTheme style, final SheetState icon, final Function1 onClick, final ComposableLambda lambda, final int flags, final int flags2, final int flags3) {
        this.modifier = modifier;
        this.endModifier = endModifier;
        this.enabled = enabled;
        this.shape = shape;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.duration = duration;
        this.style = style;
        this.icon = icon;
        this.onClick = onClick;
        this.lambda = lambda;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags2);
        final Modifier modifier = this.modifier;
        final Modifier endModifier = this.endModifier;
        final boolean enabled = this.enabled;
        final ListItemPosition shape = this.shape;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final Integer badge = this.badge;
        final long duration = this.duration;
        final MaterialTheme style = this.style;
        final SheetState icon = this.icon;
        final Function1 onClick = this.onClick;
        final ComposableLambda lambda = this.lambda;
        final int flags3 = this.flags3;
        // The stored ComposableLambda is cast and passed as the Function2 content argument; title,
        // subtitle, badge and the long duration are passed as stored, so a null badge reaches
        // ExpandableListItem as null.
        CronItemKt.ExpandableListItem(modifier, endModifier, enabled, shape, title, subtitle, badge, duration, style, icon, onClick, (Function2) lambda, composer, updateChangedFlags, updateChangedFlags2, flags3);
        return Unit.INSTANCE;
    }
}
