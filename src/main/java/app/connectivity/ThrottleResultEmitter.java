/*
 * Turns a scan outcome into a scan state on the repository's client, by two paths. Run as a
 * suspend lambda, invokeSuspend emits through emit using the result, network list and message
 * captured at construction, and create copies those into a new instance for each run. The two
 * direct methods send through onAction instead: one takes a ThrottleResult with its own networks
 * and message, the other an OperationResult for connection states, and both read only repository
 * from the captured fields.
 */
package app.connectivity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;



import kotlinx.coroutines.CoroutineScope;

import app.wifi.state.ScanResults;

import app.wifi.state.ScanError;

import wifi.state.ScanThrottled;

public final class ThrottleResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final List items;
    public final ThrottleResult result;
    public final EnrolmentProviderRepository repository;

    public ThrottleResultEmitter(ThrottleResult result, EnrolmentProviderRepository repository, List items, String message, Continuation completion) {
        super(2, completion);
        this.result = result;
        this.repository = repository;
        this.items = items;
        this.message = message;
    }

    /**
     * Emits the scan state for [result] at once, with the networks and message given here rather
     * than the captured ones (the form app.connectivity.TripleCallbackRouter kind 0 calls).
     */
    public final void emitNetworksResult(ThrottleResult result, List networks, String message) {
        // A null result throws NullPointerException at this switch; the default branch exists only
        // for exhaustiveness.
        switch (result) {
            case THROTTLED:
                this.repository.getClient().onAction(ScanThrottled.INSTANCE);
                break;
            case SUCCESS:
                // Only SUCCESS uses networks and only ERROR uses message; THROTTLED reads neither.
                this.repository.getClient().onAction(new ScanResults(networks));
                break;
            case ERROR:
                this.repository.getClient().onAction(new ScanError(message));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Emits the connection state for [result] at once (the form app.connectivity.CallbackRouter
     * kind 0 calls); a failed connection carries no message.
     */
    public final void emitConnectionResult(OperationResult result, String message) {
        // Maps each of the four OperationResult constants one to one onto a fixed connection-state
        // singleton.
        switch (result) {
            case SUCCESS:
                this.repository.getClient().onAction(wifi.state.Connected.INSTANCE);
                break;
            case ERROR:
                this.repository.getClient().onAction(wifi.state.ConnectError.INSTANCE);
                break;
            case INTERRUPTED:
                this.repository.getClient().onAction(wifi.state.UserInterrupted.INSTANCE);
                break;
            case DISCONNECTED:
                this.repository.getClient().onAction(wifi.state.ApplianceDisconnected.INSTANCE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates an instance bound to completion and runs it at once with Unit, so the state is
        // emitted before invoke returns.
        return ((ThrottleResultEmitter) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        List items = this.items;
        String message = this.message;
        // The new instance carries the same result, repository, items and message, so every run
        // emits the same state.
        return new ThrottleResultEmitter(this.result, this.repository, items, message, completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called before the switch, so anything it throws happens before a state is emitted.
        HomeScreenKt.throwIfFailed(outcome);
        EnrolmentProviderRepository repository = this.repository;
        switch(this.result) {
            case THROTTLED:
                repository.getClient().emit(ScanThrottled.INSTANCE);
                break;
            case SUCCESS:
                // SUCCESS with a list of three networks emits ScanResults holding that same list;
                // the other two cases do not read items.
                repository.getClient().emit(new ScanResults(this.items));
                break;
            case ERROR:
                // Only this case reads message; THROTTLED emits the fixed ScanThrottled singleton.
                repository.getClient().emit(new ScanError(this.message));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
