/*
 * Base for dialog effects holding a title key, a button label key and a click action. Subclasses
 * may pass null for the label and the action.
 */
package app.setup2;

import app.feed3.FeedAction;
import app.wellbeing.reducer.CareStoreEffect;
import app.api.TextKey;

public abstract class SetupDialogEffect implements CareStoreEffect {

	public final TextKey title;
	public final TextKey buttonLabel;
	public final FeedAction onClick;

	public SetupDialogEffect(TextKey title, TextKey buttonLabel, FeedAction onClick) {
		this.title = title;
		this.buttonLabel = buttonLabel;
		this.onClick = onClick;
	}
}
