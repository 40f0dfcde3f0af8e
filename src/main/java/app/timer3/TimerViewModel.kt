/*
 * Holds the timer screen's state for one appliance and timer id, with its collaborators resolved
 * from Koin. Construction launches the start handler and the tick collector. showError writes a
 * message into the message state and then dispatches an event.
 */
package app.timer3

import app.appliance24.StateCollector2 as StateCollector
import app.api.Keys
import app.message.MessageStyle
import app.appliance25.ApplianceFlowFactory
import app.appliance25.CommandRunner
import app.appliance25.FilterEventTracker
import app.setup2.ApplianceState
import app.payments.ops.ProgramStateMapper
import core.TextResolver
import checkout.StatefulViewModel4 as StatefulViewModel
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TimerViewModel(
    appliance: ApplianceState,
    @JvmField
    val timerId: String
) : StatefulViewModel<ScreenFlowState>(ScreenFlowState(), appliance), KoinComponent
{

    @JvmField
    val textResolver: TextResolver = get()

    /** The text resolver ([textResolver]) under the name the hood's timer reducer reads. */
    val resourceProvider: TextResolver get() = textResolver

    @JvmField
    val timerRepository: ApplianceFlowFactory = get()

    @JvmField
    val timerStateUseCase: CommandRunner = get()

    @JvmField
    val otaRepository: FilterEventTracker = get()

    @JvmField
    val analyticsRepo: StateCollector = get()

    init {
        // Kotlin runs the property initializers above before this block, so both handlers see the
        // resolved repository and command runner.
        launchInScope(TimerStartHandler(this))

        launchInScope(TimerTickCollector(this))
    }

    fun showError(message: String? = null, style: MessageStyle = MessageStyle.ERROR) {
        messageState.update {
            // An empty message falls back to the generic save failure text
            var text = if (message != null && message.length != 0) message else null
            // For example, showError("") and showError() both end with the resolved
            // snackbar_save_failed text and the ERROR style.
            if (text == null) {
                text = textResolver.resolve(Keys.textKey("snackbar_save_failed"))
            }
            it.copy(message = text, style = style)
        }

        val errorEvent = ProgramStateMapper(13)
        dispatch(errorEvent)
    }

}
