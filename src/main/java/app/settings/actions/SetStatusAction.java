/*
 * Draws a switch tile for one dehumidifier setting: caseIndex 0 shows the UI lock mode and any
 * other index shows the ionizer. Each branch wraps title and description in ItemTitle and
 * ItemDescription. It then builds ScaffoldParams from the setting's current value and interaction
 * state, with onAction as the handler, and passes everything to ContentRendererKt.renderTile. The
 * dehumidifier is read at composition time.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listitem.ItemDescription;
import app.listitem.ItemTitle;
import app.listitem.ScaffoldParams;

import wellbeing.DisplayState;
import wellbeing.EnableState;
import wellbeing.OnOffState2;
import wellbeing.WellbeingDehumidifier;

import app.ui10.ContentRendererKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class SetStatusAction implements Function2 {
    public final int caseIndex;

    public final WellbeingDehumidifier dehumidifier;
    public final String title;
    public final String description;

    public final Function1 onAction;

    public SetStatusAction(WellbeingDehumidifier dehumidifier, String title, String description, Function1 onAction, int caseIndex) {
        this.caseIndex = caseIndex;

        this.dehumidifier = dehumidifier;
        this.title = title;
        this.description = description;
        this.onAction = onAction;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (caseIndex) {
			case 0 -> {
				Composer composer = (Composer) obj;
				// Skips when the low two flag bits are 2 and the composer allows skipping, which
				// is the same test the other content lambdas use.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					WellbeingDehumidifier dehumidifier = this.dehumidifier;

					ItemTitle itemTitle = new ItemTitle(this.title);
					ItemDescription itemDescription = new ItemDescription(this.description);

					// enabled and enabled2 come from the same test. For example,
					// EnableState.Enabled yields false, and every other interaction state yields
					// true.
					boolean enabled = dehumidifier.getUiLockModeInteractionState() != EnableState.Enabled;
					// The switch shows on only when the lock mode is exactly DisplayState.On.
					boolean value = dehumidifier.getUiLockMode() == DisplayState.On;
					boolean enabled2 = dehumidifier.getUiLockModeInteractionState() != EnableState.Enabled;

					ScaffoldParams properties = new ScaffoldParams(value, enabled2, null, onAction, 12);

					ContentRendererKt.renderTile(null, enabled, null, itemTitle, app.listitem.ItemDescriptions.supportingContentOf(itemDescription), null, null, null, null, properties, false, null, null, composer, 0, 0, 7653);
				}
				return Unit.INSTANCE;
			}

			default -> {
				Composer composer = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					WellbeingDehumidifier dehumidifier = this.dehumidifier;
					// The ionizer branch applies the same not-Enabled rule, this time to
					// getIonizerInteractionState.
					boolean enabled = dehumidifier.getIonizerInteractionState() != EnableState.Enabled;

					ItemTitle itemTitle = new ItemTitle(this.title);
					ItemDescription itemDescription = new ItemDescription(this.description);

					boolean enabled1 = dehumidifier.getIonizerInteractionState() != EnableState.Enabled;
					// The switch is checked only when getIonizer() equals OnOffState2.On. onAction
					// is the fourth ScaffoldParams value, as in case 0.
					ScaffoldParams onOffSwitchProperties = new ScaffoldParams(dehumidifier.getIonizer() == OnOffState2.On, enabled1, null, onAction, 12);

					ContentRendererKt.renderTile(null, enabled, null, itemTitle, app.listitem.ItemDescriptions.supportingContentOf(itemDescription), null, null, null, null, onOffSwitchProperties, false, null, null, composer, 0, 0, 7653);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
