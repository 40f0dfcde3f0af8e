/*
 * Dialog effect with a title key but no button label and no click action. Every instance equals
 * every other and all share one fixed hash, so the shared constant stands for them all.
 */
package app.setup2;

import app.feed3.FeedAction;
import app.api.Keys;
import app.api.TextKey;

public final class ApplianceHiddenEffect extends SetupDialogEffect {

	/**
	 * Only the title is set; the button label and the action are passed as null.
	 */
	public static final ApplianceHiddenEffect hideApplianceSuccess
			= new ApplianceHiddenEffect(
			Keys.keyOf("ProductSetup_HideAppliance_Success"),
			null, null
	);

	public ApplianceHiddenEffect(TextKey title, TextKey buttonLabel, FeedAction onClick) {
		super(title, buttonLabel, onClick);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ApplianceHiddenEffect)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 981611715;
	}

	public final String toString() {
		return "ApplianceHiddenEffect";
	}
}
