/*
 * Continuation for FavoriteEditViewModel.loadFavorites on editor. Unlike its siblings it keeps the
 * resume value in input; it sets the sign bit of flags to mark the resume and re-enters with this
 * object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveStateContinuation
extends ContinuationImpl {
    public FavoriteEditViewModel owner;
    public Object input;
    public int flags;
    public Object value;
    public final FavoriteEditViewModel editor;

    public ObserveStateContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.input = p0;
        this.flags |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.loadFavorites(this.editor, this);
    }
}
