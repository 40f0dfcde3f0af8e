/*
 * Captures one SensorRows.SensorRow call, with its colour kept as a long, so the runtime can call
 * it again with a new Composer and the same modifier, texts, colour and divider choice.
 */
package app.country.select;

import app.screens2.SensorRows;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a single sensor row with the captured arguments.
 */
public final class SensorRowBridge implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final long color;
    public final boolean showDivider;
    public final int changed;

    public SensorRowBridge(Modifier modifier, String title, String subtitle, long color, boolean showDivider, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.showDivider = showDivider;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer c = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // changed | 1 sets bit 0 so the restarted call is forced, and updateChangedFlags adapts
        // the captured bits. The boxed flag argument is unboxed above but ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        long color = this.color;
        boolean showDivider = this.showDivider;
        SensorRows.SensorRow(modifier, title, subtitle, color, showDivider, c, flags);
        return Unit.INSTANCE;
    }
}
