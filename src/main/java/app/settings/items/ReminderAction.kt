/*
 * Provides a no-argument callback whose branch is fixed by variant. Variants 0 and 1 dispatch a
 * ReminderUpdateAction with Frequency.Once or Frequency.Twice. The card-list constructor sets
 * variant 2, which applies the option at the index to the editor for routine and option cards and
 * then pops the back stack. The fields are untyped and reused per variant.
 */
package app.settings.items

import app.actions2.ActionViewModel
import app.map.ConnectionState
import app.map.Frequency
import app.options.OptionsEditor
import app.presets.ReminderUpdateAction
import androidx.navigation.NavController
import app.selection.SelectableOption
import app.viewmapper.CardModel
import app.viewmapper.OptionItem
import app.viewmapper.RoutineItem
import cleaning.ApplianceWrapper

class ReminderAction : () -> Unit {
  val variant: Int
  val owner: Any?
  val target: Any?
  val index: Int
  val source: Any?

  constructor(
    viewModel: ActionViewModel,
    wrapper: ApplianceWrapper,
    index: Int,
    connection: ConnectionState,
    variant: Int
  ) {
    this.variant = variant
    owner = viewModel
    target = wrapper
    this.index = index
    source = connection
  }

  constructor(
    cards: ArrayList<*>,
    navController: NavController,
    editor: OptionsEditor,
    index: Int
  ) {
    variant = 2
    owner = cards
    target = navController
    source = editor
    this.index = index
  }

  override fun invoke() {
    when (variant) {
      0 -> {
        val action = ReminderUpdateAction(
                (target as ApplianceWrapper).applianceId,
          index,
          (source as ConnectionState).state,
          Frequency.Once
        )

        (owner as ActionViewModel).dispatch(action)
      }
      1 -> {
        val action = ReminderUpdateAction(
                (target as ApplianceWrapper).applianceId,
          index,
          (source as ConnectionState).state,
          Frequency.Twice
        )

        (owner as ActionViewModel).dispatch(action)
      }
      else -> {
        // The back stack is popped after the loop whether or not any card caused an update.
        val list = owner as ArrayList<CardModel>
        var control = 0
        // Every matching card is visited, so editor.update can run several times, once per card
        // whose option is selectable and has an entry at the index.
        for (n in 0 until list.size) {
          val portal = list[n]
          if (portal is RoutineItem || portal is OptionItem) {
            val p = portal.option()
            // A negative index is clamped to 0, so -1 selects the first option.
            val i = if (index >= 0) index else 0
            val editor = source as OptionsEditor

            if (p is SelectableOption) {
              val option = p as SelectableOption
              if (i < 0) {
                control = 0
              } else {
                control = i
              }
              val status = option.atIndex(control)
              // When atIndex returns null, this card is skipped without an update.
              if (status != null) {
                editor.update(status)
              }
            }
          }
        }
        (target as NavController).popBackStack()
      }
    }
  }
}
