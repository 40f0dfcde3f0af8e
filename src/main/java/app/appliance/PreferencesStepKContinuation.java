/*
 * Resume state for AvailableLanguagesContinuation.savePreference, with slots for an owner, a key
 * and a value. invokeSuspend stores the resumed value and calls savePreference again with two
 * nulls and this object.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreferencesStepKContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AvailableLanguagesContinuation owner;
    public String key;
    public String value;
    public final AvailableLanguagesContinuation this$0;

    public PreferencesStepKContinuation(AvailableLanguagesContinuation startHeaterLambda, Continuation completion) {
        super(completion);
        this.this$0 = startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // The sign bit is raised and the existing low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.savePreference(null, null, this);
    }
}
