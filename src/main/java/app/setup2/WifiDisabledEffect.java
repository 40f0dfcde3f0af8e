/*
 * Dialog effect whose shared constant pairs the EnableWiFi_Hint title with a GotoSettings_Button
 * label and OpenSettingsAction. Equality ignores the fields.
 */
package app.setup2;

import app.feed3.FeedAction;
import app.api.Keys;
import app.api.TextKey;

public final class WifiDisabledEffect extends SetupDialogEffect {

	public static final WifiDisabledEffect wifiDisabled
			= new WifiDisabledEffect(
			Keys.keyOf("EnableWiFi_Hint"),
			Keys.keyOf("GotoSettings_Button"),
			OpenSettingsAction.INSTANCE
	);

	public WifiDisabledEffect(TextKey title, TextKey buttonLabel, FeedAction onClick) {
		super(title, buttonLabel, onClick);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WifiDisabledEffect)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// A fixed hash, consistent with equality that depends only on the type.
		return 1840040167;
	}

	public final String toString() {
		return "WifiDisabledEffect";
	}
}
