package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.ui11.ApplianceFields
import app.appliance13.ApplianceModel
import settings.ApplianceSettingsRepository
import app.appliance.model.Appliance
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import app.appliance17.ControlCommand
import app.favorite.Favorite
import favoritemapping.settingsChanged
import favoritemapping.toFavorite
import java.util.concurrent.CancellationException
import componentvalue.OptionKey
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import app.shortcut.SetAppProgramData
import shortcut.ShortcutError
import userselection.ApplianceFlag
import app.userselections.SendOptimisticUserSelectionsParam
import app.userselections.SendUserSelectionsPessimisticParam
import app.ui10.ApplianceUtils
import app.viewmodel2.FlowViewModel

/***
 * This use case applies the app favorite program to the current appliance.
 * If the appliance settings already resolve to the favorite, only the favorite program is saved.
 * Otherwise the favorite user selections are sent (optimistic and pessimistic use cases)
 * and on success the favorite program is saved in api.
 */
class SetAppProgramUseCase(
    val applianceRepository: FlowViewModel,
    val pessimisticSelectionsUseCase: SendUserSelectionsPessimisticUseCase,
    val commandApi: ApplianceSettingsRepository,
    val optimisticSelectionsUseCase: SendUserSelectionsOptimisticUseCase,
) : FlowEventHandler<Any, Any> {

    /**
     * Every exception, including the CancellationException thrown for a missing appliance or a
     * failed save, is caught and returned as Failure(ShortcutError) carrying the exception
     * message.
     */
    suspend fun setAppProgram(e: SetAppProgramData): OptionalValue {
        var result: OptionalValue
        try {
            val appliance =
                applianceRepository.state.getSelectedApplianceModel()
                    ?: throw CancellationException("appliance not found")

            val favorite = e.favorite.toFavorite()

            val updated = updateFavoriteProgram(appliance, favorite)

            // settingsChanged returning true makes this path save the favorite only and skip
            // sending any user selections.
            if (updated) {
                saveAppFavorite(appliance)
                return Success(Unit)
            }

            // Computed before sending, so it compares against the program name in the appliance
            // components as they are now.
            val programNameChanged = programNameChanged(appliance, favorite)

            val optParams = SendOptimisticUserSelectionsParam(
                appliance = appliance as Appliance,
                userSelections = ApplianceFlag.toUserSelections(favorite.applianceSettings)
            )
            // The optimistic send comes first; its return value is ignored, so only the
            // pessimistic result decides the outcome.
            optimisticSelectionsUseCase.sendUserSelections(optParams)

            val pessimisticParams = SendUserSelectionsPessimisticParam(
                appliance = appliance as Appliance,
                userSelections = ApplianceFlag.toUserSelections(favorite.applianceSettings),
                isProgramChanged = programNameChanged,
                shouldProceedWithObserver = { true },
                onProgramChangedSuccess = {
                    if (updateFavoriteProgram(appliance, favorite)) saveAppFavorite(appliance)
                }
            )
            result = pessimisticSelectionsUseCase.sendUserSelectionsAndWait(pessimisticParams)
            // A Failure from the pessimistic use case is rewrapped as a ShortcutError with the
            // same message; the cast assumes its error is an PelrovoError, and any other type
            // throws and is caught below.
            if (result is Failure) {
                val f = result as Failure
                val err = f.error as PelrovoError
                result = Failure(ShortcutError(err.message))
            } else if (result !is Success) {
                throw NoWhenBranchMatchedException()
            }

            // The favorite is saved only after a successful pessimistic send; a failed save throws
            // and turns this Success into a Failure.
            if (result is Success) {
                saveAppFavorite(appliance)
            }
            return result
        } catch (e: Exception) {
            return Failure(ShortcutError(e.message))
        }
    }

    suspend fun updateFavoriteProgram(
        appliance: ApplianceModel,
        favorite: Favorite,
    ): Boolean {
        // The favorite is mapped again with toFavorite before its settings are read.
        val applianceSettings = favorite.toFavorite().applianceSettings

        // build a favorite from the current appliance settings
        val model = ApplianceUtils.getApplianceModel(appliance.type)
        val before =
            Favorite(applianceSettings = appliance.shadow.settings)

        // resolve it and compare its settings with the requested favorite
        val after = model.resolveFavorite(before, appliance.id)
        val resolved = after.toFavorite()
        // Returns the result of settingsChanged between the requested settings and the settings
        // resolved from the current shadow.
        return settingsChanged(applianceSettings, resolved.applianceSettings)
    }

    override suspend fun handleEvent(eventData: Any): Any {
        return setAppProgram(eventData as SetAppProgramData)
    }

    suspend fun saveAppFavorite(appliance: ApplianceModel) {
        // save favorite program
        val response = commandApi.executeCommands(
            appliance.id,
            ControlCommand(
                key = OptionKey.SaveAppFavorite.key,
                newValue = "FAVORITE_1"
            )
        )
        // A rejected command throws, so callers never see a silent failed save.
        if (!response.success) {
            throw CancellationException("api failed")
        }
    }

    companion object {
        /**
         * Returns true only when the favorite has a non-empty Program value that differs from the
         * current program name. A missing program on either side counts as empty, so a favorite
         * with no Program key never reports a change.
         */
        fun programNameChanged(appliance: ApplianceModel, favorite: Favorite): Boolean {
            val component = ApplianceFields.getProgramName(appliance.properties as Map<String, Any>) ?: ""
            val programName = favorite.applianceSettings.filterIsInstance<app.appliance.settings.SettingItem>().find { it.selection == OptionKey.Program.key }?.value ?: ""
            return programName.isNotEmpty() && programName != component
        }
    }
}
