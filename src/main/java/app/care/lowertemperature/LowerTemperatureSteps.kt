package app.care.lowertemperature

import app.appliance27.ChangeProgramTemperatureParams
import app.connectivity2.StorageMode
import app.flow12.OptionalValue
import appliance.clean.CommandQueue
import appliance.clean.DelayStartSetting
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ChangeProgramTemperatureUseCase
import com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases.ResumeProgramTemperatureUseCase

// What the lower-temperature screen's handlers (ApplianceSetupHandler: resume, TemperatureChangeHandler:
// change) read of its view model, under the names they read them by.

/**
 * The steps of the lower-temperature screen's state: [ConfirmChanged] while a change is on its
 * way, [Success] and [Reset] when it ended (well or not), [ResumeLoading] while the previous
 * temperature is being restored and [ResumeSuccess] once it is.
 */
enum class AdditionalLiquidInfo : (LowerTemperatureViewState) -> LowerTemperatureViewState {
    ConfirmChanged {
        override fun invoke(state: LowerTemperatureViewState) = LowerTemperatureViewState(true, state.isLoadingPreviousCommand)
    },
    Success {
        override fun invoke(state: LowerTemperatureViewState) = LowerTemperatureViewState(false, state.isLoadingPreviousCommand)
    },
    Reset {
        override fun invoke(state: LowerTemperatureViewState) = LowerTemperatureViewState(false, state.isLoadingPreviousCommand)
    },
    ResumeLoading {
        override fun invoke(state: LowerTemperatureViewState) = LowerTemperatureViewState(state.isLoading, true)
    },
    ResumeSuccess {
        override fun invoke(state: LowerTemperatureViewState) = LowerTemperatureViewState(state.isLoading, false)
    },
}

/**
 * The delay start the user had chosen when the lower-temperature nudge was evaluated
 * (appliance.nudge.CareLowerTempNudge keeps it in memory under this key); null when none.
 */
fun CommandQueue.delayStartSetting(): DelayStartSetting? =
    storage.getCache(StorageMode.Memory, "LOWER_TEMPERATURE_NUDGE_DELAY_START_VALUE_CACHE", DelayStartSetting::class, false)
        ?.value as? DelayStartSetting

/** Changes the program temperature ([ChangeProgramTemperatureUseCase.changeProgramTemperature]). */
suspend operator fun ChangeProgramTemperatureUseCase.invoke(params: ChangeProgramTemperatureParams): OptionalValue =
    changeProgramTemperature(params)

/** Restores the program temperature ([ResumeProgramTemperatureUseCase.resumeProgramTemperature]). */
suspend operator fun ResumeProgramTemperatureUseCase.invoke(params: ChangeProgramTemperatureParams): OptionalValue =
    resumeProgramTemperature(params)
