/*
 * Continuation for FavoriteEditViewModel.buildDeleteMessage on editor: resuming stores the value,
 * sets the sign bit of flags to mark a resume, and re-enters the static method with this object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation
extends ContinuationImpl {
    public FavoriteEditViewModel owner;
    public Object result;
    public int flags;
    public final FavoriteEditViewModel editor;

    public ClearContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.buildDeleteMessage(this.editor, this);
    }
}
