package app.evlator;

/**
 * Carries only the label and result, since resolveSingle keeps no other state across its
 * suspension.
 */
public final class SingleContinuation extends vA.c_2 {
    public Object result;
    public int label;
    public final EvlaTor owner;

    public SingleContinuation(EvlaTor owner, vA.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so resolveSingle reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSingle(null, null, this);
    }
}
