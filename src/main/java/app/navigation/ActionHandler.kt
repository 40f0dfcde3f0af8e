/*
 * Adapts one callable object to many screen callbacks: each instance carries up to five captured
 * values and a kind number, and invoke casts the single argument and the stored values to the
 * types that kind expects, then runs that kind's body. Some kinds add rows to a lazy list, and
 * others write compose state, dispatch actions through the view model, track analytics, navigate,
 * request permissions or launch a coroutine. The secondary constructors fix the kind and route
 * each argument into the field its parameter name gives, so the field layout of every kind is set
 * at construction and only read back in invoke. Only kind 11 returns a value; every other branch
 * returns Unit.
 */
package app.navigation

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import actions.UpdateSetting
import app.appliance32.UpdateTargetHumidity
import aircare.AirSolroNix
import analytics.AnalyticsMaps
import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import appliances.ApplianceSection
import appliances.DeviceStatus
import appliances.DualFilterPurifier
import appliances.LinkedAppliance
import appliances.MonitoredAppliance
import appliances.MultilayerPurifier
import appliances.Purifier
import appliances.SettingType
import appliances.SettingValue
import appliances.StatusAppliance
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import catalog.CatalogItem
import app.screen2.LazyCavityItemContent2 as LazyCavityItemContent
import app.coldstorage.FridgeAppliance
import composables.ApplianceProfileSubChildItem
import app.country.select.CountrySearchBarLambda
import app.country.select.StateSetterLambda
import config.SelectionConfig
import app.connectivity2.LabelResolver
import core.ResultChannel
import core.ScreenArguments
import app.connectivity2.TrackingDispatcher
import app.coroutine7.WeightGuideRoutes as Destination
import devices.StatefulDevice
import app.dispatch4.ActionDispatcher
import empty.EmptyListContent
import eventparams.ApplianceDestinations
import eventparams.ApplianceParams
import app.analytics.AnalyticsEvent
import floorplan.FloorPlannerInfo
import floorplan.FloorplanPosition
import floorplan.FloorplanRoom
import floorplan.FloorplanSize
import headers.HeaderLambda
import itemcontrol.ItemController
import items.ItemTypeLambda
import jobs.SelectionJob
import lazylist.ContentTypeLambda
import listconfig.ListConfig
import app.settings4.ApplianceListItems2 as ApplianceListItems
import app.reader.ListItemSpec
import app.appliance13.ApplianceModel
import appliance.oven.DualOven as DoubleOven
import appliance.oven.Oven
import appliance.oven.SingleOven
import parameters.Parameter
import app.permissions.PermissionType
import app.navigation12.PermissionScreens
import app.appliance.model.Appliance
import refresh.RefreshHandler
import reporting.EventStatus
import app.websocket.ApplianceListState
import routes.CredentialsForm
import routes.NavigationRoutes
import schedule.TimeRangeSelection
import scopes.ScreenScope
import screens.Screens
import search.SearchListModel
import sections.SectionHeader
import app.core2.SelectAppliance
import app.setup.PermissionListItem
import shapes.ShapeViewModel
import shapes.ShapeViewState
import sheets.SheetType
import app.elneto.ItemsProvider
import app.feed.ui.StateSetter
import kotlinx.datetime.LocalDateTime as DateTimeValue
import validation.NameError
import app.actions2.ActionViewModel
import washer_dryer.WasherDryer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Merged lambda shared by several screens: [kind] selects which body [invoke] runs,
 * and the captured values are stored in the generic fields.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ActionHandler(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 7: parameter names, not positions, decide the field, so here the third argument is
     * stored in fifth and the fourth and fifth go to third and fourth, matching how the kind 7
     * branch reads them.
     */
    constructor(first: Function1<*, *>, second: Function1<*, *>, fifth: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) : this(first, second, third, fourth, fifth, 7)
    /**
     * Kind 2: the LabelResolver comes first but lands in fourth, and the state in fifth is read by
     * the search bar as a String state.
     */
    constructor(fourth: LabelResolver, fifth: MutableState<*>, first: State<*>, second: String, third: Function1<*, *>) : this(first, second, third, fourth, fifth, 2)
    // The upcast makes the call resolve to the primary constructor.
    constructor(first: ActionViewModel, second: Any?, third: Any?, fifth: MutableState<*>, fourth: MutableState<*>, kind: Int) : this(first as Any?, second, third, fourth, fifth, kind)
    /**
     * Kind 14: fifth receives the selected parameter key, fourth the sheet type, and second is the
     * callback handed the new bottom sheet state.
     */
    constructor(first: ApplianceModel, third: NavController, second: Function1<*, *>, fifth: MutableState<*>, fourth: MutableState<*>) : this(first, second, third, fourth, fifth, 14)
    /**
     * Kind 8: all five values are passed unchanged to the single list item that branch adds.
     */
    constructor(first: ArrayList<*>, fourth: LabelResolver, second: ItemsProvider, third: ActionViewModel, fifth: MutableState<*>) : this(first, second, third, fourth, fifth, 8)
    /**
     * Kind 5: the two strings land in second and fifth and are passed to each section's item in
     * that order, on either side of the NavController in third.
     */
    constructor(first: List<*>, fourth: LabelResolver, third: NavController, second: String, fifth: String) : this(first, second, third, fourth, fifth, 5)
    /**
     * Kind 6: first supplies the current selection, and the four states receive the changed flag
     * (fifth), the typed name (second), an empty string (third) and the naming error (fourth).
     */
    constructor(first: ListItemSpec, fifth: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) : this(first, second, third, fourth, fifth, 6)
    /**
     * Kind 16: every value except the scope is passed on to the launched SelectionJob.
     */
    constructor(first: ScreenScope, fifth: MutableState<*>, second: SelectionConfig, fourth: LabelResolver, third: MutableState<*>) : this(first, second, third, fourth, fifth, 16)
    /** The appliance sounds list (kind 17): the sound options, the robot and its remembered mute state. */
    constructor(first: List<*>, fourth: LabelResolver, second: cleaning.ApplianceWrapper, third: ActionViewModel, fifth: MutableState<*>) : this(first, second, third, fourth, fifth, 17)
    /**
     * invoke picks the branch by kind and casts p1 and the fields without checks, so each instance
     * must be built with the field types its kind reads, or the first cast throws
     * ClassCastException. Kinds whose first field is the view model, such as 1, 3, 4 and 15, can
     * come through the ActionViewModel constructor; others, such as 0, 11 or 13, need the primary
     * constructor with an explicit kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 adds two items in order: first the shape content built from the view model, view
        // state and NavController, then a second built from the view state, the label resolver,
        // the selected state in fifth and the view model.
        0 -> {
            val append = p1 as LazyListScope
            val f0 = first as ShapeViewModel
            val viewState = second as ShapeViewState
            val navController = third as NavController
            val c1 = ScreenLambda(f0, viewState, navController, 0)
            append.item(content = composableLambdaInstance(-2028034173, true, c1) as @Composable LazyItemScope.() -> Unit)
            val selected = fifth as MutableState<*>
            val labelResolver = fourth as LabelResolver
            val composeLambda = ComposableLambda2(
                    viewState,
                    labelResolver,
                    selected,
                    f0,
                    0
                )
            append.item(content = composableLambdaInstance(1243324730, true, composeLambda) as @Composable LazyItemScope.() -> Unit)
            Unit
        }
        1 -> {
            val f0 = p1 as SettingValue
            // Kind 1: the chosen value is written to the state in fifth and read back from it
            // before dispatch, so the action carries what the state now holds; the state in fourth
            // goes with the action wrapped in a StateSetterLambda.
            val applianceListItems = fifth as MutableState<Any?>
            applianceListItems.value = f0
            val o = applianceListItems.value as SettingValue
            val updateSetting = UpdateSetting(
                    second as String,
                    third as SettingType,
                    o,
                    StateSetterLambda(0, fourth as MutableState<Any?>))
            (first as ActionViewModel).dispatch(updateSetting)
            Unit
        }
        // Kind 2: the search bar is added as a sticky header, so it stays pinned while the item
        // below it scrolls.
        2 -> {
            val f0 = p1 as LazyListScope
            val applianceListItems = fourth as LabelResolver
            val j0 = CountrySearchBarLambda(applianceListItems, fifth as MutableState<String>)
            f0.stickyHeader(content = composableLambdaInstance(-1513629213, true, j0) as @Composable LazyItemScope.() -> Unit)
            val composeLambda = ScreenLambda(first as State<*>, second as String, third as Function1<*, *>, 2)
            f0.item(content = composableLambdaInstance(139757382, true, composeLambda) as @Composable LazyItemScope.() -> Unit)
            Unit
        }
        3 -> {
            // Kind 3: the slider value is stored in fifth and fourth is set to true before the
            // dispatch. The humidity sent is the float truncated toward zero, so 45.9 becomes 45.
            // The state in fourth also travels with the action inside a StateSetter.
            val floatValue = (p1 as Float)
            (fifth as MutableState<Any?>).value = floatValue
            val o = fourth as MutableState<Any?>
            o.value = true
            val applianceId = (second as Purifier).id
            val values = (third as ListItemSpec).values
            val updateTargetHumidity = UpdateTargetHumidity(
                    applianceId,
                    floatValue.toInt(),
                    values,
                    StateSetter(17, o))
            (first as ActionViewModel).dispatch(updateTargetHumidity)
            Unit
        }
        // Kind 4: SelectAppliance is dispatched before the appliance is looked up by the same id;
        // one analytics event is then built, tracked, and followed by navigation if a destination
        // exists. The screen name fills both screen_name and screen_class.
        4 -> {
            val s = p1 as String
            val selectAppliance = SelectAppliance(s)
            (first as ActionViewModel).dispatch(selectAppliance)
            val applianceModelById = (second as ApplianceListState).findAppliance(s)
            val screenName = Screens.expandedView.name
            val trackingRequest = mapOf("screen_name" to screenName, "screen_class" to screenName)

            val analyticsEvent = AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", trackingRequest)
            ApplianceParams.addCalneTec(analyticsEvent, applianceModelById)
            // This check stands apart from the chain below, so an appliance matching it and a
            // later branch gets both sets of keys. Map + keeps the left keys and lets the right
            // map replace equal ones. A null air filter yields the string "null" for
            // AIR_FILTER_LIFE, since toString on a null receiver returns "null".
            if (applianceModelById is AirSolroNix) {
                val kPrefix = analyticsEvent.params as Map<String, String>?
                val c0 = kPrefix ?: emptyMap()
                val trackingRequest2 = mapOf(
                        "DUST_FILTER_STATE" to applianceModelById.dustFilter.state.toString(),
                        "AIR_FILTER_LIFE" to applianceModelById.airFilter?.remainingLife.toString()
                    )
                analyticsEvent.params = c0 + trackingRequest2
            }
            // Only the first matching branch of this chain adds filter keys; a Purifier whose type
            // is neither listed value falls through to the DualFilterPurifier and
            // MultilayerPurifier checks.
            if (applianceModelById is Purifier && applianceModelById.type == ApplianceType.WellbeingMuju) {
                val kPrefix2 = analyticsEvent.params as Map<String, String>?
                val c02 = kPrefix2 ?: emptyMap()
                val multilayerValue = applianceModelById.multilayerFilter?.value
                analyticsEvent.params = AnalyticsMaps.withParam(
                        "FILTERLIFE_MULTILAYER",
                        multilayerValue.toString(),
                        c02)
            } else if (applianceModelById is Purifier && applianceModelById.type == ApplianceType.WellbeingVerbier) {
                val kPrefix3 = analyticsEvent.params as Map<String, String>?
                val c03 = kPrefix3 ?: emptyMap()
                val trackingRequest3 = mapOf(
                        "FILTERLIFE_PARTICLE" to applianceModelById.particleFilter?.value.toString(),
                        "FILTERLIFE_ODOR" to applianceModelById.evsaTec?.value.toString()
                    )
                analyticsEvent.params = c03 + trackingRequest3
            } else if (applianceModelById is DualFilterPurifier) {
                val kPrefix4 = analyticsEvent.params as Map<String, String>?
                val c04 = kPrefix4 ?: emptyMap()
                val trackingRequest4 = mapOf(
                        "FILTERLIFE_PARTICLE" to applianceModelById.particleFilter?.value.toString(),
                        "FILTERLIFE_ODOR" to applianceModelById.evsaTec?.value.toString()
                    )
                analyticsEvent.params = c04 + trackingRequest4
            } else if (applianceModelById is MultilayerPurifier) {
                val kPrefix5 = analyticsEvent.params as Map<String, String>?
                val c05 = kPrefix5 ?: emptyMap()
                val multilayerValue2 = applianceModelById.multilayerFilter?.value
                analyticsEvent.params = AnalyticsMaps.withParam(
                        "FILTERLIFE_MULTILAYER",
                        multilayerValue2.toString(),
                        c05)
            }
            ApplianceParams.addApplianceExtras(analyticsEvent, applianceModelById)
            // Current appliance status reported with the event, if the type has one.
            val externalServiceName: String? = when (applianceModelById) {
                is ApplianceModel -> applianceModelById.status2.name
                is StatefulDevice -> applianceModelById.state.label()
                is Oven -> when (applianceModelById) {
                    is DoubleOven -> "${applianceModelById.upperCavity.state.name}-${applianceModelById.lowerCavity.state.name}"
                    is SingleOven -> applianceModelById.cavity.state.name
                }
                is AirSolroNix -> applianceModelById.modeState.values().firstOrNull() as String?
                is MonitoredAppliance -> if (applianceModelById.connectionState() == ConnectionState.Connected) {
                    // Any connection state other than Connected reports "Unavailable"; the
                    // LinkedAppliance branch below keeps the same rule.
                    applianceModelById.status().name
                } else {
                    "Unavailable"
                }
                is LinkedAppliance -> if (applianceModelById.connectionState == ConnectionState.Connected) {
                    (applianceModelById.status.current as DeviceStatus).name
                } else {
                    "Unavailable"
                }
                is StatusAppliance -> applianceModelById.status().name
                is WasherDryer -> applianceModelById.status.name
                is FridgeAppliance -> applianceModelById.productState.name
                else -> null
            }
            // The when branches above are tried in order, so a type matching several reports the
            // first one's status; when none match, no status is put on the event.
            if (externalServiceName != null) {
                EventStatus.putStatus(analyticsEvent, externalServiceName)
            }
            (third as TrackingDispatcher).track(analyticsEvent)
            // fourth is passed untyped to the destination lookup; navigation happens only when a
            // destination comes back, and always after the event has been tracked.
            val destination = ApplianceDestinations.destinationFor(applianceModelById, fourth)
            if (destination != null) {
                NavigationRoutes.openDestination(fifth as NavHostController, destination)
            }
            Unit
        }
        // Kind 5: an empty section list shows one empty-state item; otherwise each section adds a
        // sticky header and one item holding its entries, so three sections give six list entries.
        // Each header also receives its section's index.
        5 -> {
            val f0 = p1 as LazyListScope
            val p0 = first as List<ApplianceSection>
            if (p0.isEmpty()) {
                val emptyContent = EmptyListContent(fourth as LabelResolver, 3)
                f0.item(content = composableLambdaInstance(1230634980, true, emptyContent) as @Composable LazyItemScope.() -> Unit)
            } else {
                for (indexedValue in p0.withIndex()) {
                    val c7 = indexedValue.value
                    val index = indexedValue.index
                    val f3 = SectionHeader(c7, index, 0)
                    f0.stickyHeader(content = composableLambdaInstance(-782180890, true, f3) as @Composable LazyItemScope.() -> Unit)
                    val h2 = ApplianceProfileSubChildItem(
                            c7.items,
                            third as NavController,
                            second as String,
                            c7,
                            fifth as String,
                            4)
                    f0.item(content = composableLambdaInstance(1073315977, true, h2) as @Composable LazyItemScope.() -> Unit)
                }
            }
            Unit
        }
        6 -> {
            // Kind 6: the changed flag in fifth is updated only when the spec has a selection, and
            // is true when the text differs from its name; the comparison is case-sensitive, so
            // "kitchen" against "Kitchen" gives true. On every call the typed text is stored,
            // third is cleared and fourth is set to NAMING_24CHARS.
            val s2 = p1 as String
            val name = (first as ListItemSpec).selection
            if (name != null) {
                val o = s2.equals(name.name).not()
                (fifth as MutableState<Any?>).value = o
            }
            (second as MutableState<Any?>).value = s2
            (third as MutableState<Any?>).value = ""
            (fourth as MutableState<Any?>).value = NameError.NAMING_24CHARS
            Unit
        }
        7 -> {
            // Kind 7: the switch value is written to fifth and read back, first is called with it,
            // then second receives a TimeRangeSelection built from the start and end times held in
            // third and fourth with the same flag.
            val booleanValue = (p1 as Boolean)
            val appliance12Hours = (fifth as MutableState<Any?>)
            appliance12Hours.value = booleanValue
            val o = appliance12Hours.value as Boolean
            (first as Function1<Any?, Any?>).invoke(o)
            val startTimeValue = (third as MutableState<Any?>).value as DateTimeValue
            val appliance12Hours2 = (fourth as MutableState<Any?>).value as DateTimeValue
            val dateTime = TimeRangeSelection(
                startTimeValue,
                appliance12Hours2,
                booleanValue)
            (second as Function1<Any?, Any?>).invoke(dateTime)
            Unit
        }
        8 -> {
            // Kind 8 adds one item that receives the list, resolver, provider, view model and
            // state.
            val f0 = p1 as LazyListScope
            val p0 = first as ArrayList<*>
            val applianceListItems = fourth as LabelResolver
            val itemsProvider = second as ItemsProvider
            val composeLambda = ApplianceProfileSubChildItem(
                    p0,
                    applianceListItems,
                    itemsProvider,
                    third as ActionViewModel,
                    fifth as MutableState<*>,
                    7)
            f0.item(content = composableLambdaInstance(918899463, true, composeLambda) as @Composable LazyItemScope.() -> Unit)
            Unit
        }
        9 -> {
            p1 as Boolean
            // Kind 9: the permission type alone picks which stored requester runs: LOCATION uses
            // second, NEARBY_DEVICES third, BLUETOOTH fourth and CAMERA fifth, while LOCAL_NETWORK
            // and ALWAYS_LOCATION run nothing.
            val permissionListItem = (first as PermissionListItem).type
            when (permissionListItem) {
                PermissionType.NEARBY_DEVICES -> {
                    val nearbyDevicesPermissionRequester = (third as () -> Any?)
                    nearbyDevicesPermissionRequester.invoke()
                }
                PermissionType.LOCATION -> {
                    val locationPermissionRequester = (second as () -> Any?)
                    locationPermissionRequester.invoke()
                }
                PermissionType.BLUETOOTH -> {
                    val bluetoothPermissionRequester = (fourth as () -> Any?)
                    bluetoothPermissionRequester.invoke()
                }
                PermissionType.LOCAL_NETWORK -> {}
                PermissionType.CAMERA -> {
                    val cameraPermissionRequester = (fifth as () -> Any?)
                    cameraPermissionRequester.invoke()
                }
                PermissionType.ALWAYS_LOCATION -> {}
            }
            Unit
        }
        10 -> {
            // Kind 10: adds one row per element of first, with the item count equal to its size,
            // no keys and a content type from ContentTypeLambda; each row's content gets both
            // lists, the view model, the controller and the callback.
            val f0 = p1 as LazyListScope
            val list = first as ArrayList<*>
            val input = list.size
            val f4 = ContentTypeLambda(5, list)
            val viewModel = third as ActionViewModel
            val itemController = fourth as ItemController
            val callback = fifth as Function1<*, *>
            val list1 = second as List<*>
            val h3 = ApplianceListItems(list, list1, viewModel, itemController, callback)
            f0.items(input, null, f4 as (Int) -> Any?, composableLambdaInstance(-1091073711, true, h3) as @Composable LazyItemScope.(Int) -> Unit)
            Unit
        }
        11 -> {
            // Kind 11 returns a copy of the appliance whose floorplan fields are replaced by the
            // five stored values, passed positionally to copy so their order must match its
            // parameters. An appliance without a floorplan keeps none, since copy is applied only
            // to an existing one.
            val f0 = p1 as Appliance
            val f3 = f0.floorplan
            val updatedFloorplan = if (f3 != null) {
                f3.copy(
                    first as FloorPlannerInfo,
                    second as FloorplanRoom,
                    third as Int?,
                    fourth as FloorplanPosition,
                    fifth as FloorplanSize)
            } else {
                null
            }
            f0.copy(floorplan = updatedFloorplan)
        }
        12 -> {
            // Kind 12: the header appears only when showHeader is true; the rows after it are one
            // per config item, added in the same items form as kind 10.
            val f0 = p1 as LazyListScope
            val offerRewardItem = first as SearchListModel
            val navController = third as NavController
            if (offerRewardItem.showHeader) {
                val count = HeaderLambda(17, navController)
                f0.stickyHeader(content = composableLambdaInstance(-1213577709, true, count) as @Composable LazyItemScope.() -> Unit)
            }
            val configData = second as ListConfig
            val c8 = configData.items
            val input4 = c8.size
            val f5 = ItemTypeLambda(15, c8)
            val content = fourth as ActionViewModel
            val stateHolder2 = fifth as NavBackStackEntry
            val z = LazyCavityItemContent(c8, offerRewardItem, configData, navController, content, stateHolder2)
            f0.items(input4, null, f5 as (Int) -> Any?, composableLambdaInstance(-1091073711, true, z) as @Composable LazyItemScope.(Int) -> Unit)
            Unit
        }
        13 -> {
            // Kind 13 builds the navigation graph from the stored controller, view model, tracker,
            // arguments and keyboard controller.
            val f0 = p1 as NavGraphBuilder
            NavigationRoutes.buildGraph(
                    f0,
                    first as NavHostController,
                    second as ActionViewModel,
                    third as TrackingDispatcher,
                    fourth as ScreenArguments,
                    fifth as androidx.compose.ui.platform.SoftwareKeyboardController)
            Unit
        }
        14 -> {
            val f0 = p1 as Parameter
            // Kind 14: the parameter's key is stored in fifth first. Navigation happens only when
            // the appliance supports weight and the key is exactly "WEIGHT_HEADER"; any other key,
            // or an appliance without weight support, sets the cycle info sheet type in fourth and
            // then passes an expanded sheet state to second.
            val cycleInfoAction = f0.key()
            val cycleState = (fifth as MutableState<Any?>)
            cycleState.value = cycleInfoAction
            if ((first as ApplianceModel).supportsWeight() && cycleState.value as String? == "WEIGHT_HEADER") {
                val extendedViewRoute = Destination.routeOf(Destination.BraviLinView)
                (third as NavController).navigate(extendedViewRoute)
            } else {
                val openCycleInfoBottomSheetAction = SheetType.CycleInfoBottomSheet
                (fourth as MutableState<Any?>).value = openCycleInfoBottomSheetAction
                val openCycleInfoBottomSheetState = ModalBottomSheetState(SheetState.Expanded, false)
                (second as Function1<Any?, Any?>).invoke(openCycleInfoBottomSheetState)
            }
            Unit
        }
        15 -> {
            // Kind 15: the refresh runs only when the argument is true, while the result handling
            // on second and third runs in both cases, after the refresh.
            if (p1 as Boolean) {
                val dispatchAction = first as ActionViewModel
                val scaffoldPaddingProvider = ActionDispatcher(
                        fourth as Context,
                        dispatchAction,
                        fifth as ManagedActivityResultLauncher<*, *>,
                        16)
                RefreshHandler.run(dispatchAction, scaffoldPaddingProvider)
            }
            PermissionScreens.onResult(second as SnapshotStateList<*>, third as ResultChannel)
            Unit
        }
        16 -> {
            // Kind 16: each selected catalog item starts a new SelectionJob in the screen scope;
            // invoke returns once the job is launched, without waiting for it.
            val item = p1 as CatalogItem
            val job = SelectionJob(
                    fifth as MutableState<*>,
                    item,
                    second as SelectionConfig,
                    fourth as LabelResolver,
                    third as MutableState<*>,
                    null)
            (first as ScreenScope).launch(block = job as suspend CoroutineScope.() -> Unit)
            Unit
        }
        17 -> {
            // The appliance sounds list: a row for each sound option the screen lists, each with the
            // switch of the remembered mute state.
            val f0 = p1 as LazyListScope
            // Non-String entries and empty strings are dropped, so a list of "Beep", "" and 3
            // gives one row; rows keep the list order.
            val options = (first as List<*>).filterIsInstance<String>().filter { it.isNotEmpty() }
            val muted = fifth as MutableState<Boolean>
            // Every row receives the same mute state object.
            for (option in options) {
                f0.item { ApplianceSoundRow(option, muted) }
            }
            Unit
        }
        else -> {
            // Any kind without its own branch lands here: the argument must be a
            // KeyboardActionScope, and the code held in fifth's state is submitted with the view
            // model, the string in second, the focus manager and the tracker.
            p1 as KeyboardActionScope
            val code = (fifth as MutableState<Any?>).value as String
            CredentialsForm.onSubmitCredentials(
                    first as ActionViewModel,
                    second as String,
                    code,
                    third as FocusManager,
                    fourth as TrackingDispatcher)
            Unit
        }
    }
}
