/*
 * Holds one callback whose behaviour is fixed by the integer variant chosen at construction.
 * Variant 0 handles a Boolean toggle, variant 1 handles a selected item id string, and any other
 * value applies dropdown accessibility semantics; the list constructor always uses that last path.
 * The fields are untyped and mean different things per variant, so each branch casts them back to
 * what its constructor stored. Passing an argument of the wrong type for the variant throws
 * ClassCastException.
 */
package app.settings.items

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.actions2.ActionViewModel
import app.map.ConnectionState
import app.presets.SetPresetAction
import app.presets.SetPresetItemAction
import cleaning.ApplianceWrapper
import cleaning.Gravity2
import cleaning.Platform

class OptionSelectionCallback : (Any?) -> Unit {
  val variant: Int
  val owner: Any?
  val target: Any?
  val index: Int
  val source: Any?
  val state: Any?

  constructor(
    viewModel: ActionViewModel,
    target: Any?,
    index: Int,
    connection: ConnectionState,
    state: MutableState<String>,
    variant: Int
  ) {
    this.variant = variant
    owner = viewModel
    this.target = target
    this.index = index
    source = connection
    this.state = state
  }

  /**
   * Always produces variant 2: owner is the item list, target the description suffix, source the
   * label function and state the click handler.
   */
  constructor(
    items: List<*>,
    index: Int,
    suffix: String,
    label: (Any?) -> String?,
    onClick: () -> Unit
  ) {
    variant = 2
    owner = items
    this.index = index
    target = suffix
    source = label
    state = onClick
  }

  override fun invoke(p1: Any?) {
    when (variant) {
      0 -> {
        val p = p1 as Boolean
        // The shared state changes only when the toggle turns on, taking Platform.Low's dress()
        // value; turning off leaves it as it was but still dispatches Platform.Off.
        if(p){
          val selected = Platform.Low.dress()
          (state as MutableState<String>).value = selected
        }
        val platform = if (p) Platform.Low else Platform.Off
        val action = SetPresetAction(
                (target as ApplianceWrapper).applianceId,
          index,
          (source as ConnectionState).state,
          platform
        )
        (owner as ActionViewModel).dispatch(action)
      }
      1 -> {
        val selectedItemId = p1 as String
        (state as MutableState<String>).value = selectedItemId

        val command = SetPresetItemAction(
        target as String,
          index,
          (source as ConnectionState).state,
          Gravity2.fromId(selectedItemId)
        )
        (owner as ActionViewModel).dispatch(command)
      }
      else -> {
        val s = p1 as SemanticsPropertyReceiver
        val v2 = owner as List<*>
        // getOrNull yields null for an out-of-range index, so the label part becomes empty; for
        // example, index 5 on a three-item list gives a description of just the suffix.
        val str = v2.getOrNull(index)
        val v3 = str?.let { (source as (Any?) -> String?).invoke(it) }.orEmpty()

        s.contentDescription = v3 + (target as String?)

        s.role = Role.DropdownList
        // Returning true reports the click as handled after running the stored callback.
        s.onClick(null) {
          (state as () -> Unit).invoke()
          true
        }
      }
    }
  }
}
