/*
 * Single-instance setup intent that logs with an empty summary and an analytics event list built
 * from the text "Saved network selected".
 */
package app.setup2;

import java.util.List;

import logs.LoggableAction;
import util.common.CommonHelpers;

public final class SavedNetworkSelected extends SetupIntent implements LoggableAction {

	public static final SavedNetworkSelected instance = new SavedNetworkSelected();

	@Override
	public final String getSummary() {
		return new String();
	}

	@Override
	public final List getAnalyticsEvents() {
		return CommonHelpers.eventList("Saved network selected", null, null, false, 30);
	}
}
