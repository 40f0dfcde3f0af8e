/*
 * Wraps a drinks view state and a mode as a Compose (Composer, Int) function. When invoked, it
 * redraws one of two cold-storage composables with that same state: mode 0 draws
 * ChillDrinksContent, and every other mode draws CoolingTimeSection.
 */
package app.appliance.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui10.ColdStorageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScannerSimpleInvoker implements Function2 {
    public final ChillDrinksViewState target;
    public final int changedBits;
    public final int mode;

    public ScannerSimpleInvoker(ChillDrinksViewState target, int changedBits, int mode) {
        this.mode = mode;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int n = this.mode;
        ChillDrinksViewState viewState = target;
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The incoming flags integer is unboxed and then dropped. Instead, the stored changedBits,
        // with the lowest bit set, go through updateChangedFlags and become the change mask passed
        // on.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        switch (n) {
            case 0:
                ColdStorageComposables.ChillDrinksContent(viewState, composer2, dirty);
                return Unit.INSTANCE;
            default:
                ColdStorageComposables.CoolingTimeSection(viewState, composer2, dirty);
                return Unit.INSTANCE;
        }
    }
}
