/*
 * A composable body, invoked with a Composer and a change mask, bound to one dehumidifier and its
 * ActionViewModel. The display-light branch reads the dehumidifier's model, light value and
 * interaction state. It builds a title, a description and scaffold parameters, then remembers a
 * toggle callback keyed on both bound instances. Finally it renders a tile through ManualList.
 */
package app.device.ui;

import app.actions2.ActionViewModel;
import app.appliance.model.CalneTec;
import app.enummap.AirQualityLightHelper;
import app.ui10.ManualList;
import app.ui10.MapCreationScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.listitem.ItemDescription;
import app.listitem.ItemTitle;
import app.listitem.ScaffoldParams;
import wellbeing.ConnectionStatus;
import wellbeing.EnableState;
import wellbeing.WellbeingDehumidifier;

/**
 * Variant 0 draws the power button (RemoteToggleButton); every other variant draws the display-light toggle.
 */
public final class ModeSelectorLambda implements Function2 {
	public final int variant;
	public final WellbeingDehumidifier dehumidifier;
	public final ActionViewModel viewModel;

	public ModeSelectorLambda(int i, ActionViewModel actionViewModel, WellbeingDehumidifier wellbeingDehumidifier) {
		this.variant = i;
		this.dehumidifier = wellbeingDehumidifier;
		this.viewModel = actionViewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		WellbeingDehumidifier wellbeingDehumidifier = this.dehumidifier;
		ActionViewModel actionViewModel = this.viewModel;
		switch (this.variant) {
			case 0:
				Composer composer = (Composer) obj;
				// Skip when nothing changed and the composer allows skipping.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					MapCreationScreens.RemoteToggleButton(wellbeingDehumidifier, actionViewModel, composer, 0);
				}
				return Unit.INSTANCE;
			default:
				Composer composer2 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
					composer2.skipToGroupEnd();
				} else {
					// z is true whenever the interaction state is anything other than Enabled; z3
					// below repeats the same test for ScaffoldParams.
					boolean z = wellbeingDehumidifier.getDisplayLightInteractionState() != EnableState.Enabled;
					AirQualityLightHelper airQualityLightHelper = AirQualityLightHelper.INSTANCE;
					CalneTec calneTec = wellbeingDehumidifier.getCalneTec();
					// When CalneTec is null, a null model is passed to both helper lookups instead
					// of failing.
					ItemTitle itemTitle = new ItemTitle(airQualityLightHelper.getAirQualityLightHeader(calneTec != null ? calneTec.getModel() : null));
					String airQualityLightBody = airQualityLightHelper.getAirQualityLightBody(calneTec != null ? calneTec.getModel() : null);
					ItemDescription itemDescription = new ItemDescription(airQualityLightBody);
					// The toggle shows as on only when the display light value equals
					// ConnectionStatus.ON.
					boolean z2 = wellbeingDehumidifier.getDisplayLight().getValue() == ConnectionStatus.ON;
					boolean z3 = wellbeingDehumidifier.getDisplayLightInteractionState() != EnableState.Enabled;
					composer2.startReplaceGroup(-1904856360);
					// Uses | rather than ||, so both changedInstance checks run on every pass.
					boolean changed = composer2.changedInstance(actionViewModel) | composer2.changedInstance(wellbeingDehumidifier);
					Object remembered = composer2.rememberedValue();
					// The callback is rebuilt only when either bound instance has changed or
					// nothing has been remembered yet; otherwise the same Function1 is reused
					// across recompositions.
					if (changed || remembered == Composer.Companion.getEmpty()) {
						remembered = new SettingCallbacks(5, actionViewModel, wellbeingDehumidifier);
						composer2.updateRememberedValue(remembered);
					}
					Function1 onToggle = (Function1) remembered;
					// Pairs with the startReplaceGroup above, and the remember calls must stay
					// between the two.
					composer2.endReplaceGroup();
					ScaffoldParams scaffoldParams = new ScaffoldParams(z2, z3, null, onToggle, 12);
					ManualList.renderTile(null, z, null, itemTitle, itemDescription, null, null, null, null, scaffoldParams, false, null, null, composer2, 0, 0, 7653);
				}
				return Unit.INSTANCE;
		}
	}
}
