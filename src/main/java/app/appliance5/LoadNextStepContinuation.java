/*
 * Holds the suspended state of DishProgramAssistantViewModel.loadNextStep. On resume,
 * invokeSuspend saves the incoming value, sets the resume mark and calls loadNextStep again with
 * false and this object.
 */
package app.appliance5;

public final class LoadNextStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DishProgramAssistantViewModel cachedOwner;
    public boolean savedFlag;
    public Object savedInput;
    public final DishProgramAssistantViewModel this$0;
    /**
     * State word whose sign bit is set on each resume; lower bits survive the OR, so 1 becomes
     * -2147483647.
     */
    public int this$0$opcode;

    public LoadNextStepContinuation(DishProgramAssistantViewModel outer, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object loadNextStep;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        loadNextStep = this.this$0.loadNextStep(false, this);
        return loadNextStep;
    }
}
