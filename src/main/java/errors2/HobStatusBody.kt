package errors2

import app.api.Keys
import app.appliance.model.ConnectionState
import app.appliance.model.StatusText
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.ui10.ApplianceHelpers
import appliance.ApplianceData
import app.ui10.StatusBody

/**
 * The status line of a hob kept as the app's appliance model (the shape the error presenter holds),
 * in the order ApplianceHelpers.getStatusBody gives it for the hob screen's model: an unreachable
 * hob first, then a reported service error with its codes, then a hob that is on (no text) or off.
 */
internal fun ApplianceHelpers.getStatusBody(languageService: LabelResolver, applianceData: ApplianceData): StatusBody =
    when {
        applianceData.connectionState == ConnectionState.Disconnected ->
            StatusText(ResourceStrings.getString2(Keys.keyOf("Appliance_Unavailable_Body")))
        applianceData.errors.isNotEmpty() ->
            StatusText(languageService.getFormattedString(Keys.keyOf("Error_ServiceNeededCode_Body"), ErrorCodes.extractErrorCodes(applianceData)))
        applianceData.isApplianceOn -> StatusText("")
        else -> StatusText(ResourceStrings.getString2(Keys.keyOf("Status_Hob_Off_Body")))
    }
