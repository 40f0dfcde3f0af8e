/*
 * Copies the camera's current target coordinate into a shared state holder whenever the camera is
 * at rest. invoke builds a fresh instance through create, carrying over the same camera state and
 * target holder, then runs invokeSuspend once with Unit. The body has no suspension point, so any
 * update has happened before invoke returns Unit. While the camera reports movement, a run leaves
 * the target untouched, so the holder keeps the last resting position.
 */
package app.map2;

import androidx.compose.runtime.MutableState;
import app.screens2.HomeScreenKt;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraPositionState cameraHolder;
    public final MutableState target;

    public CameraSyncCoroutine(CameraPositionState cameraState, MutableState mutableState, 
    Continuation continuation) {
        super(2, continuation);
        this.cameraHolder = cameraState;
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CameraSyncCoroutine coroutine = (CameraSyncCoroutine) 
        create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The first argument is ignored; only the two captured references and the new continuation
        // reach the copy.
        return new CameraSyncCoroutine(this.cameraHolder, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        CameraPositionState cameraState = this.cameraHolder;
        // Only follow the camera once it has stopped moving
        if(cameraState.isMoving() == false) {
            // The position is expected to be a non-null CameraPosition here.
            LatLng location = cameraState.getPosition().target;
            this.target.setValue(location);
        }
        return Unit.INSTANCE;
    }

}
