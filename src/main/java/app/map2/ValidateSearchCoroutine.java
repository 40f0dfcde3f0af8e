/*
 * Runs as a coroutine body that checks the place selection and a permission flag, dispatching
 * actions to correct them. invoke creates a fresh instance through create with the same four
 * captured references and runs invokeSuspend once with Unit. Nothing suspends, so both checks
 * finish before invoke returns Unit.
 */
package app.map2;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.places.PlaceSearchAction;
import app.routine.RefreshRoutineAction;
import app.screens2.HomeScreenKt;
import geojson.GeoFeature;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValidateSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionViewModel eventChannel;
    public final MutableState errorSent;
    public final MutableState permissionState;
    public final MutableState placeState;
    
    public ValidateSearchCoroutine(ActionViewModel eventChannel, MutableState placeState, MutableState permissionState, MutableState errorSent, Continuation continuation) {
        super(2, continuation);
        this.eventChannel = eventChannel;
        this.placeState = placeState;
        this.permissionState = permissionState;
        this.errorSent = errorSent;
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ValidateSearchCoroutine coroutine = (ValidateSearchCoroutine) create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ValidateSearchCoroutine(this.eventChannel, this.placeState, this.permissionState, this.errorSent, continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        GeoFeature geoFeature = (GeoFeature)this.placeState.getValue();
        ActionViewModel actionViewModel = this.eventChannel;
        // A missing selection triggers a RefreshRoutineAction. This check does not stop the
        // permission check that follows, so one run can dispatch both actions, refresh first.
        if(geoFeature == null) {
            actionViewModel.dispatch(new RefreshRoutineAction());
        }
        
        // permissionState must hold a non-null Boolean, otherwise the cast or unboxing throws.
        // When it is false, errorSent is set to true before PlaceSearchAction is dispatched with
        // an empty string and false.
        if(!((Boolean)this.permissionState.getValue()).booleanValue()) {
            Boolean bool = Boolean.TRUE;
            this.errorSent.setValue(bool);
            actionViewModel.dispatch(new PlaceSearchAction("", false));
        }
        return Unit.INSTANCE;
    }

}
