/*
 * Renders two Compose screens, plus helpers that combine navigation trees and obtain a navigation
 * view model. ApplianceScreen looks up an appliance menu item from the action view model's state
 * and shows its content in a full panel. CalleTecScreen2 reads a temperature picker view model and
 * first consumes its one-shot back and save-failure events. It then shows a sensor card with the
 * toggle and info text, and below it either the wheel picker card or a warning row; an override
 * dialog sits in the footer. foldTrees chains trees through mergeTree and then passes the result
 * to normalizeTree.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("CalleTecScreens2")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import app.actions2.ActionViewModel
import app.snackbar.AppSnackbarHost
import app.animation.LogLevel
import app.snackbar.rememberSnackbarController
import app.appliance.menu.WelveMexItemContent
import app.capabilities2.WellbeingAc
import app.connectivity2.LabelResolver
import app.connectivity2.localized
import app.expandable.DefaultTransition
import app.expandable.ExpandableContent
import app.expandable.ExpandableStyle
import app.calletec.CalleTecTemperaturePickerViewModel
import app.calletec.CalleTecTemperaturePickerViewState
import app.labels.labelString
import app.api.textKey
import app.navigation.NavGroup
import app.navigation.NavItem
import app.navigation.NavLeaf
import app.navigation.NavTree
import topbar.TopBarType
import wheelpicker.WheelPicker
import app.ui10.IconView
import app.ui5.FullPanel
import app.ui5.PlainPanelStyle
import app.ui5.rememberNavigationIcon
import app.ui11.AppText
import theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui11.coreState

@Composable
fun ApplianceScreen(navController: NavController, applianceId: String, menuIndex: Int) {
  val viewModel: ActionViewModel = koinViewModel()
  // Collecting the selector flow as state makes the screen recompose whenever the flow emits; the
  // appliance is then looked up by id in the latest core state.
  val appliance = viewModel.actionHandler.selector.asStateFlow()
    .collectAsState(Dispatchers.Main).value
    .coreState.appliances.find(applianceId)
  // The item is null when the appliance is missing, is not a WellbeingAc, or has no menu or items.
  val item = (appliance as? WellbeingAc)?.menu?.items?.get(menuIndex)
  // Without an item the screen routes to "appliance_menu" and returns before any panel is drawn.
  if (item == null) {
    navController.navigate("appliance_menu")
    return
  }

  // Keyed on navController, so the same back callback instance is reused across recompositions
  // until the controller changes.
  val onBack: () -> Boolean = remember(navController) { navController::popBackStack }
  FullPanel(
    topBarType = TopBarType.CENTRED,
    title = item.title,
    navigation = rememberNavigationIcon(onBack = onBack),
    style = PlainPanelStyle,
    content = { WelveMexItemContent(item) },
  )
}

@Composable
fun InfoText(state: CalleTecTemperaturePickerViewState, labels: LabelResolver) {
  AppText(
    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small),
    text = localized(state.temperatureInfoLabel),
    style = AppTheme.typography.bodyMedium,
    color = AppTheme.colors.textSecondary,
    textAlign = TextAlign.Center,
  )
}

@Composable
fun SettingsToggleRow(state: CalleTecTemperaturePickerViewState, onToggle: (Boolean) -> Unit) {
  Row(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.medium)) {
    // The switch is always enabled, and its checked state mirrors useCalleTec; that same flag also
    // disables the wheel picker and drives the expandable sensor section.
    SwitchRow(
      title = state.calleTecToggleLabel,
      checked = state.useCalleTec,
      enabled = true,
      onCheckedChange = onToggle,
    )
  }
}

@Composable
fun OverrideDialog(viewModel: CalleTecTemperaturePickerViewModel, labels: LabelResolver) {
  val showOverride: Boolean = viewModel.state.showOverrideDialog
  // Visibility follows the view model's showOverrideDialog flag, so the dialog closes only when
  // one of the three handlers changes that state; cancel, confirm and outside dismissal each call
  // a separate method.
  AlertDialog(
    show = showOverride,
    title = localized(textKey("Dialog_OverrideWithCalleTec_Header")),
    text = localized(textKey("Dialog_OverrideWithCalleTec_Body")),
    dismissText = localized(textKey("Cancel_Button")),
    onDismissClick = { viewModel.cancelOverride() },
    confirmText = localized(textKey("SetUse_Button")),
    onConfirm = { viewModel.confirmOverride() },
    onDismissRequest = { viewModel.dismissOverride() },
  )
}

@Composable
fun SettingsCard(
  state: CalleTecTemperaturePickerViewState,
  isOnSelectedSection: Boolean,
  onSelect: (Int) -> Unit,
) {
  val background = AppTheme.colors.cardBackground
  // The bottom corners are always large. The top is small when isOnSelectedSection is false, which
  // matches the small bottom corners SensorCard uses when a sensor is present, so the two cards
  // meet with small radii.
  val topCorner = if (isOnSelectedSection) AppTheme.corners.large else AppTheme.corners.small
  val bottomCorner = AppTheme.corners.large
  val cardShape = RoundedCornerShape(topCorner, topCorner, bottomCorner, bottomCorner)
  Box(modifier = Modifier.fillMaxWidth()) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .clip(cardShape)
        .background(background, RectangleShape)
        .padding(horizontal = AppTheme.spacing.cardHorizontal, vertical = AppTheme.spacing.cardVertical),
      contentAlignment = Alignment.Center,
    ) {
      // Adapts the picker's two-argument callback to an index-only one and drops the label;
      // remembering it on onSelect keeps the lambda stable between recompositions.
      val onItemSelected = remember(onSelect) { { index: Int, _: String -> onSelect(index) } }
      // getOrNull turns an out-of-range selectedIndex into null instead of throwing, and the
      // picker is disabled while useCalleTec is true.
      WheelPicker(
        modifier = Modifier.fillMaxWidth(),
        selectedItem = state.temperatures.getOrNull(state.selectedIndex),
        onItemSelected = onItemSelected,
        textColor = AppTheme.colors.textPrimary,
        items = state.temperatures,
        itemLabels = state.temperatures,
        cyclic = true,
        enabled = !state.useCalleTec,
      )
    }
  }
}

@Composable
fun CalleTecScreen2(navController: NavController) {
  val viewModel: CalleTecTemperaturePickerViewModel = viewModel()
  val state = viewModel.state
  val labels: LabelResolver = koinInject()
  val snackbarController = rememberSnackbarController()

  // One-shot events are consumed right after they are handled
  if (viewModel.navigateBack.value.pending) {
    navController.popBackStack()
    // Copying the event with pending set to false keeps its other fields; without this reset,
    // every recomposition would pop the back stack again.
    viewModel.navigateBack.value = viewModel.navigateBack.value.copy(pending = false)
  }
  if (viewModel.saveFailed.value.pending) {
    // Shows the save failure at warning level, and the reset on the next line keeps it from
    // showing twice.
    snackbarController.show(LogLevel.WARNING, labelString(labels, "snackbar_save_failed"))
    viewModel.saveFailed.value = viewModel.saveFailed.value.copy(pending = false)
  }

  val title = labelString(labels, "Oven_CalleTec_Header")
  val onBack: () -> Boolean = remember(navController) { navController::popBackStack }
  FullPanel(
    title = title,
    navigation = rememberNavigationIcon(onBack = onBack),
    snackbarHost = { AppSnackbarHost(snackbarController) },
    footer = { OverrideDialog(viewModel, labels) },
    content = {
      SensorCard(state, viewModel, labels, isSensorSection = false)
      if (state.hasCalleTec) {
        // The picker card appears only when a sensor is present; otherwise NoSensorMessage takes
        // its place below the sensor card.
        SettingsCard(state, isOnSelectedSection = false, onSelect = viewModel::selectTemperature)
      } else {
        NoSensorMessage(labels)
      }
    },
  )
}

@Composable
fun SensorCard(
  state: CalleTecTemperaturePickerViewState,
  viewModel: CalleTecTemperaturePickerViewModel,
  labels: LabelResolver,
  isSensorSection: Boolean,
) {
  val background = AppTheme.colors.cardBackground
  val selectorCorner = AppTheme.corners.large
  // For example, isSensorSection false with hasCalleTec true gives small bottom corners that meet
  // the picker card's small top; every other combination gives large corners.
  val sensorCorner = if (!isSensorSection && state.hasCalleTec) {
    AppTheme.corners.small
  } else {
    AppTheme.corners.large
  }

  val cardShape = RoundedCornerShape(selectorCorner, selectorCorner, sensorCorner, sensorCorner)
  Box(modifier = Modifier.clip(cardShape).background(background, RectangleShape)) {
    // The toggle row and info text are wrapped in an expandable whose selected state is
    // useCalleTec, so flipping the switch runs the default transition.
    ExpandableContent(
      style = ExpandableStyle(DefaultTransition),
      selected = state.useCalleTec,
      content = {
        SettingsToggleRow(state, onToggle = viewModel::setUseCalleTec)
        InfoText(state, labels)
      },
    )
  }
}

@Composable
fun NoSensorMessage(labels: LabelResolver) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(
      start = AppTheme.spacing.large,
      top = AppTheme.spacing.medium,
      end = AppTheme.spacing.large,
    ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    val iconColor = AppTheme.colors.warning
    // The icon is tinted with the same warning color as the text beside it.
    IconView(painter = painterResource(2131165976), colorFilter = ColorFilter.tint(iconColor))
    HorizontalSpacer(AppTheme.spacing.extraSmall)
    AppText(
      text = localized(textKey("NoCalleTec_Warning")),
      style = AppTheme.typography.bodySmall,
      color = AppTheme.colors.warning,
    )
  }
}

/** Chains the trees from last to first, each one hanging the rest below its leaves, then normalizes the result. */
fun foldTrees(trees: List<NavTree>): NavTree {
  // foldRight with an empty seed chains the list from the end. For example, [A, B] becomes
  // mergeTree(A, mergeTree(B, empty)), so B hangs below A's leaf trees and the empty tree ends the
  // chain.
  val current = trees.foldRight(NavTree(emptyList(), emptyList())) { tree, acc -> mergeTree(tree, acc) }
  return normalizeTree(current, emptyList())
}

