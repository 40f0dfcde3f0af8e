package app.appliance21

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity2.LabelResolver
import app.help.HelpAction
import app.support.FailureOutcome
import app.support.OneError
import app.support.Suspendable
import app.checkout.models.CommandError
import app.timer2.StopResetCommand
import appliance.oven.CavityPosition
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The oven's expanded hero view: it keeps the appliance the screen shows, turns off a cavity's
 * alarm ([TurnOffCoroutine]) and passes each chosen help action with its cavity on [mutableEvents].
 */
class OvenViewModel(savedState: SavedStateHandle) : ViewModel(), KoinComponent {

    val applianceId: String? = savedState.get<String>("applianceId")

    val labelResolver: LabelResolver = get()

    val alarmStore: OvenAlarmStore = OvenAlarmStore(get())

    /** The one-shot message the screen shows (a failed turn-off). */
    val messageViewModel: OvenMessages? = OvenMessages()

    /** The appliance the screen shows; null until one is known. */
    var activeAppliance: String? = applianceId

    /** Set while a turn-off runs, so a second tap does not start another. */
    val isStoppingAlarm: MutableState<Boolean> = mutableStateOf(false)

    /** The same flag, as [TurnOffCoroutine] clears it. */
    val editFlag: MutableState<Boolean> get() = isStoppingAlarm

    val boostEnabled: MutableState<Boolean> = mutableStateOf(false)

    /** A route the screen navigates to once, then clears. */
    val pendingRoute: MutableState<String?> = mutableStateOf(null)

    val mutableEvents: MutableSharedFlow<Pair<HelpAction, CavityPosition>> = MutableSharedFlow()

    fun turnOffAlarm(cavityPosition: CavityPosition) {
        if (isStoppingAlarm.value || activeAppliance == null) return
        isStoppingAlarm.value = true
        viewModelScope.launch { TurnOffCoroutine(this@OvenViewModel, cavityPosition)() }
    }
}

/** Stops a cavity's finished program (and so its alarm) with the STOPRESET command. */
class OvenAlarmStore(private val command: StopResetCommand) {
    suspend fun turnOff(applianceId: String?, cavityPosition: CavityPosition): Suspendable =
        if (applianceId == null) FailureOutcome(error = OneError(CommandError.START_STOP_FAILURE.name))
        else command.stopAndReset(applianceId, cavityPosition)
}

/** Holds the message the screen shows once. */
class OvenMessages {
    val message: MutableState<String?> = mutableStateOf(null)

    fun sendMessage(text: String) {
        message.value = text
    }
}
