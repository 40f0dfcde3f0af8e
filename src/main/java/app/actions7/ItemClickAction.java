/*
 * Handles a click by sending the command from a ConnectivityApi to a CareViewModel, in one of two
 * ways chosen by changedFlags. Here changedFlags works as a mode selector, not as a Compose mask.
 * Mode 0 executes the command directly. Any other value wraps the command and the current
 * appliance in an ActionHandler2 and passes that to updateState.
 */
package app.actions7;

import app.appliance13.ApplianceModel;
import app.care.actions.CareViewModel;
import app.cavity.ActionHandler2;
import app.viewmapper.ConnectivityApi;

import care.SolroNixViewState;

import checkout.StatefulViewModel;

import commands.CommandEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickAction implements Function0 {
    public final int changedFlags;
    public final ConnectivityApi source;
    public final CareViewModel owner;

    public ItemClickAction(ConnectivityApi source, CareViewModel input, int changedFlags) {
        this.changedFlags = changedFlags;
        this.source = source;
        this.owner = input;
    }

    @Override
    public Object invoke() {
        switch (this.changedFlags) {
            case 0:
                CommandEntry entry = this.source.getCommand();
                // A null command makes the click do nothing, in both modes.
                if (entry != null) {
                    this.owner.executeCommand(entry);
                }
                return Unit.INSTANCE;
            default:
                CommandEntry command = this.source.getCommand();
                if (command != null) {
                    // The CareViewModel is handled as a StatefulViewModel here, both to read the
                    // current UI state and to send the update.
                    StatefulViewModel careViewModel = owner;
                    // The current UI state must be a SolroNixViewState. Without an appliance,
                    // no update is sent.
                    ApplianceModel appliance = ((SolroNixViewState) careViewModel.getUiState().getValue()).getAppliance();
                    if (appliance != null) {
                        // The number 18 is handed to ActionHandler2 unchanged; this code does not
                        // read it.
                        careViewModel.updateState(new ActionHandler2(careViewModel, command, appliance, 18));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
