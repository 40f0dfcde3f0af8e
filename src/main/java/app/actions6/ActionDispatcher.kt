/*
 * Packs many small UI callbacks into one function object: an ActionDispatcher holds an integer
 * kind plus two untyped arguments. Invoking it casts those arguments to the types that kind
 * expects and runs the matching action. Most kinds forward a value, or a field read from it, to a
 * stored lambda. Others call view-model methods, launch coroutines in a view model's scope,
 * navigate, compute a scroll fraction or build serial descriptors. Status and care-guide handling
 * sit in two private helpers that read services from the root dependency scope.
 */
package app.actions6

import androidx.lifecycle.viewModelScope
import app.account2.LoadAccountPreferences
import app.account2.RefreshAccount
import app.actions2.ActionViewModel
import app.appliance24.NextRecipeViewState
import app.appliance24.RecipeStepViewState
import app.pelrovo.EditLabelState
import app.boost4.saveFanSpeed
import app.boost4.HoodFanSpeedViewModel
import app.care.acsnooze.AcSnoozeViewModel
import app.care.actions.CareViewModel
import app.chart2.ChartDataPoint
import app.chart2.DataPointProvider
import app.connectivity2.BaseUriLauncher
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TextFlag
import app.connectivity2.TrackingDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.feed3.SetWebShopBrand
import app.filter3.HobFilterViewModel
import app.filter3.ResetFilterCoroutine
import app.hood.PresentedProgram
import app.mapping3.SwitchFunction1
import app.navigation13.Destination
import app.pricing.Documents
import app.settings.pelrovo.DialogVariant
import app.shippingmethods.entity.ShippingMethodItem
import app.snackbar.SnackbarController
import app.elneto.KeyToneOption
import app.elneto.RinseAidLevelContainer
import app.ui10.buildKindDescriptor
import app.viewmapper.StartTimeInfo
import app.websocket.LoadAppliances
import appliance.HobProgram
import appstatus.AppStatus
import codec.enums.EnumEntriesHolder
import codec.enums.EnumEntriesList
import commands.CommandType
import appliance.control.StartStopOption
import core.codec.CodecHolder
import core.codec.DescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import app.care.dryer.DiContext as DependencyContainer
import app.ui11.toSequence
import hob.fanspeed.HobFanSpeedViewModel
import hob.fanspeed.ViewStateUpdater
import hood.entity.HoodProgram
import items.ItemModel
import items.ItemSource
import items.ItemWrapper
import app.device.ExternalLinkOpener as UriLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import dorraLio.CancelTimerCoroutine
import dorraLio.DorraLioViewModel
import dorraLio.DorraLioViewState
import dorraLio.UpdateTimerCoroutine
import payment.methods.AvailablePaymentMethodUiModel
import app.di10.ScopeRegistry
import selection.GuideItem
import app.selection.SelectedItem
import selection.SelectionResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import tracking.TrackingEvents

/**
 * The kind picks the branch run by invoke, and first and second are cast only inside that branch,
 * so a kind paired with arguments of other types fails with ClassCastException when invoked, not
 * when constructed.
 */
class ActionDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {

