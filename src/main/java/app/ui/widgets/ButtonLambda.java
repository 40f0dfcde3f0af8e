/*
 * Restart callback for CronHelper.RadioListItem: it keeps every argument of one call in fields
 * and, when invoked with a composer, calls RadioListItem again with the same values in the same
 * order. The first flags word gets its low bit set, and both it and the second word pass through
 * updateChangedFlags; the third word goes through unchanged. The Integer second argument is
 * unboxed, but its value is not used.
 */
package app.ui.widgets;

import androidx.compose.ui.Modifier;

import app.progress.ItemColor;

import app.listitem.ListItemPosition;

import app.ui11.CronHelper;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
    public final String hint;
    public final String description;
    public final ItemColor style;
    public final int flags2;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ListItemPosition shape;
    public final int flags;
    public final boolean selected;
    public final int flags3;
    public final boolean visible;
    public final int size;
    public final boolean loading;
    public final Integer tint;
    public final boolean dismissible;
    public final String label;

    /**
     * Parameters arrive in RadioListItem's own order, and the four booleans are stored by position
     * as selected, visible, loading and dismissible, so a new parameter must be added at the same
     * position here, in the fields and in invoke.
     */
    public ButtonLambda(String label, String hint, String description, boolean b, int size, Integer tint, boolean b2, boolean b3, final boolean b4, final Modifier modifier, final ListItemPosition shape, final ItemColor style, final Function0 onClick, final int flags, final int flags2, final int flags3) {
        super();
        this.label = label;
        this.hint = hint;
        this.description = description;
        this.selected = b;
        this.size = size;
        this.tint = tint;
        this.visible = b2;
        this.loading = b3;
        this.dismissible = b4;
        this.modifier = modifier;
        this.shape = shape;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // ORing in 1 before normalising means a stored 0 goes in as 1 and a stored 4 as 5, while
        // flags2 is normalised without that bit.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags2);
        final String label = this.label;
        final String hint = this.hint;
        final String description = this.description;
        final boolean selected = this.selected;
        final int size = this.size;
        final Integer tint = this.tint;
        final boolean visible = this.visible;
        final boolean loading = this.loading;
        final boolean dismissible = this.dismissible;
        final Modifier modifier = this.modifier;
        final ListItemPosition shape = this.shape;
        final ItemColor style = this.style;
        final Function0 onClick = this.onClick;
        final int flags3 = this.flags3;
        CronHelper.RadioListItem(label, hint, description, selected, size, tint, visible, loading, dismissible, modifier, shape, style, onClick, composer, updateChangedFlags, updateChangedFlags2, flags3);
        return Unit.INSTANCE;
    }
}
