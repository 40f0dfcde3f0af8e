/*
 * Dialog effect whose shared constant pairs the SnackbarErr_ScanRouter_NotRouterQR title with an
 * Ok_Button label and the dismiss action. Equality and the hash ignore the fields.
 */
package app.setup2;

import app.feed3.FeedAction;
import app.api.Keys;
import app.api.TextKey;

public final class NotSupportedRouterQrScannedEffect extends SetupDialogEffect {

	/**
	 * Instances built with different keys or actions still equal this constant.
	 */
	public static final NotSupportedRouterQrScannedEffect notSupportedRouterQr
			= new NotSupportedRouterQrScannedEffect(
			Keys.keyOf("SnackbarErr_ScanRouter_NotRouterQR"),
			Keys.keyOf("Ok_Button"), DismissAction.INSTANCE
	);

	public NotSupportedRouterQrScannedEffect(TextKey title, TextKey buttonLabel, FeedAction onClick) {
		super(title, buttonLabel, onClick);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NotSupportedRouterQrScannedEffect)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 817303095;
	}

	public final String toString() {
		return "NotSupportedRouterQrScannedEffect";
	}
}
