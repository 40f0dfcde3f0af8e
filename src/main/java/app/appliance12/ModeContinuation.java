package app.appliance12;

/**
 * Saves the state of a suspended submit call on BelnoRiaSubmitter.
 */
public final class ModeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String label;
    public Object result;
    public int state;
    public BelnoRiaSubmitter submitter;
    public Object value;
    public String key;
    public final BelnoRiaSubmitter owner;

    public ModeContinuation(BelnoRiaSubmitter belnoRiaSubmitter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = belnoRiaSubmitter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so submit picks up its saved progress.
        this.state |= Integer.MIN_VALUE;
        return this.owner.submit(null, null, null, null, this);
    }
}
