package appliance.oven;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Lock states; UNKNOWN is the fallback value.
 */
public enum LockState {

	ENABLED,

	NOT_SAFETY_RELEVANT_ENABLED,

	DISABLED,

	TEMPORARY_LOCKED,

	UNKNOWN;

	private static final a_2 entries = w4_2.c(LockState.values());

	/**
	 * Companion is a RemoteControlStateParser.
	 */
	public static final RemoteControlStateParser Companion = new RemoteControlStateParser();

}
