/*
 * Serves as a composable content lambda whose body depends on caseIndex, which is fixed at
 * construction. Case 0 draws a full-width wheel picker over items, with its selection read from
 * state and a StateSetter over state as the selection callback. Any other value draws a padded
 * search text field whose query callback captures both items and state. invoke receives the
 * Composer and the changed-flag integer as its two arguments. Callback objects are kept in the
 * composer's remember slots, so recompositions reuse them instead of allocating new ones.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import adapters.ComposeBridge;

import java.util.List;

import wellbeing.WellbeingTimerOption;

import kotlin.Unit;

import app.screens2.compiled.SearchComposablesKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import prileno.di.ModuleConfigurator;
import app.handlers.StateSetter;

import theme.AppTheme;

import dimens.Dimens;

import cells.ColorHolder;

import wheelpicker.compiled.WheelPickerKt;

import androidx.compose.ui.Alignment;
import ui.layout.Arrangement;

import app.ui.mapping.UiCallbackHandler;

public final class PageContentLambda implements Function2 {
	public final int caseIndex;
	public final List items;
	/**
	 * Case 0 reads a WellbeingTimerOption from state for the picker's selection and passes state
	 * to StateSetter. The default case passes state to UiCallbackHandler.
	 */
	public final MutableState state;

	public PageContentLambda(List items, MutableState state, int caseIndex) {
		this.caseIndex = caseIndex;
		this.items = items;
		this.state = state;
	}

	@Override
	public final Object invoke(Object composer, Object value) {
		Unit unit = Unit.INSTANCE;
		Object empty = Composer.Companion.getEmpty();
		MutableState state = this.state;
		Modifier.Companion modifierCompanion = Modifier.Companion;

		switch (caseIndex) {
			case 0 -> {
				Composer composer1 = (Composer) composer;

				// Under Compose's changed-flag encoding, low bits equal to 2 mean nothing changed.
				// With a skipping composer the group is skipped and its last output stays. For
				// example, value 2 skips when skipping is true, while 0 or 1 always composes.
				if ((((Number) value).intValue() & 3) == 2 && composer1.getSkipping()) {
					composer1.skipToGroupEnd();
				} else {
					Modifier modifier = modifierCompanion;
					modifier = SizeKt.fillMaxWidth(modifier, 1.0F);

					WellbeingTimerOption state2 = (WellbeingTimerOption) state.getValue();
					long timeout = AppTheme.current(composer1).getValue();

					composer1.startReplaceGroup(-1330234527);
					// On first composition the slot holds the Composer.Companion empty sentinel,
					// so a ModuleConfigurator(25) is stored. Later recompositions get the same
					// instance back.
					Object slot = composer1.rememberedValue();
					if (slot == empty) {
						slot = new ModuleConfigurator(25);
						composer1.updateRememberedValue(slot);
					}
					Function1 onSelect = (Function1) slot;

					composer1.endReplaceGroup();
					composer1.startReplaceGroup(-1330231795);
					slot = composer1.rememberedValue();
					if (slot == empty) {
						// This is remembered without a key, so it stays bound to the state
						// captured on first composition.
						slot = new StateSetter(1, state);
						composer1.updateRememberedValue(slot);
					}
					Function2 onSelectionChanged = (Function2) slot;

					composer1.endReplaceGroup();
					composer1.startReplaceGroup(-1330224405);
					slot = composer1.rememberedValue();
					if (slot == empty) {
						slot = new ModuleConfigurator(26);
						composer1.updateRememberedValue(slot);
					}
					Function1 impact = (Function1) slot;

					composer1.endReplaceGroup();
					// items is passed twice, for two separate wheelPicker parameters.
					WheelPickerKt.wheelPicker(modifier, onSelect, state2, onSelectionChanged, timeout, items, items, true, impact, false, composer1, 113249334, 512);
				}

				return unit;
			}

			default -> {
				Composer composer1 = (Composer) composer;

				if ((((Number) value).intValue() & 3) == 2 && composer1.getSkipping()) {
					composer1.skipToGroupEnd();
				} else {
					Modifier modifier = modifierCompanion;

					// padding(all) = the same padding on the four sides
					modifier = ComposeBridge.padding$default(modifier, Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding, 0, null);
					ColorHolder color = new ColorHolder(Dimens.color);
					Alignment alignment = Arrangement.DEFAULT;
					float spacing = Dimens.spacing;

					androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingInfo = ComposeBridge.spacedBy(spacing);
					androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingInfo2 = ComposeBridge.spacedBy(spacing);

					composer1.startReplaceGroup(1126138079);
					// Unlike the keyless remembers in case 0, this handler is rebuilt when items
					// changes by equality or state changes by instance. That keeps the handler on
					// the current list and state.
					boolean changed2 = composer1.changed(items);
					changed2 |= composer1.changedInstance(state);
					Object slot = composer1.rememberedValue();

					if (changed2 || slot == empty) {
						slot = new UiCallbackHandler(29, items, state);
						composer1.updateRememberedValue(slot);
					}

					Function1 onQueryChange = (Function1) slot;
					composer1.endReplaceGroup();

					SearchComposablesKt.SearchTextField(color, modifier, null, null, false, spacingInfo2, spacingInfo, null, false, onQueryChange, composer1, 1769520, 412);
				}

				return unit;

			}
		}
	}
}
