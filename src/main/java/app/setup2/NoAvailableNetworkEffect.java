/*
 * Dialog effect whose shared constant pairs the SnackbarErr_ScanRouter title with an Ok_Button
 * label and the dismiss action. Equality looks only at the type.
 */
package app.setup2;

import app.feed3.FeedAction;
import app.api.Keys;
import app.api.TextKey;

public final class NoAvailableNetworkEffect extends SetupDialogEffect {

	/**
	 * An instance built with other keys still equals this constant and has the same hash.
	 */
	public static final NoAvailableNetworkEffect noAvailableNetwork
			= new NoAvailableNetworkEffect(
			Keys.keyOf("SnackbarErr_ScanRouter"),
			Keys.keyOf("Ok_Button"), DismissAction.INSTANCE
	);

	public NoAvailableNetworkEffect(TextKey title, TextKey buttonLabel, FeedAction onClick) {
		super(title, buttonLabel, onClick);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NoAvailableNetworkEffect)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1547720636;
	}

	public final String toString() {
		return "NoAvailableNetworkEffect";
	}
}
