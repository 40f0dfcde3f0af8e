/*
 * Continuation for FavoriteEditViewModel.saveFavorite on editor. Resuming stores the value in
 * result, sets the sign bit of stage to mark the resume, and re-enters with null for all three
 * ordinary arguments; draft, steps, name and owner are left untouched here.
 */
package app.reader;

import app.favorite.Favorite;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveDraftContinuation
extends ContinuationImpl {
    public Favorite draft;
    public List steps;
    public Object result;
    public int stage;
    public String name;
    public FavoriteEditViewModel owner;
    public final FavoriteEditViewModel editor;

    public SaveDraftContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.stage |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.saveFavorite(this.editor, null, null, null, this);
    }
}
