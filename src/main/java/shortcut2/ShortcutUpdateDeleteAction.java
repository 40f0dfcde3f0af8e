/*
 * Callback bound to one shortcut position and a kind number. Both branches follow the same three
 * steps, differing only in the ShortcutAction passed. They record the change for that position,
 * apply the state reducer, then navigate to the shortcut-saved event through the view model's
 * applianceSessionProvider.
 */
package shortcut2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.StateReducer;
import app.state.Navigate;
import app.navigation5.ShortcutSavedEvent;
import app.shortcuts.edit.ShortcutAction;

// Kind 0 updates the shortcut at the position, any other kind deletes it.
public final class ShortcutUpdateDeleteAction implements Function0 {
    public final int kind;
    public final ShortcutEditViewModel viewModel;
    public final int position;

    public ShortcutUpdateDeleteAction(ShortcutEditViewModel viewModel, int position, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The change is recorded before the state update and navigation, so it is already
                // stored when the saved event fires.
                viewModel.recordFavoriteChange(position, ShortcutAction.Update);
                viewModel.updateState(new StateReducer(27));
                viewModel.handleNavigation(
                        new Navigate(ShortcutSavedEvent.INSTANCE),
                        viewModel.applianceSessionProvider
                );
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, is treated as a delete.
            default:
                viewModel.recordFavoriteChange(position, ShortcutAction.Delete);
                viewModel.updateState(new StateReducer(27));
                viewModel.handleNavigation(
                        new Navigate(ShortcutSavedEvent.INSTANCE),
                        viewModel.applianceSessionProvider
                );
                return Unit.INSTANCE;
        }
    }
}
