/*
 * Supplies a fixed catalogue of reminder suggestions, each pairing a title key and a description
 * key from keyOf with a numeric string id and the appliance kinds it applies to. SuggestionBuilder
 * keeps the list in its mutable suggestions property: buildSuggestions returns that list when it
 * is non-empty and otherwise creates the catalogue, stores it and returns it. suggestionFlow wraps
 * one buildSuggestions call in a cold flow, so every collector triggers a call, and only a call on
 * an empty builder does the building. Errors come back as Failure values rather than thrown
 * exceptions.
 */
package app.routines

import app.api.keyOf
import app.appliance.model.ApplianceName
import app.automation.ReminderSuggestionItem
import app.support.Failure
import app.support.OneError
import app.support.Result
import app.support.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A non-empty list passed in, or assigned later, is returned as-is by buildSuggestions instead of
 * the built-in catalogue; an empty list makes the next call build it.
 */
class SuggestionBuilder(var suggestions: List<ReminderSuggestionItem> = emptyList()) {

    /**
     * On an empty builder this returns Success with the 19 built-in items; later calls return the
     * same stored list.
     */
    suspend fun buildSuggestions(): Result<List<ReminderSuggestionItem>, OneError> {
        // Short-circuits once a list is stored, so the catalogue is built at most once per builder
        // unless suggestions is reset to empty.
        if (suggestions.isNotEmpty()) {
            return Success(suggestions)
        }
        // Any exception thrown while creating the items, for example by keyOf, is captured here
        // instead of propagating to the caller.
        val result = runCatching {
            // Ids run from "1" to "19" in list order; each appliance list names the kinds a
            // suggestion is meant for, e.g. item "7" covers OVEN and DUAL_OVEN.
            val cachedSuggestions = listOf(
                ReminderSuggestionItem(keyOf("Suggestion_PickFloor"), keyOf("Suggestion_PickFloor_Desc"), "1", listOf(
                    ApplianceName.ROBOT)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_ResetRoom"), keyOf("Suggestion_ResetRoom_Desc"), "2", listOf(
                    ApplianceName.ROBOT)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_AttachMop"), keyOf("Suggestion_AttachMop_Desc"), "3", listOf(
                    ApplianceName.ROBOT)
                ),
                ReminderSuggestionItem(keyOf("Robot_TurnOn"), keyOf("Reminder_ControlRobot"), "4", listOf(
                    ApplianceName.ROBOT)
                ),
                ReminderSuggestionItem(keyOf("Robot_TurnOff"), keyOf("Reminder_ControlRobot"), "5", listOf(
                    ApplianceName.ROBOT)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_MoveAppliance"), keyOf("Suggestion_MoveAppliance_Desc"), "6", listOf(
                    ApplianceName.AIR_PURIFIER, ApplianceName.DEHUMIDIFIER,
                    ApplianceName.AIR_CONDITIONER)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_PreheatSheet"), keyOf("Suggestion_PreheatSheet_Desc"), "7", listOf(
                    ApplianceName.OVEN, ApplianceName.DUAL_OVEN)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_PreheatStone"), keyOf("Suggestion_PreheatStone_Desc"), "8", listOf(
                    ApplianceName.OVEN, ApplianceName.DUAL_OVEN)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_FillWater"), keyOf("Suggestion_FillWater_Desc"), "9", listOf(
                    ApplianceName.OVEN, ApplianceName.DUAL_OVEN)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_OpenWindows"), keyOf("Suggestion_OpenWindows_Desc"), "10", listOf(
                    ApplianceName.HOBS, ApplianceName.HOOD)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_CloseWindows"), keyOf("Suggestion_CloseWindows_Fan"), "11", listOf(
                    ApplianceName.HOBS, ApplianceName.HOOD)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_FoodExpiring"), keyOf("Suggestion_FoodExpiring_Desc"), "12", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_EatLeftovers"), keyOf("Suggestion_EatLeftovers_Desc"), "13", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_TurnOnIce"), keyOf("Suggestion_TurnOnIce_Desc"), "14", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_TurnOffIce"), keyOf("Suggestion_TurnOffIce_Desc"), "15", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_MarinatingDone"), keyOf("Suggestion_MarinatingDone_Desc"), "16", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_ClearOutFridge"), keyOf("Suggestion_ClearOutFridge_Desc"), "17", listOf(
                    ApplianceName.FRIDGE)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_Soaking"), keyOf("Suggestion_Soaking_Desc"), "18", listOf(
                    ApplianceName.WASHING_MACHINE, ApplianceName.WASHER_DRYER,
                    ApplianceName.TUMBLE_DRYER)
                ),
                ReminderSuggestionItem(keyOf("Suggestion_BringLaundry"), keyOf("Suggestion_BringLaundry_Desc"), "19", listOf(
                    ApplianceName.WASHING_MACHINE, ApplianceName.WASHER_DRYER,
                    ApplianceName.TUMBLE_DRYER)
                )
            )
            cachedSuggestions
        }
        // The non-local return leaves buildSuggestions immediately, so suggestions stays unchanged
        // and a later call tries the build again.
        result.onFailure { return Failure(OneError("getReminderSuggestions failed when fetching data")) }
        result.onSuccess { data ->
            data ?: return Failure(OneError("getReminderSuggestions data is null"))
            // Storing the result here is what makes the early return at the top apply on the next
            // call.
            suggestions = data
        }
        // Reached only after a successful build, so it returns the list just stored.
        return Success(suggestions)
    }

    /**
     * Each collection runs buildSuggestions once, emits its single result and then completes.
     */
    fun suggestionFlow(): Flow<Result<List<ReminderSuggestionItem>, OneError>> =
        flow {
            emit(buildSuggestions())
        }

}
