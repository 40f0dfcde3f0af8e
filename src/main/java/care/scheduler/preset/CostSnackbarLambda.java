/*
 * Runs as a one-shot suspend block for each LocationResult passed as its first argument. If the
 * result's data counts as the view model's default location, it first emits an error snackbar
 * whose text is looked up by the key Snackbar_CostUnavailable_Location. In every case it then
 * updates the view model's state with an OvenProgram built from tag 7 and the result. create
 * copies the argument into a fresh instance, and invoke runs that instance at once and returns
 * Unit.
 */
package care.scheduler.preset;

import kotlin.jvm.functions.Function2;
import app.connectivity2.ResourceStrings;

import kotlin.coroutines.Continuation;


import geolocation.LocationData;
import geolocation.LocationResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import serial.OvenProgram;

import app.snackbar.SnackbarMessage;
import app.snackbar.SnackbarType;

import app.api.Keys;

public final class CostSnackbarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to LocationResult, so any other type fails there
     * with a ClassCastException.
     */
    public Object input;
    public final CareSchedulerPresetDetailViewModel this$0;

    public CostSnackbarLambda(CareSchedulerPresetDetailViewModel careSchedulerPresetDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = careSchedulerPresetDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CostSnackbarLambda costSnackbarLambda = (CostSnackbarLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value is dropped. invokeSuspend has no suspension point and always returns
        // Unit, so nothing is lost.
        costSnackbarLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CostSnackbarLambda costSnackbarLambda = new CostSnackbarLambda(this.this$0, continuation);
        costSnackbarLambda.input = obj;
        return costSnackbarLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        LocationResult locationResult = (LocationResult) this.input;
        LocationData locationData = locationResult.data;
        CareSchedulerPresetDetailViewModel careSchedulerPresetDetailViewModel = this.this$0;
        if (CareSchedulerPresetDetailViewModel.isDefaultLocation(careSchedulerPresetDetailViewModel, locationData)) {
            String string2 = ResourceStrings.getString2(Keys.keyOf("Snackbar_CostUnavailable_Location"));
            careSchedulerPresetDetailViewModel.emitEvent(new SnackbarMessage(string2, SnackbarType.ERROR));
        }
        // Runs whether or not the snackbar was emitted, so the state always gets the new result.
        // When both happen, the snackbar event goes out first.
        careSchedulerPresetDetailViewModel.updateState(new OvenProgram(7, locationResult));
        return Unit.INSTANCE;
    }
}
