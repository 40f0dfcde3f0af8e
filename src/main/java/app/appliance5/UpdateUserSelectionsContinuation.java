/*
 * Holds the suspended state of DishProgramAssistantViewModel.updateUserSelections. invokeSuspend
 * stores the resume value, sets the resume mark and calls updateUserSelections again with a null
 * first argument and this object as the continuation.
 */
package app.appliance5;

public final class UpdateUserSelectionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DishProgramAssistantViewModel cachedOwner;
    public Object savedInput;
    public final DishProgramAssistantViewModel this$0;
    /**
     * State word whose sign bit is set on resume without disturbing the lower bits, so 3 becomes
     * -2147483645.
     */
    public int this$0$opcode;

    public UpdateUserSelectionsContinuation(DishProgramAssistantViewModel outer, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object updateUserSelections;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        updateUserSelections = this.this$0.updateUserSelections(null, this);
        return updateUserSelections;
    }
}