    /**
     * Most branches yield Unit; kind 2 returns the result of toSequence, kind 3 a Float, and kinds
     * 14, 22 and 23 the descriptor values built there.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val handler = first as (PresentedProgram) -> Unit
            handler(second as PresentedProgram)
        }
        1 -> {
            val handler = first as (String, String) -> Unit
            val state = second as NextRecipeViewState
            handler(state.recipeId, state.name)
        }
        2 -> toSequence(first as String, second as String)
        3 -> {
            // Scrolled distance relative to the viewport height.
            val state = first as LazyListState
            val index = state.firstVisibleItemIndex
            val offset = state.firstVisibleItemScrollOffset
            // An empty list or an unmeasured viewport yields 0, which also keeps the later
            // division from dividing by zero.
            if (state.layoutInfo.totalItemsCount == 0) 0.0f
            else {
                // The distance assumes every item above has the size of the first visible one:
                // index 2, item size 100, offset 30 and viewport 400 give (2 * 100 + 30) / 400 =
                // 0.575.
                val viewport = second as MutableIntState
                if (viewport.intValue == 0) 0.0f
                else (index * state.layoutInfo.visibleItemsInfo[0].size + offset).toFloat() / viewport.intValue
            }
        }
        4 -> {
            val handler = first as (Int?) -> Unit
            handler((second as RecipeStepViewState).stepId)
        }
        5 -> {
            val handler = first as (StartTimeInfo) -> Unit
            handler(second as StartTimeInfo)
        }
        6 -> {
            val handler = first as (CommandType) -> Unit
            handler((second as StartStopOption).commandType)
        }
        7 -> {
            val viewModel = first as AcSnoozeViewModel
            // The secondary snooze choice is recorded before the screen is left by popping the
            // back stack.
            viewModel.onSnoozeOptionSelected(DialogVariant.secondary)
            (second as NavController).popBackStack()
            Unit
        }
        8 -> {
            val handler = first as (SelectedItem) -> Unit
            handler((second as SelectionResult).selectedItem)
        }
        9 -> {
            val handler = first as (SelectedItem) -> Unit
            handler(second as SelectedItem)
        }
        10 -> handleCareGuideNavigation(first as GuideItem, second as NavController)
        11 -> {
            val handler = first as (DataPointProvider) -> Unit
            handler(second as DataPointProvider)
        }
        12 -> {
            val handler = first as (ChartDataPoint) -> Unit
            handler(second as ChartDataPoint)
        }
        13 -> {
            val viewModel = first as HobFanSpeedViewModel
            viewModel.updateState(ViewStateUpdater(second as HobProgram, 0))
            Unit
        }
        // Kinds 14 and 23 build descriptors named by first, contextual here and open polymorphic
        // in kind 23.
        14 -> buildKindDescriptor(first as String, SerialKind.CONTEXTUAL, builder = DescriptorBuilder(second as CodecHolder, 0))
        15 -> {
            val handler = first as (Boolean) -> Unit
            // The handler receives the opposite of the current isToggleOn value, so each call
            // flips the switch.
            handler(!(second as KeyToneOption).isToggleOn)
        }
        16 -> {
            val handler = first as (AvailablePaymentMethodUiModel) -> Unit
            handler(second as AvailablePaymentMethodUiModel)
        }
        17 -> {
            val viewModel = first as HobFilterViewModel
            // The reset runs asynchronously in the view model's scope, so the snackbar is
            // dismissed right away without waiting for the reset to finish.
            viewModel.viewModelScope.launch { ResetFilterCoroutine(viewModel, null).run() }
            (second as SnackbarController).dismissSnackbar()
            Unit
        }
        18 -> {
            val option = (first as MutableState<RinseAidLevelContainer>).value.option
            // Nothing is selected while the stored container has no option.
            if (option != null) {
                (second as CareViewModel).onOptionSelected(option)
            }
            Unit
        }
        19 -> {
            val handler = first as (String) -> Unit
            handler((second as Documents).url)
        }
        20 -> {
            val info = (first as DorraLioViewState).isTimerDone
            val viewModel = second as DorraLioViewModel
            // A finished timer is cancelled and an unfinished one updated, each in its own
            // coroutine in the view model's scope.
            if (info) {
                viewModel.viewModelScope.launch { CancelTimerCoroutine(viewModel)() }
            } else {
                viewModel.viewModelScope.launch { UpdateTimerCoroutine(viewModel)() }
            }
            Unit
        }
        21 -> handleStatusEvent(first as AppStatus, second as ActionViewModel)
        22 -> {
            val holder = first as EnumEntriesHolder
            // A preset descriptor, when present, is returned as is; otherwise a new one named by
            // second is built with one element per entry of values, in their order, each added
            // with false.
            holder.presetDescriptor ?: EnumEntriesList(second as String, holder.values.size).apply {
                holder.values.forEach { addElement(it.name, false) }
            }
        }
        23 -> buildKindDescriptor(first as String, PolymorphicKind.OPEN, builder = SwitchFunction1(28, second as EnumEntriesHolder) as ClassSerialDescriptorBuilder.() -> Unit)
        24 -> {
            val handler = first as (Int?) -> Unit
            handler((second as MutableIntState).intValue)
        }
        25 -> {
            val handler = first as (String) -> Unit
            handler((second as ShippingMethodItem).code)
        }
        26 -> {
            val handler = first as (ItemModel) -> Unit
            handler(second as ItemModel)
        }
        27 -> {
            val handler = first as (ItemSource) -> Unit
            handler((second as ItemWrapper).source)
        }
        28 -> {
            val handler = first as (String) -> Unit
            handler((second as EditLabelState).tankLabel)
        }
        else -> {
            // Any kind outside 0 to 28 lands here and is treated as a hood fan speed save, failing
            // on the casts if the arguments are of other types.
            val viewModel = first as HoodFanSpeedViewModel
            viewModel.saveFanSpeed(second as HoodProgram)
            Unit
        }
    }

    /**
     * Routing goes by the ordinal of careType, so reordering that enum changes which guide opens;
     * ordinals 5, 6 and 7 each open a guide page by a fixed key, and any other ordinal does
     * nothing.
     */
    private fun handleCareGuideNavigation(item: GuideItem, navController: NavController) {
        when (item.careType.ordinal) {
            5 -> navController.navigate("${Destination.CarePagerGuideView}/CLEAN_THE_DRAIN_FILTER_LATAM")
            6 -> navController.navigate("${Destination.CarePagerGuideView}/DW_CLEAN_THE_DRAIN_FILTER")
            7 -> navController.navigate("${Destination.CarePagerGuideView}/DW_CLEAN_SPRAY_ARMS")
            else -> {}
        }
    }

