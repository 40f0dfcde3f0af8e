/*
 * Compose (Composer, Int) function that redraws a cold-storage control with a stored view state
 * and a change callback. Mode 0 draws TemperatureSlider and every other mode draws
 * DrinkSizeSelector; both receive the same callback.
 */
package app.appliance.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui10.ColdStorageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScannerStepInvoker implements Function2 {
    public final ChillDrinksViewState target;
    public final Function1 callback;
    public final int changedBits;
    public final int mode;

    public ScannerStepInvoker(ChillDrinksViewState target, Function1 callback, int changedBits, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int n = this.mode;
        Function1 function1 = callback;
        ChillDrinksViewState viewState = target;
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags argument is unboxed and ignored. The captured changedBits, with the lowest bit
        // forced on, go through updateChangedFlags and become the change mask handed to either
        // composable.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

        switch (n) {
            case 0:
                ColdStorageComposables.TemperatureSlider(viewState, function1, composer2, dirty);
                return Unit.INSTANCE;
            default:
                ColdStorageComposables.DrinkSizeSelector(viewState, function1, composer2, dirty);
                return Unit.INSTANCE;
        }
    }
}
