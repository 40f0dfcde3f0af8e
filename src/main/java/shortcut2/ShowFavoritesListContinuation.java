/*
 * Keeps ShortcutEditViewModel.showFavoritesList's paused state: the resumed value, a label and a
 * saved view model. invokeSuspend hands this object back to the method.
 */
package shortcut2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspended state of ShortcutEditViewModel.showFavoritesList.
public final class ShowFavoritesListContinuation extends ContinuationImpl {
    public Object result;
    public final ShortcutEditViewModel viewModel;
    public int label;
    public ShortcutEditViewModel currentViewModel;

    public ShowFavoritesListContinuation(ShortcutEditViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells showFavoritesList this is a resume of an existing continuation.
        this.label |= Integer.MIN_VALUE;
        return ShortcutEditViewModel.showFavoritesList(this.viewModel, null, this);
    }
}
