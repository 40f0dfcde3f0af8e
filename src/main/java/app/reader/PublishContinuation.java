/*
 * Continuation for FavoriteEditViewModel.updateSelection on editor. Resuming saves the value in
 * result, sets the sign bit of stage, which holds the label here, and re-enters with a null
 * argument. The recipe, mode, item and draft fields are not touched in this class.
 */
package app.reader;

import app.appliance.model.Appliance;
import app.favorite.Favorite;
import app.home.event.Recipe;
import app.tracking.SaveMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishContinuation
extends ContinuationImpl {
    public Recipe recipe;
    public Object result;
    public int stage;
    public SaveMode mode;
    public Appliance item;
    public Favorite draft;
    public final FavoriteEditViewModel editor;

    public PublishContinuation(FavoriteEditViewModel $editor, ContinuationImpl $completion) {
        super($completion);
        this.editor = $editor;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.stage |= Integer.MIN_VALUE;
        return FavoriteEditViewModel.updateSelection(this.editor, null, this);
    }
}
