package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspended state for SettingsRepository.fetchValue between resumptions.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public Object input;
    public int flags;
    public final SettingsRepository repository;
    public String token;
    public String key;

    public SecondStepContinuation(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of flags before re-entering fetchValue with the saved token and key.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.fetchValue(this.token, this.key, this);
    }
}
