package app.settings6;

import app.status.RequestStatus;

// Maps enum ordinals to the case indices of a switch statement.
public abstract class ErrorSwitchMap {
	public static final int[] $SwitchMap$app$status$RequestStatus;

	static {
		int[] ordinals = new int[RequestStatus.values().length];
		try {
			ordinals[RequestStatus.ERROR.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		// Positions for values other than ERROR stay 0, so a switch on this map reaches only its
		// default there.
		$SwitchMap$app$status$RequestStatus = ordinals;
	}
}
