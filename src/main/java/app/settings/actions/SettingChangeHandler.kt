/*
 * Records a value from a settings control in a shared MutableState and notifies a callback, with
 * kind choosing the behaviour. Each kind casts source to the type it expects, so a mismatched
 * value throws ClassCastException. The order of the state write and the callback differs between
 * kinds, and some kinds skip one of the two.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import app.airpurifier.ui.Zone
import app.automation.ReminderTypeParser
import app.automation.RoutineType
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.brightness.BrightnessLevel
import commands.CommandEntry
import app.feed12.FeedItem
import app.hood.ui.ListItem
import app.sheet.SheetContent
import caldatia.toTemperature

// [kind] selects which of the change behaviours below this instance performs.
internal class SettingChangeHandler(
  val callback: (Any?) -> Unit,
  val state: MutableState<Any?>,
  val kind: Int = 14,
) : Function1<Any?, Unit> {
  override operator fun invoke(source: Any?) {
    when (kind) {
      // Unchecking also asks for the bottom sheet to be hidden, while checking only stores the
      // flag.
      0 -> {
        val isChecked = source as Boolean
        state.value = isChecked
        if (!isChecked) {
          callback(ModalBottomSheetState(SheetState.Hidden, true))
        }
      }

      1 -> {
        val percent = source as Float
        state.value = percent
        callback(percent)
      }

      2 -> {
        val zoneName = source as String
        // An unknown zone name falls back to Zone.INDOOR, so the callback always receives a Zone.
        val zone = Zone.entries.find { it.name == zoneName }
        state.value = zone ?: Zone.INDOOR
        callback(state.value as Zone)
      }

      3 -> {
        val itemId = source as String
        val list = state.value as List<ListItem>
        val index = list.indexOfFirst { it.id == itemId }
        // This kind reports the position of the matching item in the list held in state, or 0 when
        // no id matches. State is left unchanged.
        callback(if (index != -1) index else 0)
      }

      4 -> {
        val feedItem = source as FeedItem
        // Odour filter items are only stored in state. Every other feed type goes to the callback
        // and leaves state as it was.
        if (feedItem.feedType == "CookerHoodOdourFilter") {
          state.value = feedItem
        } else {
          callback(feedItem)
        }
      }

      5 -> {
        val ecoType = source as String
        state.value = ecoType
        callback(ecoType)
      }

      6 -> {
        val reminderType = source as String
        state.value = reminderType
        callback(ReminderTypeParser.fromString(reminderType))
      }

      7 -> {
        val presetId = source as String
        // Choosing the preset already in state does nothing, so the callback fires only on a
        // change.
        if (state.value as String? != presetId) {
          state.value = presetId
          callback(presetId)
        }
      }

      8 -> {
        // Any name other than Repeat, including an unknown one, maps to RoutineType.Once.
        val routineType = when (source as String) {
          RoutineType.Repeat.name -> RoutineType.Repeat
          else -> RoutineType.Once
        }
        state.value = routineType
        callback(routineType)
      }

      9 -> {
        val orientation = source as String
        state.value = orientation
        callback(orientation)
      }

      10 -> {
        val temperature = source as Int
        // Kinds 10 to 12 differ only in the brightness level paired with the value from
        // toTemperature. In each, the callback runs before state is updated.
        callback(BrightnessLevel.MINIMUM to temperature.toTemperature())
        state.value = temperature
      }

      11 -> {
        val temperature = source as Int
        callback(BrightnessLevel.MEDIUM to temperature.toTemperature())
        state.value = temperature
      }

      12 -> {
        val temperature = source as Int
        callback(BrightnessLevel.MAXIMUM to temperature.toTemperature())
        state.value = temperature
      }

      13 -> {
        val flag = source as Boolean
        state.value = flag
        callback(state.value as Boolean)
      }

      14 -> {
        // This is the default kind: it stores the new sheet content and asks for an expanded
        // sheet.
        state.value = source as SheetContent
        callback(ModalBottomSheetState(SheetState.Expanded, false))
      }

      else -> {
        // Any kind outside 0 to 14 forwards the command first and then marks state true.
        callback(source as CommandEntry)
        state.value = true
      }
    }
  }
}
