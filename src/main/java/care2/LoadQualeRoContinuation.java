/*
 * Holds the suspended state of LoadCareQualeRo.loadInstructions: result stores the resumed value,
 * and label stores the resume point.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.LoadCareQualeRo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadQualeRoContinuation extends ContinuationImpl {
    public Object result;
    public final LoadCareQualeRo this$0;
    public int label;

    public LoadQualeRoContinuation(LoadCareQualeRo loadCareQualeRo, Continuation continuation) {
        super(continuation);
        this.this$0 = loadCareQualeRo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, loadInstructions is entered again with null and this continuation carrying
        // the saved state.
        return this.this$0.loadInstructions(null, this);
    }
}
