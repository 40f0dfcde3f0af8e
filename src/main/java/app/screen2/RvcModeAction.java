/*
 * Acts as a no-argument click callback that first reports a FeatureType through onFeatureSelected
 * and then requests a half-expanded ModalBottomSheetState through onSheetOpen. The kind chosen at
 * construction picks the feature: 0 is cleaning type, 1 is vacuum mode, 2 is mopping mode, and
 * anything else is MIDAS_CLEANING.
 */
package app.screen2;

import kotlin.Unit;

import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Selects an RVC feature and opens the bottom sheet half expanded.
public final class RvcModeAction implements Function0 {

    public final int kind;

    public final Function1 onFeatureSelected;

    public final Function1 onSheetOpen;

    /**
     * Takes kind last although the field is declared first, so callers must pass the two callbacks
     * before the kind.
     */
    public RvcModeAction(Function1 onFeatureSelected, Function1 onSheetOpen, int kind) {
        this.kind = kind;
        this.onFeatureSelected = onFeatureSelected;
        this.onSheetOpen = onSheetOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onFeatureSelected.invoke(FeatureType.RVC_CLEANING_TYPE);
                this.onSheetOpen.invoke(new ModalBottomSheetState(SheetState.HalfExpanded, true));
                return Unit.INSTANCE;
            case 1:
                this.onFeatureSelected.invoke(FeatureType.RVC_VACUUM_MODE);
                this.onSheetOpen.invoke(new ModalBottomSheetState(SheetState.HalfExpanded, true));
                return Unit.INSTANCE;
            case 2:
                this.onFeatureSelected.invoke(FeatureType.RVC_MOPPING_MODE);
                this.onSheetOpen.invoke(new ModalBottomSheetState(SheetState.HalfExpanded, true));
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, including negative values, selects MIDAS_CLEANING.
            default:
                this.onFeatureSelected.invoke(FeatureType.MIDAS_CLEANING);
                this.onSheetOpen.invoke(new ModalBottomSheetState(SheetState.HalfExpanded, true));
                return Unit.INSTANCE;
        }
    }
}
