/*
 * Holds resume state for SaveFendeTorSettings.invoke. invokeSuspend records the delivered result,
 * flags label with its sign bit and calls invoke again with null as its first argument and this
 * object as the continuation.
 */
package app.dish.fendetor;

import com.ixretra.oneapp.care.appliance.dish.fendetor.domain.usecases.SaveFendeTorSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for SaveFendeTorSettings.invoke.
 */
public final class SaveSettingsContinuation extends ContinuationImpl {

    public final SaveFendeTorSettings useCase;
    public Object result;
    public int label;

    public SaveSettingsContinuation(SaveFendeTorSettings saveFendeTorSettings, Continuation continuation) {
        super(continuation);
        this.useCase = saveFendeTorSettings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever invoke returns, which is the suspension marker if the call suspends
        // again.
        return this.useCase.invoke(null, this);
    }
}
