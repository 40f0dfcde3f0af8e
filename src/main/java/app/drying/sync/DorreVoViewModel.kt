package app.drying.sync

import app.appliance.model.ApplianceType
import app.coroutine5.JobHandle
import app.config8.Dispatcher
import app.device.ContourLookupTables
import app.device.DescribedLabel
import app.device.DurationStyle
import app.device.TimeFormatter
import app.di4.ApplianceFormatter
import app.stepper.StepperLogger
import app.ac.commands.ApplianceCommandSender
import app.talrolin.DorreVoConfig
import appliance.config.TimeUnit as VolumeUnit
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.FetchDorreVoTimesUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.GetDorreVoConfigUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import app.state.ApplianceState
import care2.ApplianceFlowFactory

// ViewModel for the DorreVo screen
class DorreVoViewModel(
    dispatcher: Dispatcher,
    val getDorreVoConfigUseCase: GetDorreVoConfigUseCase,
    val fetchDorreVoTimesUseCase: FetchDorreVoTimesUseCase,
    val applianceRepository: ApplianceFlowFactory,
    val sendDorreVoToDryerUseCase: SendDorreVoToDryerUseCase,
    val dorreVoRepository: ApplianceCommandSender,
    val timeFormatter: TimeFormatter,
    val dorreVoConfigRepository: ApplianceFormatter,
    val commandDataMapper: StepperLogger,
) : StatefulViewModel<DorreVoViewState>(
        DorreVoViewState(
            resources =
                DorreVoResources(
                    remainingTime = null,
                    washerName = null,
                    dryerName = null,
                    washingValue = null,
                    washerDisplayedValue = null,
                    dryingValue = null,
                ),
            commandData =
                DorreVoCommandData(
                    wmApplianceId = null,
                    tdApplianceId = null,
                ),
            viewType = null,
            commandToDryerProgress = false,
            canSendDorreVo = false,
        ),
        dispatcher,
    ) {
    /**
     * Set outside the constructor; reading any of these lateinit properties before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackTarget: JobHandle
    lateinit var feedbackSink: JobHandle
    lateinit var feedbackSource: JobHandle
    lateinit var currentDorreVoConfig: DorreVoConfig
    lateinit var dorreVoTimeState: ApplianceType

    /**
     * Starts the washer-to-dryer sync: reads the DorreVo config of the selected appliance, keeps it
     * ([currentDorreVoConfig]) and its washer and dryer ids (the state's command data) and, where
     * DorreVo is supported, fetches the DorreVo times, which the times use case puts into the
     * appliance in the app state. A failed read leaves the state as it is.
     */
    fun startSync() {
        launchInScope {
            val config = (getDorreVoConfigUseCase.handleEvent(Unit) as? app.flow12.Success)?.value as? DorreVoConfig
                ?: return@launchInScope
            currentDorreVoConfig = config
            setState { state ->
                state.copy(commandData = state.commandData.copy(wmApplianceId = config.wmApplianceId, tdApplianceId = config.tdApplianceId))
            }
            if (config.isSupported) {
                fetchDorreVoTimesUseCase.handleEvent(config)
            }
        }
    }
    /**
     * The formatter is static and takes the view model explicitly, so callers can use its
     * timeFormatter without an instance method.
     */
    companion object {
        // Shows "-" unless a remaining time is known, the washer is active and not paused
        @JvmStatic
        fun formatRemainingTime(
            vm: DorreVoViewModel,
            remainingTime: Long?,
            isPaused: Boolean?,
            washerApplianceState: ApplianceState,
        ): DescribedLabel =
            if (remainingTime != null && washerApplianceState.isActive() && isPaused != true) {
                    // The remaining time is passed as seconds and shown as an abbreviated duration
                    // in minutes.
                    ContourLookupTables.formatDurationValue(vm.timeFormatter, remainingTime, VolumeUnit.SECOND, VolumeUnit.MINUTE, DurationStyle.Abbreviated)
                } else DescribedLabel(value = "-", description = "")

    }
}
