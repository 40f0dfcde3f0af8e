/*
 * Continuation for FavoriteEditViewModel.onFavoritesResult on editor: resuming saves the value in
 * result, sets the sign bit of flags to mark a resume, and re-enters with null in place of the
 * ordinary argument.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptimizeContinuation
extends ContinuationImpl {
    public FavoriteEditViewModel owner;
    public Object result;
    public int flags;
    public final FavoriteEditViewModel editor;

    public OptimizeContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.flags |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.onFavoritesResult(this.editor, null, this);
    }
}
