/*
 * Holds the state of a suspended SettingsRepository.loadSetting call, a key and a result, so the
 * call can go on after a suspension. On resumption invokeSuspend stores the resumed value in input
 * and passes this same object back to loadSetting, so the state is reused rather than rebuilt.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object input;
    public int flags;
    public Object result;
    public final SettingsRepository repository;
    public String key;

    public FirstStepContinuation(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of flags before re-entering loadSetting with the saved key.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.loadSetting(this.key, this);
    }
}
