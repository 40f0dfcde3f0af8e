/*
 * Keeps the state of a suspended SyncRepository.syncB call: two AuthApiClient references, a device
 * id, a token, a name, a FeedbackEntity, an int step and the last response. On resumption
 * invokeSuspend records the resumed value in input and re-enters syncB with null arguments and
 * this same object.
 */
package app.sync2;

import app.auth.network.AuthApiClient;

import app.feedback.FeedbackEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncBContinuation extends ContinuationImpl {
    public AuthApiClient cache;
    public Object input;
    public int step;
    public String name;
    public final SyncRepository owner;
    public Object response;
    public AuthApiClient state;
    public int flags;
    public String deviceId;
    public String token;
    public FeedbackEntity feedback;

    public SyncBContinuation(SyncRepository syncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.syncB(null, null, this);
    }
}
