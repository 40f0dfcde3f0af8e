/*
 * Resume state for a suspended ApplianceSource.load call: it saves the delivered result, flags
 * label as resuming and re-enters load with a null first argument and itself.
 */
package pelrovo;

import app.appliance.ui3.ApplianceSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApplianceSource source;

    public RefreshContinuation(ApplianceSource source, Continuation $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
