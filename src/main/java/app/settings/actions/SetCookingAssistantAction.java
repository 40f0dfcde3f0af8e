/*
 * Calls one of two setting-item composables again, using the arguments captured at construction.
 * caseIndex 0 casts dehumidifier to items.ToggleSetting and calls DescriptionSettingItem. Any
 * other index casts it to appliance.ApplianceFeature and calls TitledTextField, so the stored
 * object must match the index or the cast throws.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui10.AddLocationScreenKt;
import app.ui10.ScreenContent2;


import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetCookingAssistantAction implements Function2 {
    public final int caseIndex;

	public final Modifier modifier;
	public final Object dehumidifier;
	public final String label;
	public final String description;

	public final Function1 onAction;
	public final int flags;

	/**
	 * appliance is stored as label and shop as description.
	 */
	public SetCookingAssistantAction(Modifier modifier, Object dehumidifier, String appliance, String shop, Function1 onAction, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
		this.modifier = modifier;
		this.dehumidifier = dehumidifier;
		this.label = appliance;
		this.description = shop;
		this.onAction = onAction;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object value) {
		switch (caseIndex) {
			case 0 -> {
				Composer composer1 = (Composer) composer;
				// This dereferences the second argument so that a null throws. Its value is
				// otherwise ignored.
				value.getClass();

				// Bit 0 is set on the stored flags before updateChangedFlags converts them for the
				// call.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				AddLocationScreenKt.DescriptionSettingItem(modifier, (items.ToggleSetting) dehumidifier, label, description, onAction, composer1, flags);
				return Unit.INSTANCE;
			}

			default -> {
				Composer composer1 = (Composer) composer;
				value.getClass();

				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				ScreenContent2.TitledTextField(modifier, (appliance.ApplianceFeature) dehumidifier, label, description, onAction, composer1, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
