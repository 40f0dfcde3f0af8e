/*
 * Coroutine body that, when its flag is set, points the CoolerController at a cavity picked from
 * the bottom sheet type. With the flag clear it does nothing. create copies all three captured
 * values into a new instance for each run, and invoke runs that instance's body straight away with
 * Unit.
 */
package app.coldstorage3;

import app.coldstorage.CavityType;
import app.ui10.BottomSheetType;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

/**
 * When enabled, selects the chill or freezer cavity on the controller according to the temperature type.
 */
public final class CavityModeSwitchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final CoolerController controller;
    public final BottomSheetType cavityType;

    public CavityModeSwitchContinuation(boolean zero, CoolerController controller, BottomSheetType cavityType, Continuation continuation) {
        super(2, continuation);
        // The constructor argument named zero is what gates the body below.
        this.enabled = zero;
        this.controller = controller;
        this.cavityType = cavityType;
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        CavityModeSwitchContinuation modeSwitch = (CavityModeSwitchContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        modeSwitch.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object value, Continuation continuation) {
        CoolerController controller = this.controller;
        BottomSheetType cavityType = this.cavityType;
        return new CavityModeSwitchContinuation(this.enabled, controller, cavityType, continuation);
    }

    public final Object invokeSuspend(Object coroutineScope) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(coroutineScope);
        Unit unit = Unit.INSTANCE;
        // Returns before touching the controller, so a disabled run leaves the current cavity
        // unchanged.
        if (!this.enabled) {
            return unit;
        }
        // Only BottomSheetType.CHILL_TEMPERATURE maps to ChillCavity; every other sheet type
        // selects FreezerCavity.
        app.coldstorage.CavityType ct = this.cavityType == BottomSheetType.CHILL_TEMPERATURE ? CavityType.ChillCavity : CavityType.FreezerCavity;
        this.controller.setCavity(ct);
        return unit;
    }
}
