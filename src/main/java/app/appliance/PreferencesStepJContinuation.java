/*
 * Resume state for AvailableLanguagesContinuation.getPreference: invokeSuspend records the value
 * it is resumed with, calls getPreference again with a null argument and this object, and returns
 * that call's result.
 */
package app.appliance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreferencesStepJContinuation extends ContinuationImpl {
    public int label;
    public AvailableLanguagesContinuation owner;
    public String key;
    public Object result;
    public final AvailableLanguagesContinuation this$0;

    public PreferencesStepJContinuation(AvailableLanguagesContinuation startHeaterLambda, Continuation completion) {
        super(completion);
        this.this$0 = startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label keeps its low bits and gains the sign bit.
        this.label |= Integer.MIN_VALUE;
        Object preference = this.this$0.getPreference(null, this);
        return preference;
    }
}
