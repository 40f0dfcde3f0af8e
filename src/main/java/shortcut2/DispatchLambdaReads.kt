package shortcut2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptionsBuilder
import app.connectivity2.LabelResolver
import app.feed12.FeedContent
import app.appliance21.CavityControlsViewModel
import appliance.oven.CavityPosition
import oven.OvenFeature
import app.actions2.ActionViewModel
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import app.oven2.ItemType
import app.oven2.OvenExpandedViewModel
import app.provisioning4.SetupScreenContents
import app.ui7.ScreenViewModel
import app.viewmodel2.FlowViewModel
import care.history.HistorySummaryViewModel
import com.google.maps.android.compose.MapApplier
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand

// What DispatchLambda's branches read under the names they use.

/** The history summary's texts: its label resolver. */
internal val HistorySummaryViewModel.textProvider: LabelResolver
    get() = summaryUsageTracker1

/** The setup screen contents' texts: the label resolver that contents of kinds 3 and 4 hold. */
internal val SetupScreenContents.textProvider: LabelResolver
    get() = lazyState.value as LabelResolver

/** The page state of the screen: its UI state. */
@Suppress("UNCHECKED_CAST")
internal val ScreenViewModel.pageState: MutableState<Any?>
    get() = uiState as MutableState<Any?>

/** The feed card's title, read as its heading. */
internal val FeedContent.title: String
    get() = cardTitle

/** Whether the destination is opened as the single top copy (the builder's launchSingleTop). */
internal var NavOptionsBuilder.singleTop: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

/** Picks [type] for the cavity whose picker is open; NONE closes the picker. */
internal fun OvenExpandedViewModel.selectItemType(type: ItemType) {
    val position = selectedControl?.second
    selectedControl = if (type == ItemType.NONE || position == null) null else type to position
}

/** The store the command use case dispatches through. */
internal val SendExecuteCommand.dispatcher: FlowViewModel
    get() = viewModel

/** The map's decorations (markers, circles ...): the nodes the applier keeps beside the map. */
@Suppress("UNCHECKED_CAST")
internal val MapApplier.decorations: List<Any?>
    get() = MapApplier::class.java.getDeclaredField("decorations").let {
        it.isAccessible = true
        it.get(this) as List<Any?>
    }

/** The secure activity's view model (the app store's screens' view model). */
internal val SecureActivity.viewModel: ActionViewModel
    get() = secureViewModel

/** Hands a screen event (the secure input received ...) to the store. */
internal fun ActionViewModel.onEvent(event: Any) = dispatch(event)

/** Opens the control of [feature] for the cavity at [position]: the assisted food probe opens the food probe temperature control. */
internal fun CavityControlsViewModel.updateFeature(feature: OvenFeature, position: CavityPosition) = when (feature) {
    OvenFeature.ASSISTED_FOOD_PROBE -> onControlSelected(ItemType.FOOD_PROBE_TEMPERATURE, position)
}
