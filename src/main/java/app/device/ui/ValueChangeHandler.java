/*
 * Handles a value chosen for one dehumidifier. Variant 0 takes a Long timer value, dispatches
 * SetTimer and then sets the state to false. Any other variant stores the Float in the state and
 * dispatches a settings change carrying the value truncated to an int.
 */
package app.device.ui;

import app.actions2.ActionViewModel;
import app.appliance32.SetTimer;
import app.payments.ops.ProgramStateMapper;
import app.tabs.OnDehumSettingsChanged;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import numbers.CloseableKt;
import wellbeing.WellbeingDehumidifier;

public final class ValueChangeHandler implements Function1 {
	public final int variant;
	public final ActionViewModel viewModel;
	public final WellbeingDehumidifier dehumidifier;
	public final MutableState state;

	public ValueChangeHandler(ActionViewModel actionViewModel, WellbeingDehumidifier wellbeingDehumidifier, MutableState mutableState, int i) {
		this.variant = i;
		this.viewModel = actionViewModel;
		this.dehumidifier = wellbeingDehumidifier;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.variant) {
			case 0:
				long value = (Long) obj;
				WellbeingDehumidifier wellbeingDehumidifier = this.dehumidifier;
				this.viewModel.dispatch(new SetTimer(wellbeingDehumidifier.getId(), value, new ProgramStateMapper(18)));
				// Set after the dispatch, so the state turns false only once the SetTimer action
				// has been handed to the view model.
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			default:
				float f = CloseableKt.floatValue((Float) obj);
				this.state.setValue(Float.valueOf(f));
				// The cast truncates toward zero, so 45.7 is sent as 45.
				this.viewModel.dispatch(new OnDehumSettingsChanged(this.dehumidifier.getId(), null, null, null, Integer.valueOf((int) f), null, null, null));
				return Unit.INSTANCE;
		}
	}
}
