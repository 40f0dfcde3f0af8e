/*
 * Runs as a coroutine body that reacts to the CareStoreEffect held in dismissState, then returns
 * Unit without suspending. A GetUserManualEffect has its text key resolved through
 * ResourceStrings, and the resulting string is handed to onMessage. The effect is then read again
 * and picks one action. A ProvisioningStepS calls onStepS, and a ProvisioningStepT clears
 * isResetting and calls onStepT. An ApplianceFactoryResetFinished clears resetState and reports
 * success or failure through onMessage. create copies every captured value into a new instance,
 * and invoke builds that instance and runs it at once.
 */
package app.callbacks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.fridge.control.ApplianceFactoryResetFinished;
import reset.ResetSuccess;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.ApplianceScreens3;
import app.screens2.HomeScreenKt;

import app.core2.GetUserManualEffect;
import app.core2.ProvisioningStepS;
import app.core2.ProvisioningStepT;

import app.api.Keys;
import app.api.TextKey;

public final class ApplianceResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onMessage;
    public final LabelResolver labelResolver;
    public final Function0 onStepS;
    public final Function0 onStepT;
    /**
     * Holds the effect to react to; one run reads it up to three times and never writes it.
     */
    public final MutableState dismissState;
    /**
     * Set to false only when a ProvisioningStepT is handled.
     */
    public final MutableState isResetting;
    /**
     * Cleared through ApplianceScreens3.setBooleanState once a factory reset has finished.
     */
    public final MutableState resetState;

    public ApplianceResetEffect(Function1 onMessage, LabelResolver labelResolver, Function0 onStepS, Function0 onStepT, MutableState dismissState, MutableState isResetting, MutableState resetState, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.onMessage = onMessage;
        this.labelResolver = labelResolver;
        this.onStepS = onStepS;
        this.onStepT = onStepT;
        this.dismissState = dismissState;
        this.isResetting = isResetting;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplianceResetEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplianceResetEffect(this.onMessage, this.labelResolver, this.onStepS, this.onStepT, this.dismissState, this.isResetting, this.resetState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any state is read.
        HomeScreenKt.throwIfFailed(value);
        CareStoreEffect effect = (CareStoreEffect) this.dismissState.getValue();
        if (effect instanceof GetUserManualEffect) {
            LabelResolver labelResolver = this.labelResolver;
            Function1 onMessage = this.onMessage;
            GetUserManualEffect getUserManualEffect = (GetUserManualEffect) effect;
            getUserManualEffect.getClass();
            TextKey message = getUserManualEffect.message;
            labelResolver.getClass();
            onMessage.invoke(ResourceStrings.getString2(message));
        }
        // Read again instead of reusing effect, so the branch below sees the value held after
        // onMessage ran.
        CareStoreEffect current = (CareStoreEffect) this.dismissState.getValue();
        if (current instanceof ProvisioningStepS) {
            this.onStepS.invoke();
        } else if (current instanceof ProvisioningStepT) {
            // isResetting is cleared before onStepT runs, so the callback already sees false.
            this.isResetting.setValue(Boolean.FALSE);
            this.onStepT.invoke();
        } else if (current instanceof ApplianceFactoryResetFinished) {
            ApplianceScreens3.setBooleanState(this.resetState, false);
            // Read a third time after setBooleanState ran, and the type is checked again before
            // its result is used.
            CareStoreEffect latest = (CareStoreEffect) this.dismissState.getValue();
            if (latest instanceof ApplianceFactoryResetFinished) {
                Object result = ((ApplianceFactoryResetFinished) latest).result;
                // Any result other than a ResetSuccess, null included, takes the error message.
                if (result instanceof ResetSuccess) {
                    TextKey successKey = Keys.keyOf("Snackbar_ApplianceReset");
                    LabelResolver successResolver = this.labelResolver;
                    Function1 successCallback = this.onMessage;
                    successResolver.getClass();
                    successCallback.invoke(ResourceStrings.getString2(successKey));
                } else {
                    TextKey errorKey = Keys.keyOf("Snackbar_ApplianceReset_Error");
                    LabelResolver errorResolver = this.labelResolver;
                    Function1 errorCallback = this.onMessage;
                    errorResolver.getClass();
                    errorCallback.invoke(ResourceStrings.getString2(errorKey));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
