/*
 * Packs many small state-update and configuration lambdas into one class and picks the behavior
 * from the integer given at construction. Most cases cast the argument to a view state and return
 * a changed copy. Other cases set Compose semantics, navigation pop-up options or Ktor client
 * settings, then return Unit. Case 11 installs a case-14 instance as the HTTPS connection hook,
 * and case 12 configures JSON with a case-13 instance. An argument of the wrong type for the
 * chosen case fails with a ClassCastException.
 */
package app.remote

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.navigation.PopUpToBuilder
import app.appliance5.DishProgramAssistantViewState
import app.brightness.RangeBound as BrightnessLevel
import app.brightness.RangeBound
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.destination.Destination
import app.destination.StartDestination
import app.entry.Entry
import app.fan.HoodFanTimerViewState
import app.selection.SelectedItem2 as SelectedItem
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * caseId never changes for an instance, and any value not listed in invoke falls to the else
 * branch.
 */
class LambdaDispatcher(
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * The resolver argument is not stored; this constructor always gives the case-10 behavior,
     * which resolves labels through ResourceStrings.
     */
    constructor(label: LabelResolver) : this(10)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = o as MainViewState
                // Ends loading and re-enables both range and light changes, so
                // MainViewModel.hasChangedBounds and hasModeChanged can report differences again.
                return state.copy(
                    isLoading = false,
                    rangeChangeEnabled = true,
                    lightChangeEnabled = true,
                )
            }

            1 -> {
                val state = o as MainViewState
                val start = (state.timerRange.first as BrightnessLevel).value()
                val end = (state.timerRange.second as RangeBound).value()
                // Records the current range and light state as the applied ones, so later
                // comparisons in MainViewModel start from what is shown now.
                return state.copy(
                    appliedTimerRange = state.timerRange.copy(state.timerRange.first, state.timerRange.second),
                    appliedLightOn = state.lightOn,
                    startValue = start,
                    endValue = end,
                )
            }

            2, 3, 4 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.heading()
                return Unit
            }

            5 -> return Unit

            6 -> {
                val builder = o as PopUpToBuilder
                builder.saveState = true
                return Unit
            }

            7 -> {
                val state = o as DishProgramAssistantViewState
                return state.copy(isCompleted = true)
            }

            8 -> {
                val state = o as DishProgramAssistantViewState
                return state.copy(isOpen = true)
            }

            9 -> return DishProgramAssistantViewState()
            10 -> {
                val item = o as SelectedItem
                // Returns the localized string for the item's current key.
                return ResourceStrings.getString(item.value.current())
            }

            11 -> {
                val config = o as AndroidEngineConfig
                // The engine calls this new case-14 instance for each HTTPS connection.
                config.sslManager = LambdaDispatcher(14) as (HttpsURLConnection) -> Unit
                return Unit
            }

            12 -> {
                val config = o as Configuration
                // The Json instance is built by a case-13 instance, so these two cases must stay
                // in step.
                config.json(Json(builderAction = LambdaDispatcher(13) as JsonBuilder.() -> Unit))
                return Unit
            }

            13 -> {
                val builder = o as JsonBuilder
                // Decoding skips payload fields the model does not declare instead of failing, and
                // encoding leaves out null properties.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                return Unit
            }

            14 -> {
                // The platform's default certificate and host name checks stay in place.
                o as HttpsURLConnection
                return Unit
            }

            15 -> return HoodFanTimerViewState()
            16 -> {
                val state = o as HoodFanTimerViewState
                return state.copy(softAdapt = false)
            }

            17 -> {
                val state = o as HoodFanTimerViewState
                return state.copy(timerMode = false)
            }

            18, 19 -> return (o as HoodFanTimerViewState).copy(timerMode = true)

            20 -> {
                val entry = o as Entry
                return entry.value()
            }

            21, 22 -> {
                (o as SemanticsPropertyReceiver).role = Role.Button
                return Unit
            }

            23 -> return Unit
            24 -> return Unit
            25 -> {
                val destination = o as Destination
                // Returns a Boolean, true only for a StartDestination.
                return destination is StartDestination
            }

            26, 27, 28 -> {
                val builder = o as PopUpToBuilder
                // Keeps the destination named in popUpTo on the back stack.
                builder.inclusive = false
                return Unit
            }

            else -> {
                (o as SemanticsPropertyReceiver).contentDescription = ""
                return Unit
            }
        }
    }
}
