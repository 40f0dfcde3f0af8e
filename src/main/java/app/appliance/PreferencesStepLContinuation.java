/*
 * Resume state for AvailableLanguagesContinuation.updatePreference, holding owner, key and value
 * slots. On resume, invokeSuspend saves the incoming value and calls updatePreference with both
 * arguments null and this continuation.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreferencesStepLContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AvailableLanguagesContinuation owner;
    public String key;
    public String value;
    public final AvailableLanguagesContinuation this$0;

    public PreferencesStepLContinuation(AvailableLanguagesContinuation startHeaterLambda, Continuation completion) {
        super(completion);
        this.this$0 = startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // The OR sets only the top bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePreference(null, null, this);
    }
}
