/*
 * Holds the suspended state of DishProgramAssistantViewModel.executeSettingsCommand. When resumed,
 * invokeSuspend records the resume value, marks the state word and calls executeSettingsCommand
 * again with this same object, so the call continues from that object.
 */
package app.appliance5;

public final class ExecuteSettingsCommandContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DishProgramAssistantViewModel cachedOwner;
    public Object savedInput;
    public final DishProgramAssistantViewModel this$0;
    /**
     * State word whose bit 31 (Integer.MIN_VALUE) is the resume mark; the OR leaves the lower bits
     * intact, so 2 becomes -2147483646.
     */
    public int this$0$opcode;

    public ExecuteSettingsCommandContinuation(DishProgramAssistantViewModel outer, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object executeSettingsCommand;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        executeSettingsCommand = this.this$0.executeSettingsCommand(this);
        return executeSettingsCommand;
    }
}
