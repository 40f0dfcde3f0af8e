/*
 * Resume state for a suspended ApplianceSource.load call: it stores the result and re-enters load
 * with a null first argument and itself.
 */
package pelrovo;

import app.appliance.ui3.ApplianceSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApplianceSource source;

    public LoadContinuation(ApplianceSource source, Continuation $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
