/*
 * Keeps the state of a suspended PlacesSearchApi.searchText call. The other fields carry its
 * values across the pause, such as the query text, a TextQuery, two AuthApiClient references, a
 * function and a step index.
 */
package app.flow11;

import kotlin.jvm.functions.Function1;

import app.auth.network.AuthApiClient;

import places.repo.entity.TextQuery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingFlowState extends ContinuationImpl {
    public int label;
    public String alwaysTerminate;
    public String text;
    public final PlacesSearchApi captureFailures;
    public PlacesSearchApi handler;
    public Object pendingResult;
    public TextQuery resumeValue;
    public Object result;
    public Function1 session;
    public AuthApiClient stateFlow;
    public AuthApiClient stepFlow;
    public int stepIndex;

    public SuspendingFlowState(PlacesSearchApi placesSearchApi, Continuation continuation) {
        super(continuation);
        this.captureFailures = placesSearchApi;
    }

    @Override // coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resuming, and searchText is then re-entered with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.captureFailures.searchText(null, null, this);
    }
}
