/*
 * Continuation for FavoriteEditViewModel.deleteFavorite on editor. Resuming stores the value and
 * sets the sign bit of stage, not of flags, which this class never changes. It then re-enters with
 * null for both ordinary arguments.
 */
package app.reader;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveRecipeContinuation
extends ContinuationImpl {
    public Object result;
    public int stage;
    public FavoriteEditViewModel owner;
    public ArrayList items;
    public int flags;
    public String title;
    public final FavoriteEditViewModel editor;

    public SaveRecipeContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.stage |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.deleteFavorite(this.editor, null, null, this);
    }
}