/**
 * A tree without children takes next's items after its own and adopts next's children; an inner
 * tree keeps its items and recurses. For example, items [x] with no children merged with items [y]
 * and children [c] gives items [x, y] and children [c].
 */
fun mergeTree(tree: NavTree, next: NavTree): NavTree {
  return if (tree.children.isEmpty()) {
    NavTree(tree.items + next.items, next.children)
  } else {
    NavTree(tree.items, tree.children.map { mergeTree(it, next) })
  }
}

/**
 * Joins neighbouring groups, moves leaves down to the deepest trees and lifts children
 * whose own item list is empty.
 */
fun normalizeTree(tree: NavTree, inheritedLeaves: List<NavItem>): NavTree {
  // normalized keeps the other items in order, pendingLeaves starts as a copy of the inherited
  // list so callers' lists are never mutated, and pendingGroup collects group contents.
  val normalized = ArrayList<NavItem>()
  val pendingLeaves = inheritedLeaves.toMutableList()
  var pendingGroup: MutableList<NavItem>? = null
  for (item in tree.items) {
    // Leaves do not flush a pending group, so groups separated only by leaves still merge: [G1, L,
    // G2, X] yields [G(G1+G2), X] with L carried down.
    if (item is NavGroup) {
      if (pendingGroup != null) {
        pendingGroup.addAll(item.items)
      } else {
        pendingGroup = item.items.toMutableList()
      }
    } else if (item is NavLeaf) {
      pendingLeaves.add(item)
    } else {
      // The group is flushed before any other item so it keeps its position ahead of that item.
      if (pendingGroup != null) {
        normalized.add(NavGroup(pendingGroup))
        pendingGroup = null
      }

      normalized.add(item)
    }
  }

  val flattenedChildren = ArrayList<NavTree>()
  for (child in tree.children) {
    // Every child receives this level's leaves, both inherited and its own, and each call copies
    // them before adding more.
    val normalizedChild = normalizeTree(child, pendingLeaves)
    // A child with no items is replaced by its children; if it has none, it is kept so the leaves
    // it carries are not lost.
    val children = if (normalizedChild.items.isEmpty()) {
      normalizedChild.children.ifEmpty { listOf(normalizedChild) }
    } else {
      listOf(normalizedChild)
    }
    flattenedChildren.addAll(children)
  }

  // When no child remains, the collected leaves become a new childless tree, so leaves always end
  // up at the deepest level.
  val mergedChildren: List<NavTree> = if (flattenedChildren.isEmpty()) {
    listOf(NavTree(pendingLeaves, emptyList()))
  } else {
    flattenedChildren
  }
  if (pendingGroup == null) {
    return NavTree(normalized, mergedChildren)
  }

  val trailingGroup: List<NavItem> = pendingGroup
  // A trailing group is pushed into every child once any child starts with a group
  if (mergedChildren.any { it.items.firstOrNull() is NavGroup }) {
    return NavTree(normalized, mergedChildren.map { child ->
      val first = child.items.firstOrNull()
      if (first is NavGroup) {
        // The trailing group's items go before the child's first group, joining the two into one
        // group.
        NavTree(listOf(NavGroup(trailingGroup + first.items)) + child.items.drop(1), child.children)
      } else if (first == null) {
        // A child with no items gets the trailing group as its only item.
        NavTree(listOf(NavGroup(trailingGroup)), child.children)
      } else {
        NavTree(listOf(NavGroup(trailingGroup)) + child.items, child.children)
      }
    })
  }

  // When no child starts with a group, the trailing group stays at this level, after the other
  // items.
  normalized.add(NavGroup(trailingGroup))
  return NavTree(normalized, mergedChildren)
}

fun obtainNavViewModel(store: ViewModelStore): NavControllerViewModel {
  // ViewModelProvider.get returns the instance already held in the store for this class, and
  // creates one through the factory only on first access.
  return ViewModelProvider(store, NavControllerViewModelFactory, CreationExtras.Empty)
    .get(NavControllerViewModel::class)
}
