/*
 * Resume state for a suspended loadInstructions call: it saves the delivered result, sets label's
 * sign bit to mark a resume and calls loadInstructions again with itself as the only argument.
 */
package pelrovo;

import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetEnablePelrovoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GetEnablePelrovoInstructions cachedInstructions;
    public final GetEnablePelrovoInstructions instructions;

    public GetEnablePelrovoContinuation(GetEnablePelrovoInstructions instructions, Continuation $completion) {
        super($completion);
        this.instructions = instructions;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.instructions.loadInstructions(this);
    }
}
