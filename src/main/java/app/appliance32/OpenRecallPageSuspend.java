/*
 * Suspend lambda that opens a fixed recall support page through the host's browser, but only when
 * the RecalledAirPurifier action it was built with reports RECALLED_FUJI_TW; any other status does
 * nothing. invoke builds a fresh copy through create with the same action and host and runs its
 * body at once, returning Unit.
 */
package app.appliance32;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.wellbeing.reducer.Action;
import wellbeing.RecallStatus;

public final class OpenRecallPageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Action state;
    public final ApplianceActionController host;

    public OpenRecallPageSuspend(Action state, ApplianceActionController host, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenRecallPageSuspend openRecallPageSuspend = (OpenRecallPageSuspend) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openRecallPageSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenRecallPageSuspend(this.state, this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke passes Unit, so calls through
        // invoke do not take that path.
        ResultKt.throwOnFailure(obj);
        // state must be a RecalledAirPurifier, or this cast throws ClassCastException.
        if (((RecalledAirPurifier) this.state).recalledType == RecallStatus.RECALLED_FUJI_TW) {
            this.host.browser.open("https://www.appliance-vendor.example/support/recall/ep91-67uga");
        }
        return Unit.INSTANCE;
    }
}
