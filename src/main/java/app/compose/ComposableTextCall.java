/*
 * Stores the label, color, modifier and two flag words of one OptionUtils.drawText call and
 * performs that call when invoked with a Composer, returning Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.OptionUtils;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableTextCall implements Function2 {
    public final long color;
    public final int changed;
    public final int changedTwo;
    public final String label;
    public final Modifier style;

    public ComposableTextCall(String str, long j, Modifier modifier, int i, int i2) {
        this.label = str;
        this.color = j;
        this.style = modifier;
        this.changed = i;
        this.changedTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit of changed is set before updateChangedFlags, e.g. 2 becomes 3; changedTwo is
        // forwarded unaltered.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.style;
        int i = this.changedTwo;
        OptionUtils.drawText(this.label, this.color, modifier, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
