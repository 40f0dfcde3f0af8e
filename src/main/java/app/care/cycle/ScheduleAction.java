/*
 * A Compose function object that calls SchedulerScreens.SectionDivider again with the stored
 * enabled flag and code, passing level with its lowest bit set through updateChangedFlags.
 */
package app.care.cycle;

import core.lazy.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScheduleAction implements Function2 {
    public final int code;
    public final boolean enabled;
    public final int level;

    public ScheduleAction(int level, boolean enabled, int code) {
        this.enabled = enabled;
        this.level = level;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only touched by getClass, which throws a NullPointerException if
        // it is null; the composer is passed straight through.
        SchedulerScreens.INSTANCE.SectionDivider(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.level | 1), this.code);
        return Unit.INSTANCE;
    }
}
