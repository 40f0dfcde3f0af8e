/*
 * Callback that writes to two Compose states, with its behaviour chosen by kind. Most branches
 * cast the argument and the states to the types they expect and return Unit. Kinds 7, 11 and 12
 * instead return effect-result objects. Any cast mismatch throws ClassCastException.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.LifecycleOwner
import ui.animation.DisposableEffectResultImpl
import calendar.weekpicker.ShapeDayPickerItem
import app.connectivity2.LabelFormatter
import app.connectivity2.LabelResolver
import app.effects.EffectDisposer
import app.navigation.LifecycleStateObserver
import app.session.SessionState
import appliance.config.ValidationResult

// kind selects which update of the two states this callback performs
class StateSetter(
    @JvmField val primaryState: MutableState<Any?>,
    @JvmField val secondaryState: MutableState<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any {
    /**
     * This constructor ignores labels and fixes kind at 14.
     */
    constructor(labels: LabelResolver, primaryState: MutableState<Any?>, secondaryState: MutableState<Any?>) : this(primaryState, secondaryState, 14)

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kinds 0 and 1 store the string and reset the flag in secondaryState to false.
            0, 1 -> {
                primaryState.value = p1 as String
                secondaryState.value = false
                Unit
            }
            2, 3, 4, 5, 10 -> {
                // Only a true argument clears secondaryState; false leaves it as it was.
                val bool = p1 as Boolean
                primaryState.value = bool
                if (bool) secondaryState.value = false
                Unit
            }
            6 -> {
                val tappedItemID = p1 as String
                // Kind 6 flips the selection of every item whose dayName equals the tapped id and
                // stores a new list. It then inverts the boolean in secondaryState. For example,
                // with Mon selected and Tue not, tapping Tue leaves both selected.
                val currPickerItems = primaryState.value as List<ShapeDayPickerItem>
                primaryState.value = currPickerItems.map {
                    if (it.dayName == tappedItemID) {
                        ShapeDayPickerItem.withSelection(it, !it.isSelected)
                    } else {
                        it
                    }
                }
                secondaryState.value = (secondaryState.value as Boolean).not()
                Unit
            }
            7 -> {
                // Adds a LifecycleStateObserver to the owner's lifecycle and returns an
                // EffectDisposer built from that lifecycle and observer.
                val lifecycle = (primaryState.value as LifecycleOwner).lifecycle
                val lifecycleEventObserver = LifecycleStateObserver(1, secondaryState)
                lifecycle.addObserver(lifecycleEventObserver)
                EffectDisposer(5, lifecycle, lifecycleEventObserver)
            }
            8 -> {
                val index = p1 as Int
                primaryState.value = -1
                secondaryState.value = index
                Unit
            }
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Blank or null bounds are dropped. A min of 5 and a blank max gives the
                // description 5, and two blank bounds give an empty description.
                val currentMin = (primaryState.value as String?)?.takeUnless { it.isBlank() }
                val currentMax = (secondaryState.value as String?)?.takeUnless { it.isBlank() }
                val readableValue = listOfNotNull(currentMin, currentMax).joinToString(", ")
                receiver.contentDescription = readableValue
                Unit
            }
            11 -> {
                // The torch follows the boolean in secondaryState only when a camera is present.
                // With a null camera, nothing is toggled but a result is still returned.
                val camera = primaryState.value as androidx.camera.core.CameraControl?
                camera?.enableTorch(secondaryState.value as Boolean)
                DisposableEffectResultImpl(1, primaryState)
            }
            12 -> EffectDisposer(10, primaryState, secondaryState)
            13 -> {
                primaryState.value = p1 as String
                secondaryState.value = true
                Unit
            }
            14 -> {
                val result = p1 as ValidationResult?
                primaryState.value = LabelFormatter.format(result?.text)
                secondaryState.value = result != null && result.isError
                Unit
            }
            15 -> {
                primaryState.value = p1 as String
                secondaryState.value = null
                Unit
            }
            16 -> {
                val value = p1 as String
                primaryState.value = true
                secondaryState.value = value
                Unit
            }
            17 -> {
                primaryState.value = p1 as String
                secondaryState.value = null
                Unit
            }
            else -> {
                // Every kind not listed above, including negatives and values above 17, lands here
                // and needs a SessionState.
                val sessionState = p1 as SessionState
                // State is written only when activity has changed. Becoming active also clears
                // secondaryState, while becoming inactive leaves it unchanged.
                if ((primaryState.value as Boolean) != sessionState.isActive()) {
                    primaryState.value = sessionState.isActive()
                    if (primaryState.value as Boolean) {
                        secondaryState.value = false
                    }
                }
                Unit
            }
        }
    }
}
