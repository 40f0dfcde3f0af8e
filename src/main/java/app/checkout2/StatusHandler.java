package app.checkout2;

import DA.n_2;

import checkout.model.ConnectivityChange;

import pA.C_2;

import app.screens2.t0_2;

import vA.i_2;

/** Suspend lambda that forwards each connectivity change to the owner. */
public final class StatusHandler extends i_2 implements n_2 {
    /**
     * Set only on the copy made by n, never on the instance that invoke is called on.
     */
    public Object value;
    public final ApplianceStateUpdate owner;

    public StatusHandler(ApplianceStateUpdate owner, tA.c_2 continuation) {
        // The 2 is the lambda arity: the change and the continuation.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A fresh handler is made for each call, so concurrent invocations do not share value.
        StatusHandler handler = (StatusHandler) n((ConnectivityChange) o, (tA.c_2) o1);
        C_2 unit = C_2.a;
        handler.s(unit);
        return unit;
    }

    @Override
    public final tA.c_2 n(Object value, tA.c_2 continuation) {
        StatusHandler handler = new StatusHandler(owner, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object s(Object result) {
        uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
        // Passed the incoming result before the change is forwarded.
        t0_2.i(result);
        ConnectivityChange change = (ConnectivityChange) this.value;
        // Emits once per invocation and returns without suspending.
        owner.connectivitySink.emit(change);
        return C_2.a;
    }
}
