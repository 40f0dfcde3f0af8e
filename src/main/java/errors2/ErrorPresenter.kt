/*
 * Builds UI state for an appliance's errors by reducing each error string to its trailing E-code.
 * The first code that messageFor recognises becomes the shown message; otherwise a generic
 * service-needed message lists all codes. The getters use that message or fall back to the
 * appliance's normal status text.
 */
package errors2

import app.api.Keys
import appliance.ApplianceData
import app.care.cleaning.CareActionRunner
import app.appliance.model.StatusText as ApplianceStateUpdate
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import ui.state.UiState
import app.ui10.ApplianceHelpers
import app.ui10.MelroZaUtil
import app.ui10.NavDestination
import app.ui10.titleFor
import app.ui10.StatusBody as UiText
import errors2.getStatusBody

public class ErrorPresenter(context: LabelResolver, errorResponse: ApplianceData) : UiState {
    public val context: LabelResolver = context

    public val errorResponse: ApplianceData = errorResponse

    /**
     * Computed once at construction and placed after context and errorResponse, because property
     * initialisers run in declaration order and messageFor reads both.
     */
    public val error: ErrorMessage? = run {
        val errors = this.errorResponse.errors
        val destination = ArrayList<String>()
        for (element in errors) {
            // For "ZONE_E421" the pattern captures "E421"; entries without an underscore-E suffix
            // are dropped.
            val item = ErrorCodes.CODE_PATTERN.find(element)?.groupValues?.getOrNull(1)
            if (item != null) {
                destination.add(item)
            }
        }
        val codes = destination
        // The first code with a known message wins.
        var found: ErrorMessage? = null
        for (code in codes) {
            val m = messageFor(code)
            if (m != null) {
                found = m
                break
            }
        }
        if (found != null) {
            found
        } else {
            // Errors exist but no code was recognised, so the generic body lists every extracted
            // code. That list is empty if no entry matched the pattern.
            val hasErrors: Boolean = !this.errorResponse.errors.isEmpty()
            if (hasErrors) {
                ErrorMessage(text("Error_SomethingWentWrong_Title"), formatted("Error_ServiceNeededCode_Body", codes.joinToString(", ")))
            } else {
                // No errors at all gives null, which makes isReady false.
                null
            }
        }
    }

    private fun formatted(key: String, arg: String): String {
        return this.context.getFormattedString(Keys.keyOf(key), arg)
    }

    private fun text(key: String): String {
        return ResourceStrings.getString2(Keys.keyOf(key))
    }

    public override fun getAction(): UiText {
        return this.error?.description?.let { ApplianceStateUpdate(it) } ?: ApplianceHelpers.getStatusBody(this.context, this.errorResponse)
    }

    public override fun getSubtitle(): String {
        return this.error?.title ?: NavDestination.titleFor(this.context, this.errorResponse)
    }

    public override fun getTitle(): String {
        return this.error?.description ?: MelroZaUtil.statusMessage(this.context, this.errorResponse, CareActionRunner(22, this))
    }

    public override fun isReady(): Boolean {
        return this.error != null
    }

    // Codes look like "E" followed by a hexadecimal number.
    private fun messageFor(code: String): ErrorMessage? {
        // Only a code longer than one character that starts with E or e keeps the part after the
        // E; "E" alone gives null.
        val hex: String? = if (code.length > 1 && code.first().equals('E', ignoreCase = true)) code.substring(1) else null
        // Parsed as hexadecimal, so "E421" gives 0x421 = 1057, inside the first range. Non-hex
        // text gives null, which fails every check below and ends in null.
        val value: Int? = hex?.toIntOrNull(16)
        if (value in 1057..1062) {
            return ErrorMessage(text("Error_Hob_TooHot_Header"), text("Error_Hob_TooHot_Body"))
        }
        // "E518" parses to 1304 and takes this branch, keeping the raw code in the body.
        if (value == 1304 || value == 1319 || value == 1320 || value == 2225) {
            return ErrorMessage(text("Error_Appliance_FanNotWorking_Header"), formatted("Error_ServiceNeededCode_Body", code))
        }
        // For example, "E601" parses to 1537, the start of the first range.
        val isHobError: Boolean = value in 1537..1542 || value in 1553..1558 || value in 1569..1574 || value in 1617..1622 ||
                value in 1025..1030 || value in 1041..1046 || value in 1073..1078 || value in 1089..1094
        if (isHobError) {
            return ErrorMessage(text("Error_HobZoneError_Header"), formatted("Error_HobZoneError_Body", code))
        }
        if (value == 321 || value == 385) {
            return ErrorMessage(text("Appliance_Unavailable_Header"), text("Appliance_Unavailable_Body"))
        }
        // "E321" parses to 801, the lowest value of this last range.
        return if (value in 801..806) ErrorMessage(text("General_Status_Off"), formatted("Error_ElectricityUnstable_Taste_Body", code)) else null
    }
}
