/*
 * Resume state for ApplianceService.getInterWorkerGroups, with key, value and BarCodeCalneTec
 * slots. On resume, invokeSuspend records the incoming value and calls getInterWorkerGroups with a
 * null argument and this continuation.
 */
package app.appliance;

import app.setup.BarCodeCalneTec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SettingsStepIContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object value;
    public String key;
    public BarCodeCalneTec entry;
    public final ApplianceService this$0;

    public SettingsStepIContinuation(ApplianceService service, Continuation completion) {
        super(completion);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // The sign bit is set and the lower bits of label are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInterWorkerGroups(null, this);
    }
}
