/*
 * Setter callback that writes p1 into one MutableState, with caseIndex fixing what p1 must be. It
 * is either a String, ThermostatTab, Boolean or Float stored as is, or a Boolean that replaces one
 * flag of a PageState already held in the state. The casts use as, so a null or wrong-typed p1
 * throws before the state changes. Indices 29 and above, and negatives, take the Boolean branch.
 */
package app.spaces.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.device.ui.ThermostatTab
import app.feed.ui.PageState

class StateUpdater(val caseIndex: Int, val state: MutableState<Any?>) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Many cases repeat the same cast; the index only decides which type is checked.
        when (caseIndex) {
            0 -> {
                state.value = p1 as String
            }

            1 -> {
                state.value = p1 as ThermostatTab
            }
            2 -> {
                state.value = p1 as Boolean
            }

            3 -> {
                state.value = p1 as Boolean
            }

            4 -> {
                state.value = p1 as Boolean
            }

            5 -> {
                state.value = p1 as Boolean
            }

            6 -> {
                // Cases 6 to 11 read the current value back, so the state must already hold a
                // PageState. For example, p1 true in case 6 yields a copy with
                // showButtonsAsEnabled true and every other field kept.
                state.value = (state.value as PageState).copy(showButtonsAsEnabled = p1 as Boolean)

            }

            7 -> {
                state.value = (state.value as PageState).copy(showGroupDividers = p1 as Boolean)

            }

            8 -> {
                state.value = (state.value as PageState).copy(showTextOnlyButtons = p1 as Boolean)

            }

            9 -> {
                state.value = (state.value as PageState).copy(showImageOnlyButtons = p1 as Boolean)

            }

            10 -> {
                state.value = (state.value as PageState).copy(showTextPlusImageButtons = p1 as Boolean)

            }

            11 -> {
                state.value = (state.value as PageState).copy(showInProgressButtons = p1 as Boolean)

            }
            12 -> {
                state.value = p1 as Float
            }

            13 -> {
                state.value = p1 as Float
            }

            14 -> {
                state.value = p1 as Float
            }

            15 -> {
                state.value = p1 as Float
            }

            16 -> {
                state.value = p1 as Boolean
            }

            17 -> {
                state.value = p1 as String
            }



            18 -> {
                // Cases 18, 20 and 25 log the new value at debug level under the tag
                // CardWithSwitchPage. The Float cast inside the log call is the type check, and p1
                // is then stored unchanged.
                Log.d("CardWithSwitchPage", "new slider value " + (p1 as Float))
                state.value = p1
            }

            19-> {
                state.value = p1 as Boolean
            }

            20 -> {
                Log.d("CardWithSwitchPage", "new slider value " + (p1 as Float))
                state.value = p1
            }

            21 -> {
                state.value = p1 as Boolean
            }

            22 -> {
                state.value = p1 as Boolean
            }

            23 -> {
                state.value = p1 as Boolean
            }

            24 -> {
                state.value = p1 as Boolean
            }

            25 -> {
                Log.d("CardWithSwitchPage", "new slider value " + (p1 as Float))
                state.value = p1
            }

            26 -> {
                state.value = p1 as Boolean
            }

            27 -> {
                state.value = p1 as String
            }

            28 -> {
                state.value = p1 as String
            }

            else -> {
                state.value = p1 as Boolean
            }

        }
    }
}
