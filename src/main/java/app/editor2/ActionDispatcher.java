/*
 * Builds a no-argument callback that sends one map-editing command for a single appliance. invoke
 * picks the command class by kind, tags it with the wrapper's appliance id and passes it to the
 * view model's dispatch. Each command carries a new StateToggler made from the same scope, state
 * holder, snackbar controller and label resolver, so the command's result callback can update that
 * shared state.
 */
package app.editor2;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import kotlinx.coroutines.CoroutineScope;
import app.map.cleaning.AvoidZoneCommand;
import app.map.cleaning.ExpandedViewCommand;
import app.map.cleaning.MapEditCommand;
import app.map.cleaning.MergeRoomCommand;
import app.map.cleaning.StopCleanCommand;
import app.map.cleaning.VirtualWallDeleteCommand;
import app.snackbar.SnackbarController;
import cleaning.ApplianceWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 to 5 have their own case, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    public final ActionViewModel channel;
    public final CoroutineScope scope;
    /**
     * Shared by every StateToggler this object builds. The toggler writes the first Boolean of its
     * callback into it.
     */
    public final MutableState state;
    public final LabelResolver context;
    public final ApplianceWrapper request;
    public final SnackbarController handler;

    public ActionDispatcher(ActionViewModel actionViewModel, ApplianceWrapper applianceWrapper, CoroutineScope coroutineScope2, MutableState mutableState, SnackbarController snackbarController, LabelResolver labelResolver, int i10) {
        this.kind = i10;
        this.channel = actionViewModel;
        this.request = applianceWrapper;
        this.scope = coroutineScope2;
        this.state = mutableState;
        this.handler = snackbarController;
        this.context = labelResolver;
    }

    @Override
    public final Object invoke() {
        ActionViewModel actionViewModel = this.channel;
        SnackbarController snackbarController = this.handler;
        LabelResolver labelResolver = this.context;
        // The command kind and the toggler kind do not match one to one. For example, kind 0 sends
        // MergeRoomCommand with toggler kind 2, and kind 2 sends MapEditCommand with toggler kind
        // 0.
        switch (this.kind) {
            case 0:
                actionViewModel.dispatch(new MergeRoomCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 2)));
                return Unit.INSTANCE;
            case 1:
                actionViewModel.dispatch(new ExpandedViewCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 5)));
                return Unit.INSTANCE;
            case 2:
                actionViewModel.dispatch(new MapEditCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 0)));
                return Unit.INSTANCE;
            case 3:
                actionViewModel.dispatch(new AvoidZoneCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 1)));
                return Unit.INSTANCE;
            case 4:
                actionViewModel.dispatch(new VirtualWallDeleteCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 6)));
                return Unit.INSTANCE;
            case 5:
                actionViewModel.dispatch(new StopCleanCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 3)));
                return Unit.INSTANCE;
            // Sends the same command class as case 4, but with toggler kind 4 instead of 6. The
            // two differ only in which coroutine the toggler launches when both callback flags are
            // false.
            default:
                actionViewModel.dispatch(new VirtualWallDeleteCommand(this.request.applianceId, new StateToggler(this.scope, this.state, snackbarController, labelResolver, 4)));
                return Unit.INSTANCE;
        }
    }
}
