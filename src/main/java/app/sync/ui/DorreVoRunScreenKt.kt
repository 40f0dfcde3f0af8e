/*
 * Hosts two DorreVo screens and a small collection helper. DorreVoRunScreen gets a filter
 * presenter from a factory wrapping the optional action view model. It applies any pending
 * navigation request through HandleNavigationEffect, then shows ProduceKeeperContent in a full
 * panel. DorreVoRunContent reads the DorreVo store state, a care flow and one-off events. It
 * derives a card header and setting items from the noSettingsTdError flag and passes them, with
 * both states, to the card and the modal overlay.
 */
@file:JvmName("DorreVoRunScreenKt")
package app.sync.ui

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import appliance.state.MelroZa
import topbar.BackHandlerState
import cards.syncDryCard
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState
import events.observeEvents
import app.di.lambdas.FavoriteCardHeadlineData
import app.di.lambdas.FavoriteSettingItem
import app.filter.ui.FilterPresenterBase
import flows.FlowAdapter
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import producekeeper.ProduceKeeperContent
import app.snackbar.SnackbarController
import app.navigation3.collectAsStateWithLifecycleFromStore
import app.uievent.StoreViewModelFactory
import app.ui11.stringResource
import dorrevo.dorreVoContent
import values.ValueHolder

@Composable
fun
DorreVoRunScreen(
  navController: NavController,
  actionViewModel: ActionViewModel?,
) {
  // Resolved from Koin; it supplies the panel title and is passed down to the content.
  val labelResolver: LabelResolver = koinInject()

  // viewModel returns the instance kept by the current owner, so the factory only runs when no
  // presenter exists yet; the action view model it wraps may be null.
  val filterPresenter: FilterPresenterBase = viewModel(
    factory = StoreViewModelFactory(actionViewModel)
  )
  // Runs on every recomposition before the panel is built; it does nothing unless the presenter
  // flags a request.
  HandleNavigationEffect(
    presenter = filterPresenter,
    navController = navController
  )
  // Back presses go to the presenter's popBackStack rather than straight to the NavController.
  FullPanel(
    panelTitle = labelResolver.formatLabel("ProduceKeeper_Title"),
    onBackButtonUp = BackHandlerState(filterPresenter::popBackStack),
    contentInsets = NoInsets,
  ) {
    ProduceKeeperContent(
      labelResolver = labelResolver,
      presenter = filterPresenter
    )
  }
}

// Carries out a pending navigation request once, then marks it as handled.
@Composable
fun
HandleNavigationEffect(
  presenter: FilterPresenterBase,
  navController: NavController,
) {
  // Leaves early when there is no request flagged needsProcessing, so a recomposition cannot
  // repeat a handled navigation.
  val reason = presenter.navigateTo().takeIf { it.needsProcessing } ?: return

  // A non-empty destination is navigated to; an empty one means go up one level instead.
  reason.destination.takeIf { it.isNotEmpty() } ?.let {
    navController.navigate(it)
  } ?: navController.navigateUp()
  // Writing back a copy with the flag cleared makes the request one-shot; without it each later
  // recomposition would navigate again.
  presenter.navigationState.value = reason.copy(needsProcessing = false)
}

@Composable
fun
DorreVoRunContent(
  labelResolver: LabelResolver = koinInject(),
  trackingDispatcher: TrackingDispatcher = koinInject(),
  navController: NavController,
  dorreVoViewModel: DorreVoViewModel,
  careViewModel: CareViewModel,
  snackbarController: SnackbarController,
) {
  val dorreVoState = dorreVoViewModel.collectAsStateWithLifecycleFromStore()
  // Null until the adapted flow first emits.
  val flowState = FlowAdapter(careViewModel.flowSwitch, 1)
      .collectAsState(initial = null)
  // Each event from the view model becomes a snackbar, with the NavController passed along.
  dorreVoViewModel.observeEvents { event ->
    snackbarController.onShowSnackbar(event, navController)
  }
  // A missing flag counts as false, so the normal header and description are used.
  val noSettingsIsConnectedToTDWithError =
    dorreVoState.value.resources.noSettingsTdError ?: false

  // No Settings and Connected to TD with Error
  val noSettingsIsConnectedToTDWithErrorHeader =
    if (noSettingsIsConnectedToTDWithError) {
      // The error case replaces the store's headline with a localized error title.
      FavoriteCardHeadlineData(headLine = stringResource(labelResolver, "DorreVo_Title_NoSettings_TD_Error"))
    } else {
      // A null headline shows as an empty string.
      FavoriteCardHeadlineData(headLine = dorreVoState.value.resources.headline ?: "")
    }

  // No Settings and Connected to TD with Error
  val dorreVoCardSettingsItem = if (noSettingsIsConnectedToTDWithError) {
    // The error case shows a single item with the failed-signal icon and an error description.
    listOf(
      FavoriteSettingItem(
        settingIcon = R.drawable.emcs_failed_signal_icon,
        settingLabel = stringResource(labelResolver, "DorreVo_Desc_NoSettings_TD_Error")
      )
    )
  } else {
    ((dorreVoViewModel.uiState.value as DorreVoViewState).resources
      .program?.description ?: "")
      .let {
        // This reads uiState rather than dorreVoState; a missing program or description gives one
        // item with an empty label.
        listOf(
          FavoriteSettingItem(
            settingIcon = R.drawable.sync_dry_icon,
            settingLabel = it
          )
        )
      }
  }
  // The modal overlay gets the same error flag and both states as the card, so the two stay
  // consistent.
  FullPanel(
    showBottomPanel = true,
    panelTitle = labelResolver.formatLabel("DorreVo_Title"),
    onBackButtonUp = BackHandlerState(navController::popBackStack),
    topBarBackgroundOverride = HighPowerMode,
    contentInsets = NoInsets,
    modalOverlayContent = {
      dorreVoContent(
        labelResolver = labelResolver,
        noSettingsIsConnectedToTDWithError = noSettingsIsConnectedToTDWithError,
        trackingDispatcher = trackingDispatcher,
        flowState = flowState,
        dorreVoViewModel = dorreVoViewModel,
        dorreVoState = dorreVoState,
      )
    },
  ) {
    syncDryCard(
      dorreVoViewModel = dorreVoViewModel,
      labelResolver = labelResolver,
      header = noSettingsIsConnectedToTDWithErrorHeader,
      settingItems = dorreVoCardSettingsItem,
      dorreVoState = dorreVoState,
    )
  }
}

// Collects all holders' values; null as soon as one holder has none.
fun Iterable<ValueHolder>.
flattenToSet(): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (holder in this) {
        // A single holder without values makes the whole result null, even after earlier holders
        // were added. For example, [1,2] then [2] gives {1,2}, and an empty iterable gives an
        // empty set.
        val values = holder.values() ?: return null
        set.addAll(values)
    }
    return set
}
