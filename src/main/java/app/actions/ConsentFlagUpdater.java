/*
 * Coroutine body that raises an account alert once consent is on. invoke clones the lambda for the
 * given continuation through create, then runs invokeSuspend straight away. invokeSuspend reads
 * the two MutableState holders and dispatches AccountAlertState to the view model only when
 * consentEnabled is true, consentState holds true and shownState still holds false. The holders
 * are the objects passed in, not copies, so setting shownState here is what later runs see.
 */
package app.actions;

import app.actions2.ActionViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.messaging.state.AccountAlertState;
import app.screens2.HomeScreenKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConsentFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean consentEnabled;
    public final ActionViewModel onConsent;
    public final MutableState consentState;
    public final MutableState shownState;

    public ConsentFlagUpdater(boolean consentEnabled, ActionViewModel onConsent, MutableState consentState, MutableState shownState, Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, completion);
        this.consentEnabled = consentEnabled;
        this.onConsent = onConsent;
        this.consentState = consentState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConsentFlagUpdater it = (ConsentFlagUpdater) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        it.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState consentState = this.consentState;
        MutableState shownState = this.shownState;
        // Each invocation runs on a fresh instance bound to its own completion, carrying over the
        // captured flag, view model and state holders.
        return new ConsentFlagUpdater(consentEnabled, onConsent, consentState, shownState, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed($result);
        // Dispatch the alert only once, when consent is enabled and granted
        if (consentEnabled && (Boolean) consentState.getValue()) {
            MutableState shown = shownState;
            if (!(Boolean) shown.getValue()) {
                // The flag is set before dispatching, so any run that starts after this point
                // finds it true and skips the dispatch.
                shown.setValue(Boolean.TRUE);
                AccountAlertState it = AccountAlertState.INSTANCE;
                onConsent.dispatch(it);
            }
        }
        return Unit.INSTANCE;
    }
}
