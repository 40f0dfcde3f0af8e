/*
 * Holds the state of a suspended ProgramDispatcher.saveViewRoutine call, with slots for its saved
 * list, count, name and several other objects.
 */
package app.assistant2;

import java.util.List;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object element;
    public List items;
    public Integer count;
    public Object value;
    public int label;
    public Object source;
    public String name;
    public Object payload;
    public final ProgramDispatcher owner;

    public SaveContinuation(ProgramDispatcher programDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = programDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in value, and the five leading arguments passed back are null,
        // so saved inputs come only from these fields.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveViewRoutine(null, null, null, null, null, this);
    }
}
