/*
 * Acts as a no-argument handler that sends one value to callback, chosen by caseIndex. Case 0
 * sends the timer option held in state, converted to minutes. Cases 1 to 3 send a fixed theme or
 * padding, and case 8 and above send -1; all of these then set state to false. Cases 4 and 5
 * forward the value held in state, and cases 6 and 7 hand callback and state to
 * CronItemKt.toggleExpanded.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graphics.Color2;

import adapters.ComposeBridge;

import androidx.compose.ui.graphics.Color;

import app.places.PlaceEntry;

import wellbeing.WellbeingTimerOption;

import app.ui11.CronItemKt;

import app.ui5.CustomInsets;

import buttons.ButtonTheme;

import kotlin.time.DurationUnit;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ReminderCallbackAction implements Function0 {
	public final int caseIndex;
	public final Function1 callback;
	public final MutableState state;

	public ReminderCallbackAction(Function1 callback, MutableState state, int caseIndex) {
		this.caseIndex = caseIndex;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;

		Function1 callback = this.callback;

		switch (caseIndex) {
			case 0: {
				WellbeingTimerOption timerOption = (WellbeingTimerOption) state.getValue();
				// A null option sends 0 instead of failing. Otherwise the duration is sent in
				// minutes, so a 90-minute option sends 90.
				long timeout = timerOption != null ? ComposeBridge.durationToLong(timerOption.duration, DurationUnit.MINUTES) : 0L;

				callback.invoke(timeout);
				return unit;
			}


			case 1:
				callback.invoke(new ButtonTheme(Color2.Default));
				// State is cleared only after the callback returns, so the callback still runs
				// while state holds its old value.
				state.setValue(false);
				return unit;

			case 2:
				callback.invoke(new ButtonTheme(Color2.Default));
				state.setValue(false);
				return unit;

			case 3: {
				// The same 30 is used for all four sides of the PaddingValues.
				float f = 30;
				callback.invoke(new CustomInsets(ComposeBridge.PaddingValues(f, f, f, f)));
				state.setValue(false);
				return unit;
			}

			case 4: {
				// Assumes the state holds a non-null Color; a null value would throw here.
				long value2 = ComposeBridge.unboxColor((Color) state.getValue());
				callback.invoke(ComposeBridge.boxColor(value2));
				return unit;
			}

			case 5: {
				PlaceEntry placeEntry = (PlaceEntry) state.getValue();
				callback.invoke(placeEntry);
				return unit;
			}

			case 6: {
				CronItemKt.toggleExpanded(callback, state);
				return unit;
			}
			case 7: {
				CronItemKt.toggleExpanded(callback, state);
				return unit;
			}

			case 8:
				// -1 is sent both for case 8 and for every index above it.
				callback.invoke(-1);
				state.setValue(false);
				return unit;

			default:
				callback.invoke(-1);
				state.setValue(false);
				return unit;
		}
	}
}
