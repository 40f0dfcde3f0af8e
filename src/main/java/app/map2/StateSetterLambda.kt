/*
 * Casts the incoming value to the type its kind expects, so a mismatched value throws
 * ClassCastException. Kind 0 and the fallback read state rather than write it. Kinds 11 and 18
 * ignore the value entirely, and kind 10 returns an effect result instead of Unit.
 */
package app.map2

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import co.HourOption
import app.account.ui.ZoneEditMode
import ui.animation.DisposableEffectResultImpl
import appliance.oven.HasTitle
import app.home2.TimerMode
import app.home2.TimerType
import app.screen2.FeatureType
import app.screens2.LocationScreens
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

// Each kind is a separate callback that mostly writes its argument into [state].
class StateSetterLambda(
    val kind: Int,
    val state: MutableState<Any>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Moves the camera directly, without animation, to the stored location at zoom 15
                // with tilt and bearing 0.
                val cameraState = value as CameraPositionState
                val newLocation = state.value as LatLng
                cameraState.position = CameraPosition(
                    newLocation,
                    15f,
                    0f,
                    0f
                )
                return Unit
            }

            // Each of these kinds stores the Boolean exactly as received.
            1, 3, 7, 9, 19, 21, 22, 27, 28 -> {
                val isEnabled = value as Boolean
                state.value = (isEnabled)
                return Unit
            }

            17 -> {
                // Only true triggers LocationScreens.setEnabled; false leaves state untouched.
                if (value as Boolean) {
                    LocationScreens.setEnabled(
                        state,
                        true
                    )
                }
                return Unit
            }

            2, 5, 6, 8, 23 -> {
                val input = value as String
                state.value = (input)
                return Unit
            }

            4 -> {
                val mode = value as ZoneEditMode
                state.value = (mode)
                return Unit
            }

            10 -> {
                // Returns a DisposableEffectResultImpl over state instead of writing to it.
                return DisposableEffectResultImpl(2, state)
            }

            11 -> {
                // Toggles the stored Boolean; the incoming value is not read.
                state.value = !(state.value as Boolean)
                return Unit
            }

            13 -> {
                // Stores a new Dp with the same value as the one received.
                val heightValue = (value as Dp).value
                state.value = (Dp(heightValue))
                return Unit
            }

            12 -> {
                val layoutCoordinates = value as LayoutCoordinates
                // This uses the system display metrics, not the composition's density. For
                // example, a 300 px height at density 2 becomes 150 dp.
                val height = layoutCoordinates.size.height
                // The pixel height is divided by the display density before being stored as a Dp
                // value.
                state.value = (Dp(height.toFloat() / Resources.getSystem().displayMetrics.density))
                return Unit
            }

            14 -> {
                val timerType = value as TimerType
                state.value = (timerType)
                return Unit
            }

            15 -> {
                val timerMode = value as TimerMode
                state.value = (timerMode)
                return Unit
            }

            16 -> {
                val titledItem = value as HasTitle
                state.value = (titledItem)
                return Unit
            }

            18 -> {
                // Always stores true; the value is ignored.
                state.value = (true)
                return Unit
            }

            20 -> {
                val featureType = value as FeatureType
                state.value = (featureType)
                return Unit
            }

            24 -> {
                val focusState = value as FocusState
                val isFocused = focusState.isFocused
                state.value = (isFocused)
                return Unit
            }

            25 -> {
                val index = value as Int
                state.value = (index)
                return Unit
            }

            26 -> {
                // Stores the opposite of the received value, so false becomes true.
                state.value = !(value as Boolean)
                return Unit
            }

            else -> {
                // Every kind not listed above lands here. It writes nothing and returns whether
                // the option's hour equals the stored option's hour; for example, hour 8 against a
                // stored 8 gives true.
                val option = value as HourOption
                val currentHour = (state.value as HourOption).hour
                return (option.hour == currentHour)
            }
        }
    }
}
