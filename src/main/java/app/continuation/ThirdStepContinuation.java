/*
 * Holds the state of a suspended SettingsRepository.updateIntSetting call: a setting name, an int
 * index, a result and the flags word. On resumption invokeSuspend keeps the resumed value in input
 * and hands this same object back to updateIntSetting. The name and index saved here are what the
 * resumed call receives.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    public Object input;
    public int flags;
    public int index;
    public String name;
    public Object result;
    public final SettingsRepository repository;

    public ThirdStepContinuation(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of flags, then re-enters with the saved name and index.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.updateIntSetting(this.name, this.index, this);
    }
}
