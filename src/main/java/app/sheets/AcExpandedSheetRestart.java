/*
 * Calls ScheduleScreens.AcExpandedSheet again, with the sheet state, the two callbacks and the
 * changed flags it was built with, each time it is invoked with a Composer. Before that call, the
 * stored flags get their lowest bit set and pass through RecomposeScopeImplKt.updateChangedFlags.
 * The Integer argument is never read.
 */
package app.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.capabilities2.WellbeingAc;
import app.screens2.ScheduleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of the air conditioner's expanded sheet (kind 0): recomposes
 * ScheduleScreens.AcExpandedSheet with the arguments it was registered with.
 */
public final class AcExpandedSheetRestart implements Function2<Composer, Integer, Unit> {
    private final WellbeingAc state;
    private final Function1<Object, Unit> setSheetState;
    private final Function1<Object, Unit> onCurrentSheetType;
    private final int changed;
    private final int kind;

    public AcExpandedSheetRestart(WellbeingAc state, Function1<Object, Unit> setSheetState,
            Function1<Object, Unit> onCurrentSheetType, int changed, int kind) {
        this.state = state;
        this.setSheetState = setSheetState;
        this.onCurrentSheetType = onCurrentSheetType;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Every kind, 0 included, reaches the same branch, so kind never changes which composable
        // runs.
        switch (kind) {
            case 0:
            default:
                ScheduleScreens.INSTANCE.AcExpandedSheet(state, setSheetState, onCurrentSheetType, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
