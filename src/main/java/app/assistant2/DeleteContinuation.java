/*
 * Holds the state of a suspended ProgramDispatcher.deleteViewRoutine call: the step label, the
 * saved dispatcher and name, and the value it resumes with.
 */
package app.assistant2;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public ProgramDispatcher dispatcher;
    public String name;
    public Object result;
    public final ProgramDispatcher owner;

    public DeleteContinuation(ProgramDispatcher programDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = programDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, and passes every argument as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteViewRoutine(null, null, null, this);
    }
}
