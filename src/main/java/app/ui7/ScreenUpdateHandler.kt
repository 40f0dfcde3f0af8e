/*
 * Applies one value from a UI control to a shared MutableState, with the index given at
 * construction choosing the branch that invoke runs. As a Function1<Any, Unit>, an instance can be
 * handed out as a (Any) -> Unit callback. A branch either stores the cast value directly, or casts
 * the current state to ConnectivityTrigger, SegmentedControlPageState or SliderControlPageState
 * and writes back a copy with chosen fields replaced. Several branches write the state twice in a
 * row, and each later write reads the result of the earlier one. A mismatched value or state type
 * throws ClassCastException.
 */
package app.ui7

import androidx.compose.runtime.MutableState
import app.segmented.ContentItem
import app.color.ColorValue

/**
 * The index is fixed per instance, and the type held in state must match the cast in the branch
 * that index selects.
 */
class ScreenUpdateHandler (
    val index: Int,
    val state: MutableState<Any?>
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (index) {
            0 -> {
                val vpn = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isVpn = vpn)
                println("Clicked on the switch $vpn")
            }
            1 -> {
                val background = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isBackground = background)
                println("Clicked on the switch $background")
            }
            2 -> {
                val background = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isBackground = background)
                println("Clicked on the switch $background")
            }
            3 -> {
                state.value = value as Boolean
            }
            4 -> {
                val disabled = value as Boolean
                state.value = (state.value as SegmentedControlPageState).copy(disabled = disabled)
            }
            5 -> {
                val size = value as ContentItem
                state.value = (state.value as SegmentedControlPageState).copy(size = size)
            }
            6 -> {
                val id = value as String
                state.value = (state.value as SegmentedControlPageState).copy(selectedTabId = id)
            }
            // The selected tab id is reset to "0" before numOfTabs changes. The second copy is
            // taken from the state the first write produced, so both changes are kept: passing 3
            // leaves selectedTabId "0" and numOfTabs 3.
            7 -> {
                val tabs = value as Int
                state.value = (state.value as SegmentedControlPageState).copy(selectedTabId = "0")
                state.value = (state.value as SegmentedControlPageState).copy(numOfTabs = tabs)
            }
            8 -> {
                val type = value as ContentType
                state.value = (state.value as SegmentedControlPageState).copy(itemsType = type)
            }
            9 -> {
                val id = value as String
                state.value = (state.value as SegmentedControlPageState).copy(selectedTabId = id)
            }

            10 -> {
                val isChecked = value as Boolean
                state.value = (isChecked)
            }
            11 -> {
                val withLabels = value as Boolean
                state.value = (state.value as SliderControlPageState).copy(withLabels = withLabels)

            }
            12 -> {
                val disabled = value as Boolean
                state.value = (state.value as SliderControlPageState).copy(disabled = disabled)
            }
            // Setting the value to null clears sliderData, and turning it back on installs a fresh
            // ColorValue rather than restoring the old one. In the argument order branch 14 uses
            // (position, rangeStart, rangeEnd, steps), the default is position 0 in a 0 to 1 range
            // with 0 steps.
            13 -> {
                val isNull = value as Boolean
                state.value = if (isNull) {
                    (state.value as SliderControlPageState).copy(sliderData = null)
                } else {
                    (state.value as SliderControlPageState).copy(
                        sliderData = ColorValue(0f, 0f, 1f, 0)
                    )
                }
                // valueIsNull is written in a second step on top of the sliderData change, which
                // keeps the two fields in agreement.
                state.value = (state.value as SliderControlPageState).copy(valueIsNull = isNull)
            }
            // Only the position is replaced; the range and steps carry over from the existing
            // data. While sliderData is null, the move has no effect and sliderData stays null.
            14 -> {
                val pos = value as Float
                val data = (state.value as SliderControlPageState).sliderData
                state.value = (state.value as SliderControlPageState).copy(
                    sliderData = if (data != null) ColorValue(pos, data.rangeStart, data.rangeEnd, data.steps) else null
                )
            }
            // Keeps the raw text and a parsed float side by side. "2.5" gives 2.5f, while text
            // that does not parse, such as "abc", gives 0f and the text is still stored as typed.
            15 -> {
                val text = value as String
                state.value = (state.value as SliderControlPageState).copy(sliderPositionText = text)
                state.value = (state.value as SliderControlPageState).copy(sliderPosition = text.toFloatOrNull() ?: 0f)
            }
            16 -> {
                // Branches 16 to 19 store the typed strings as they are; no conversion to numbers
                // happens here.
                val min = value as String
                state.value = (state.value as SliderControlPageState).copy(minValue = min)
            }
            17 -> {
                val max = value as String
                state.value = (state.value as SliderControlPageState).copy(maxValue = max)
            }
            18 -> {
                val step = value as String
                state.value = (state.value as SliderControlPageState).copy(stepValue = step)
            }
            19 -> {
                val labelSuffix = value as String
                state.value = (state.value as SliderControlPageState).copy(labelSuffix = labelSuffix)
            }
            20 -> {
                // sliderIndex takes an Int, unlike the Float position handled in branch 14.
                val currentPosition = value as Int
                state.value = (state.value as SliderControlPageState).copy(sliderIndex = currentPosition)
            }
            // Branches 21 to 27 store a Boolean directly and branch 28 an Int, replacing whatever
            // the state held.
            21 -> {
                val checked = value as Boolean
                state.value = checked
            }
            22 -> {
                val checked = value as Boolean
                state.value = checked
            }
            23 -> {
                val checked = value as Boolean
                state.value = checked
            }
            24 -> {
                val checked = value as Boolean
                state.value = checked
            }
            25 -> {
                val checked = value as Boolean
                state.value = checked
            }
            26 -> {
                val checked = value as Boolean
                state.value = checked
            }
            27 -> {
                val checked = value as Boolean
                state.value = checked
            }
            28 -> {
                val checked = value as Int
                state.value = checked
            }
            else -> {
                val checked = value as String
                state.value = checked
            }
        }
    }
}
