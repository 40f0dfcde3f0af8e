/*
 * Renders three account and routine UI contents from one Compose lambda class that works on the
 * Composer directly. Each constructor fixes an id and fills two flags and three untyped slots.
 * invoke switches on that id and casts the slots back to the types that constructor stored. Id 0
 * shows an optional consents row, an optional firmware row and a share-logs row. Id 1 shows a
 * switch row, and any other id emits a column layout node holding either routine content or a
 * divider. Remembered click lambdas are rebuilt only when their captured inputs change.
 */
package app.account

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions2.ActionViewModel
import app.common.StateAction
import app.design.ListRow
import app.dispatch.ViewModelAction
import components.AppDivider as DividerComposable
import app.linking.NavigateAction
import app.localization.StringSource
import app.connectivity2.resolveString
import app.routine.RoutineType
import app.routine.TimerConfig
import app.routine.screens.RoutineActionButton
import app.routine.screens.RoutineActions
import app.routine.screens.RoutineSection
import app.strings.stringKey
import tokens.AppSpacing
import theme.AppTheme
import app.wrapper.IconAccessory
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.wrapper.SwitchAccessory

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class AccountViewContent : (Composer, Int) -> Unit {
  // Selects which of the three contents this instance renders.
  private val id: Int
  /**
   * The role of this flag depends on the id. For id 0 it gates the consents row, and for id 1 it
   * enables the switch row. For id 2 it picks the arrangement and decides whether ordinal 1 shows
   * RoutineActions or a single button.
   */
  private val error: Boolean
  /**
   * For id 0 this flag gates the firmware row, and for id 1 it is the switch's checked state. For
   * id 2 it must be true, with the routine not loading, for routine content to appear.
   */
  private val showLoading: Boolean
  /**
   * The three slots hold different types for each id and are cast back in invoke. Only the pairing
   * each constructor sets up matches those casts.
   */
  private val primary: Any
  private val secondary: Any
  private val tertiary: Any

  /**
   * Id 1 stores the enabled argument in error and the error argument in showLoading, which invoke
   * reads as the switch's checked state.
   */
  constructor(
    enabled: Boolean,
    state: String,
    description: String,
    error: Boolean,
    onCheckedChange: (Boolean) -> Unit
  ) {
    this.id = 1
    this.error = enabled
    this.showLoading = error
    this.primary = state
    this.secondary = description
    this.tertiary = onCheckedChange
  }

  /**
   * Id 2 stores the flags under their own names and puts the routine, navigation controller and
   * view model in the three slots, in that order.
   */
  constructor(
    routine: TimerConfig,
    error: Boolean,
    showLoading: Boolean,
    navController: androidx.navigation.NavController,
    actionViewModel: ActionViewModel
  ) {
    this.id = 2
    this.error = error
    this.showLoading = showLoading
    this.primary = routine
    this.secondary = navController
    this.tertiary = actionViewModel
  }

  /**
   * Id 0 stores showLoading in error, which gates the consents row, and showSecondary in
   * showLoading, which gates the firmware row. The strings argument is not kept.
   */
  constructor(
    showLoading: Boolean,
    strings: StringSource,
    onClick: () -> Unit,
    showSecondary: Boolean,
    onLongClick: () -> Unit,
    shareState: MutableState<Boolean>
  ) {
    this.id = 0
    this.error = showLoading
    this.showLoading = showSecondary
    this.primary = onClick
    this.secondary = onLongClick
    this.tertiary = shareState
  }

  /**
   * Each branch first checks whether it may skip. When the low two bits of changed equal 2 and the
   * composer is skipping, skipToGroupEnd keeps the previous output and the body does not run.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(composer: Composer, changed: Int) {
    when (this.id) {
      0 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Each optional row sits in its own replace group with a fixed key, so the slot table
          // lines up the same way whether or not the row is emitted.
          composer.startReplaceGroup(-820124555)
          if (error) {
            val modifier = Modifier.testTag("AccountView Consents button")
            val text = resolveString(stringKey("Consents_Header"))
            // The primary slot holds the click callback passed to the id 0 constructor.
            ListRow(modifier, false, null, ItemTitle(text), null, null, null, null, null, null, true, null,
              primary as () -> Unit, composer, 6, 6, 3062)
          }
          composer.endReplaceGroup()
          composer.startReplaceGroup(-820114108)
          if (showLoading) {
            val modifier = Modifier.testTag("AccountView Firmware Updates button")
            val text = resolveString(stringKey("FirmwareUpdates_Header"))
            ListRow(modifier, false, null, ItemTitle(text), null, null, null, null, null, null, true, null,
              secondary as () -> Unit, composer, 6, 6, 3062)
          }
          composer.endReplaceGroup()
          val modifier = Modifier.testTag("AccountView share provisioning logs")
          val text = resolveString(stringKey("ShareLogs_CTA"))
          val title = ItemTitle(text)
          val icon = IconAccessory(2131166687, null)
          composer.startReplaceGroup(-820094440)
          val shareState = tertiary as MutableState<Boolean>
          // changed compares shareState with the value stored here on the last pass. If it
          // differs, or nothing has been remembered yet (Composer.Empty), a new StateAction is
          // built and stored; otherwise the same instance is reused across recompositions.
          val stateChanged = composer.changed(shareState)
          var onShare = composer.rememberedValue()
          if (stateChanged || onShare == Composer.Empty) {
            onShare = StateAction(6, shareState)
            composer.updateRememberedValue(onShare)
          }
          val onShareClick = onShare as () -> Unit
          composer.endReplaceGroup()
          // Unlike the two rows above, this row is always shown and carries an icon accessory.
          ListRow(modifier, false, null, title, null, null, null, null, null, icon, false, null,
            onShareClick, composer, 6, 0, 3574)
        }
      }
      1 -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The switch row is enabled when the error field (the enabled argument) is true, and the
          // same flag enables the switch accessory.
          val enabled = error
          // These casts rely on the id 1 constructor having put the title and description strings
          // in the first two slots and the checked-change callback in the third.
          val title = ItemTitle(primary as String)
          val description = ItemDescription(secondary as String)
          val checked = showLoading
          val onCheckedChange = tertiary as (Boolean) -> Unit
          // No click handler is passed, so changes arrive only through the switch accessory.
          ListRow(null, enabled, null, title, description, null, null, null, null,
            SwitchAccessory(checked, enabled, null, onCheckedChange, 12), false,
            null, null, composer, 0, 0, 7653)
        }
      }
      else -> {
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Despite its name, this value centres children horizontally. It is passed with the
          // arrangement to columnMeasurePolicy.
          val verticalAlignment = Alignment.CenterHorizontally
          val routine = primary as TimerConfig
          // Arrangement.Center applies only when the routine is not a routines list and error is
          // false; every other case uses Arrangement.Top.
          val arrangement = if (routine.type != RoutineType.ROUTINES_LIST && !error) Arrangement.Center else Arrangement.Top
          // Both sides get the theme's horizontal spacing. The cast throws if the theme's spacing
          // is not an AppSpacing.
          val modifier = Modifier.fillMaxWidth().padding(
            start = (AppTheme.current.spacing as AppSpacing).horizontal,
            end = (AppTheme.current.spacing as AppSpacing).horizontal
          )
          val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, verticalAlignment, composer, 48)
          val keyHash = composer.compoundKeyHash
          val localMap = composer.currentCompositionLocalMap
          val materialized = composer.materialize(modifier)
          val factory = ComposeUiNode.Constructor
          // Emits one layout node. A new node is created while inserting; otherwise the existing
          // node at this position is reused. endNode further down closes it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // Updater.set applies a value only when inserting or when it differs from the last value
          // stored for that setter.
          Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is applied on first insertion and afterwards only when it differs from
          // the remembered one. For example, recomposing at the same position with an unchanged
          // hash skips the apply.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // Routine content needs a routine that is not loading and showLoading set to true. If
          // the routine is loading or the flag is false, a divider is shown instead.
          if (!routine.isLoading && showLoading) {
            composer.startReplaceGroup(336854901)
            val ordinal = routine.type.ordinal
            val navController = secondary as androidx.navigation.NavController
            // Ordinal 2 shows RoutineSection and never reads the view model slot. Every other
            // ordinal casts tertiary to ActionViewModel first.
            when (ordinal) {
              2 -> {
                composer.startReplaceGroup(336917831)
                RoutineSection(routine, navController, composer, 0)
                composer.endReplaceGroup()
              }
              else -> {
                val viewModel = tertiary as ActionViewModel
                when (ordinal) {
                  1 -> {
                    composer.startReplaceGroup(337123702)
                    // With error true, ordinal 1 shows RoutineActions. Otherwise it shows a
                    // RoutineActionButton with true as its first argument.
                    if (error) {
                      composer.startReplaceGroup(337161584)
                      RoutineActions(navController, viewModel, routine, composer, 384)
                      composer.endReplaceGroup()
                    } else {
                      composer.startReplaceGroup(337542853)
                      composer.startReplaceGroup(2089103577)
                      // Boolean or evaluates both sides, so changedInstance checks and records
                      // both the controller and the view model on every pass, which keeps slot
                      // positions stable. A new instance of either one rebuilds the
                      // NavigateAction.
                      val invalid = composer.changedInstance(navController) or composer.changedInstance(viewModel)
                      var onClick = composer.rememberedValue()
                      if (invalid || onClick == Composer.Empty) {
                        onClick = NavigateAction(navController, viewModel, 11)
                        composer.updateRememberedValue(onClick)
                      }
                      val action = onClick as () -> Unit
                      composer.endReplaceGroup()
                      RoutineActionButton(true, action, composer, 6)
                      composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                  }
                  0 -> {
                    composer.startReplaceGroup(338071248)
                    composer.startReplaceGroup(2089120285)
                    // Only a new view model instance rebuilds the ViewModelAction.
                    val invalid = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                      onClick = ViewModelAction(viewModel, 16)
                      composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    RoutineActionButton(false, action, composer, 6)
                    composer.endReplaceGroup()
                  }
                  else -> {
                    // Any ordinal other than 0, 1 or 2 opens and closes an empty group and then
                    // throws NoWhenBranchMatchedException.
                    composer.startReplaceGroup(2089076933)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                  }
                }
              }
            }
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(336747858)
            DividerComposable(null, 0L, composer, 0, 3)
            composer.endReplaceGroup()
          }
          // Closes the node started above, after either the routine content or the divider has
          // been emitted.
          composer.endNode()
        }
      }
    }
  }
}
