/*
 * Builds analytics events for app screens. The constructor maps a numeric screen id to a name,
 * which is passed to BaseCommandHandler and kept in screenName. Instance events use screenName,
 * while the companion's helpers build events from appliance state or add error parameters to a
 * caller's map.
 */
package app.tracking.screens

import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType
import cleaning.ApplianceWrapper
import cleaning.Fit
import app.command.BaseCommandHandler
import app.ui10.toOnOff
import app.ui9.StringFormat
import app.ui11.ApplianceNavigation
import wellbeing.ConnectionStatusLevel
import wellbeing.WellbeingPurifierError

/**
 * Ids 1 to 5 map to fixed names, and any other id, including 0 or a negative one, falls to the
 * Meatball name.
 */
abstract class ScreenEvent(screenId: Int) :
    BaseCommandHandler(
        when (screenId) {
            1 -> "Home.HomePage"
            2 -> "Routine.Add"
            3 -> "Routine.Edit"
            4 -> "Task.Add"
            5 -> "Task.Edit"
            else -> "Meatball_[applianceCode]"
        }
    ) {

    // Task screens carry the appliance code placeholder in their name.
    val screenName = when (screenId) {
            1 -> "Home.HomePage"
            2 -> "Routine.Add"
            3 -> "Routine.Edit"
            // For id 4 the base class receives "Task.Add", but screenName becomes
            // "Task.Add.[applianceCode]", so the two names differ for ids 4 and 5.
            4 -> "Task.Add".plus(".[applianceCode]")
            5 -> "Task.Edit".plus(".[applianceCode]")
            else -> "Meatball_[applianceCode]"
        }

    // The same screenName fills both screen_name and screen_class.
    fun foodLibraryEvent(): AnalyticsEvent =
        AnalyticsEvent(
            4,
            "Guides_FoodLibrary",
            mapOf(
                "screen_name" to screenName,
                "screen_class" to screenName,
            )
        )

    companion object {
        /**
         * Adds the error code and filter type to [dataMap] when [errors] contains an active error.
         */
        fun putErrorAndFilterParams(
            dataMap: LinkedHashMap<String, String>,
            errors: List<WellbeingPurifierError>?,
            filterType: Int?,
        ) {
            // If errors is null or has no Active entry, the map is left untouched. Only the first
            // Active error is reported.
            if (errors == null) return
            val activeError = errors.firstOrNull { it.state == ConnectionStatusLevel.Active }
                ?: return
            dataMap["ERROR_CODE"] = activeError.id.errorCode()
            // A null filterType is written as the text "null".
            dataMap["Filter_Type"] = filterType.toString()
        }

        // The name is "PN_campaign_" followed by the tile key, an underscore and the category
        // code. For key K and code C, that gives "PN_campaign_K_C".
        fun campaignEvent(applianceType: ApplianceType, screenName: TileProvider): AnalyticsEvent =
            AnalyticsEvent(
                6,
                StringFormat.concat(
                    "PN_campaign_",
                    screenName.key(),
                    "_",
                    applianceType.category().code(),
                ),
                null,
            )

        fun meatballVoiceEvent(selectedAppliance: ApplianceWrapper): AnalyticsEvent {
            val applianceType = selectedAppliance.applianceType
            // Voice-mode types are muted when fit is Mute. For WellbeingGordias, only voiceVolume
            // equal to 0 counts, so a null dockStatus means not muted.
            val muted = when {
                applianceType.supportsVoiceMode() ->
                    selectedAppliance.fit == Fit.Mute
                applianceType == ApplianceType.WellbeingGordias ->
                    selectedAppliance.dockStatus?.voiceVolume == 0
                else -> false
            }

            val event = AnalyticsEvent(
                4,
                "Meatball_VoiceMessage_RVC",
                mapOf(
                    Pair("Mute", toOnOff(muted)),
                    Pair("Language", selectedAppliance.language ?: ""),
                )
            )

            // The built event is passed to applyApplianceCode with the selected appliance before
            // it is returned.
            ApplianceNavigation.applyApplianceCode(
                event,
                selectedAppliance,
            )

            return event
        }
    }
}
