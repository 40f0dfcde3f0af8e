/*
 * Builds an UpdatePower request for the captured dehumidifier's id and dispatches it through
 * actionViewModel. caseIndex 0 requests RunState2.On and any other index requests RunState2.Off.
 * Each request carries a StateUpdater over the shared state, built with 4 for On and 5 for Off.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function0;

import app.actions2.ActionViewModel;
import app.spaces.ui.StateUpdater;
import app.appliance32.UpdatePower;

import wellbeing.RunState2;
import wellbeing.WellbeingDehumidifier;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SetWebShopAction implements Function0 {
	public final int caseIndex;

	public final ActionViewModel actionViewModel;
	public final WellbeingDehumidifier dehumidifier;
	public final MutableState state;

	public SetWebShopAction(ActionViewModel actionViewModel, WellbeingDehumidifier dehumidifier, MutableState state, int caseIndex) {
		this.caseIndex = caseIndex;
		this.actionViewModel = actionViewModel;
		this.dehumidifier = dehumidifier;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (caseIndex) {
			case 0 -> {
				// A new request and a new StateUpdater are built on every call, so repeated
				// invocations dispatch repeated requests.
				UpdatePower updatePower = new UpdatePower(dehumidifier.getId(), RunState2.On, new StateUpdater(4, state));
				actionViewModel.dispatch(updatePower);
				return Unit.INSTANCE;
			}
			default -> {
				UpdatePower updatePower = new UpdatePower(dehumidifier.getId(), RunState2.Off, new StateUpdater(5, state));
				actionViewModel.dispatch(updatePower);
				return Unit.INSTANCE;
			}
		}
	}
}
