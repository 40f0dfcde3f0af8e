/*
 * Stores the arguments of one RoutineEventsScreen call so that Compose can rerun that call later.
 * The constructor captures the state, the five callbacks, the formatter and the change flags. Each
 * invoke with a fresh Composer passes them back unchanged. The kind selector is part of the
 * class's shape, but every value reaches the same call.
 */
package app.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.device.TimeFormatter;
import app.routine2.RoutineEventsState;
import app.screens2.ScheduleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of the routine-events screen (kind 5): recomposes
 * ScheduleScreens.RoutineEventsScreen with the arguments it was registered with.
 */
public final class HandlerLambda implements Function2<Composer, Integer, Unit> {
    private final RoutineEventsState routineEventsState;
    private final Function1<Object, Unit> onRepeatedTimeChanged;
    private final Function1<Object, Unit> onRepeatedDayChanged;
    private final Function1<Object, Unit> onRepeatedOnceTimeChanged;
    private final Function1<Object, Unit> onRepeatedOnceDayChanged;
    private final TimeFormatter timeFormatter;
    private final Function1<Object, Unit> onTabSelected;
    /**
     * Change flags of the original call; invoke ORs in 1 before handing them through
     * updateChangedFlags, so 6 becomes 7, setting the low bit that Compose reads as a forced
     * recomposition.
     */
    private final int changed;
    /**
     * Every value, 5 or any other, takes the single branch in invoke.
     */
    private final int kind;

    public HandlerLambda(RoutineEventsState routineEventsState, Function1<Object, Unit> onRepeatedTimeChanged,
            Function1<Object, Unit> onRepeatedDayChanged, Function1<Object, Unit> onRepeatedOnceTimeChanged,
            Function1<Object, Unit> onRepeatedOnceDayChanged, TimeFormatter timeFormatter,
            Function1<Object, Unit> onTabSelected, int changed, int kind) {
        this.routineEventsState = routineEventsState;
        this.onRepeatedTimeChanged = onRepeatedTimeChanged;
        this.onRepeatedDayChanged = onRepeatedDayChanged;
        this.onRepeatedOnceTimeChanged = onRepeatedOnceTimeChanged;
        this.onRepeatedOnceDayChanged = onRepeatedOnceDayChanged;
        this.timeFormatter = timeFormatter;
        this.onTabSelected = onTabSelected;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The force argument is ignored; the stored flags are used in its place.
     */
    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (kind) {
            case 5:
            default:
                // Passes the exact objects captured at construction, so a restart sees the same
                // state and callbacks as the first composition.
                ScheduleScreens.INSTANCE.RoutineEventsScreen(routineEventsState, onRepeatedTimeChanged,
                        onRepeatedDayChanged, onRepeatedOnceTimeChanged, onRepeatedOnceDayChanged, timeFormatter,
                        onTabSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
