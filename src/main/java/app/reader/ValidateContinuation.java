/*
 * Continuation for FavoriteEditViewModel.updateFavorite on editor: resuming stores the value in
 * result, sets the sign bit of flags to mark a resume, and re-enters with null for the ordinary
 * argument.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation
extends ContinuationImpl {
    public FavoriteEditViewModel owner;
    public Object result;
    public int flags;
    public final FavoriteEditViewModel editor;

    public ValidateContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.updateFavorite(this.editor, null, this);
    }
}