    private fun handleStatusEvent(appStatus: AppStatus, viewModel: ActionViewModel) {
        // The tracker, work holder and URI launcher are fetched from the root scope on every call,
        // whichever status arrives.
        val rootScope = (DependencyContainer.current().registry as ScopeRegistry).rootScope
        val tracker = rootScope.get(TrackingDispatcher::class, null, null) as TrackingDispatcher
        val workHolder = (DependencyContainer.current().registry as ScopeRegistry).rootScope
            .get(ScheduledWorkHolder::class, null, null) as ScheduledWorkHolder
        val uriLauncher: BaseUriLauncher = (DependencyContainer.current().registry as ScopeRegistry).rootScope
            .get(UriLauncher::class, null, null) as UriLauncher
        when (appStatus) {
            AppStatus.FORCE_UPDATE -> {
                tracker.track(TrackingEvents.forceUpdate.event)
                // The link comes from a feature toggle text; when it is null the update is only
                // tracked and no URI is opened.
                val link = ((DependencyContainer.current().registry as ScopeRegistry).rootScope
                    .get(FeatureToggleManager::class, null, null) as FeatureToggleManager)
                    .getText(TextFlag.TEXT_ForceUpgradeAppLink)
                if (link != null) {
                    uriLauncher.launch(link)
                }
            }
            AppStatus.REFRESH -> {
                // Dispatches in order an account refresh, a preference load with true, then the
                // web shop brand from a snapshot of the scheduled work taken at this moment.
                viewModel.dispatch(RefreshAccount)
                viewModel.dispatch(LoadAccountPreferences(true))
                val snapshot = workHolder.scheduledWork.snapshot()
                viewModel.dispatch(SetWebShopBrand(snapshot))
            }
            // Home refresh only reloads appliances, passing false; any other status is ignored.
            AppStatus.HOME_REFRESH -> viewModel.dispatch(LoadAppliances(false))
            else -> {}
        }
    }
}
