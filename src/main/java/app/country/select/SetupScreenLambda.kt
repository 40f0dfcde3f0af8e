/*
 * Acts as a one-argument function object whose work is picked by the integer `variant` fixed at
 * construction, with the eight `Any?` fields given a different meaning in each variant and
 * recovered by unchecked casts inside `invoke`. Variant 0 handles a tapped tab id: it updates the
 * selected sensor type, sends analytics and navigates to sensor details. Variant 1 fills a
 * `LazyListScope` with one row per list element. Variant 2 registers every setup-flow route and
 * then the appliance routes on a `NavGraphBuilder`. Any other variant starts a permission request
 * chosen by the request type. Every path returns `Unit`, and a field of the wrong type fails only
 * when `invoke` casts it.
 */
package app.country.select

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.appliance.model.Appliance
import details.SensorDetailsDestination
import app.analytics.AnalyticsEvent
import flow.AnalyticsEvents
import flow.Routes
import focus.FocusHandle
import graphs.ApplianceGraphs
import hosting.HostState
import listing.SensorListItemContent
import androidx.navigation.NavController as Navigator
import org.koin.mp.KoinPlatformTools
import permissions.PermissionRequests
import prompts.PromptContent
import wellbeing.Period
import sensors.SensorOption
import wellbeing.SensorType
import setup.PermissionRequest
import app.setup.SetupStep
import state.ListState
import steps.ScanningScreen
import steps.SetupScreenContent
import tabs.ItemTypeLambda
import tabs.TabItem
import app.analytics.AnalyticsTracker
import app.connectivity2.FeatureToggleManager
import transitions.ScreenTransitions

// One lambda class shared by several call sites; `variant` selects the behaviour.
@Suppress("UNCHECKED_CAST")
class SetupScreenLambda(
    val source: Any?,
    val content: Any?,
    val navigator: Navigator,
    val subject: Any?,
    val detail: Any?,
    val selection: Any?,
    val option: Any?,
    val toggle: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    /**
     * Builds variant 0. The arguments are not stored in the order they are declared: items go to
     * `source`, options to `content`, appliance to `subject`, detailKey to `detail`, selectedType
     * to `selection`, selectedPeriod to `option` and toggle to `toggle`.
     */
    constructor(
        items: ArrayList<TabItem>,
        options: List<SensorOption>,
        appliance: Appliance,
        navigator: Navigator,
        detailKey: String,
        selectedType: MutableState<SensorType>,
        selectedPeriod: MutableState<Period>,
        toggle: MutableState<Boolean>,
    ) : this(items, options, navigator, appliance, detailKey, selectedType, selectedPeriod, toggle, 0)

    /**
     * Builds variant 1, storing focusHandle in `source`, items in `content` and listState in
     * `subject`; `detail`, `selection`, `option` and `toggle` keep their own names. Variants 2 and
     * above must go through the primary constructor with fields matching the casts in their
     * branch.
     */
    constructor(
        items: List<Any?>,
        selection: MutableState<*>,
        focusHandle: FocusHandle,
        navigator: Navigator,
        option: MutableState<*>,
        toggle: MutableState<*>,
        listState: ListState,
        detail: MutableState<*>,
    ) : this(focusHandle, items, navigator, listState, detail, selection, option, toggle, 1)

    /**
     * The expected input depends on the variant: a tab id String for 0, a `LazyListScope` for 1
     * and a `NavGraphBuilder` for 2. The permission branch ignores its input.
     */
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val tappedItemId = input as String
                // Unknown ids fall back to the first option.
                val foundIndex = (source as ArrayList<TabItem>).indexOfFirst { it.id == tappedItemId }
                // The index found in the tab items is used directly on the options list, so both
                // lists must be in the same order. For example, a match at position 2 picks
                // options[2], and an unknown id picks options[0], which throws if options is
                // empty.
                val index = if (foundIndex == -1) 0 else foundIndex
                val sensorOption = (content as List<SensorOption>)[index]
                val selectedType = selection as MutableState<SensorType>
                // The new type is written before the `when` below, so the event name comes from
                // the sensor that was just tapped.
                selectedType.value = sensorOption.type
                val appliance = subject as Appliance
                val tracker = KoinPlatformTools.defaultContext().get().get<AnalyticsTracker>()
                // A generic screen-view event is logged first, then a second event specific to the
                // sensor.
                AnalyticsEvents.logScreenView(AnalyticsEvent(6, "screen_view", null), "NerdView.")
                val eventName = when (selectedType.value) {
                    SensorType.PM2_5 -> "NerdView_PM2_5_[applianceCode]"
                    SensorType.TVOC -> "NerdView_TVOC_[applianceCode]"
                    SensorType.Temp -> "NerdView_Temperature_[applianceCode]"
                    SensorType.ECO2 -> "NerdView_EC02_[applianceCode]"
                    SensorType.Humidity -> "NerdView_Humidity_[applianceCode]"
                    SensorType.PM1 -> "NerdView_PM1_[applianceCode]"
                    SensorType.PM10 -> "NerdView_PM10_[applianceCode]"
                    // Pollen types get an empty event name, but that event is still built and
                    // tracked below.
                    SensorType.PollenTree, SensorType.PollenGrass, SensorType.PollenWeed -> ""
                }
                val model = appliance.currentInfo()?.model
                // A missing current info or model is sent as an empty string, so the attribute is
                // always present.
                val event = AnalyticsEvent(4, eventName, mapOf("APPLIANCE_MODEL" to (model ?: "")))
                AnalyticsEvents.attachAppliance(event, appliance)
                tracker.track(event)
                // The period is read once here, so the destination gets its value at tap time.
                val period = (option as MutableState<Period>).value
                // Variant 2 of `StateSetterLambda` casts what it receives to Boolean and writes it
                // into `toggle`, so the details screen can set that flag.
                val onToggle = StateSetterLambda(2, toggle as MutableState<Any?>)
                navigator.navigate(SensorDetailsDestination(detail as String, sensorOption, period, onToggle))
            }
            1 -> {
                val scope = input as LazyListScope
                val list = content as List<Any?>
                val size = list.size
                // Builds the content-type function for the rows from the same list.
                val contentType = ItemTypeLambda(7, list)
                val itemContent = SensorListItemContent(
                    list,
                    list,
                    selection as MutableState<*>,
                    source as FocusHandle,
                    navigator,
                    option as MutableState<*>,
                    toggle as MutableState<*>,
                    subject as ListState,
                    detail as MutableState<*>,
                )
                // A null key makes Compose key the rows by position, so reordering the list reuses
                // row state by index, not by item.
                scope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, itemContent))
            }
            2 -> {
                val builder = input as NavGraphBuilder
                val transitions = source as ScreenTransitions
                // Each registration uses the same transitions. The number passed to
                // `SetupScreenContent` chooses which screen it shows, and several routes share one
                // value.
                Routes.screen(builder, "NEW_BLE_DEVICE_FOUND", transitions, composableLambdaInstance(938650299, true, SetupScreenContent(navigator, 9)))
                Routes.screen(builder, "SECOND_BLE_DEVICE_FOUND", transitions, composableLambdaInstance(-74040334, true, SetupScreenContent(navigator, 11)))
                // The same `detail` callback is passed both to the GOOD_TO_KNOW prompt and to the
                // permissions screen below.
                val onDetail = detail as () -> Unit
                Routes.screen(builder, "GOOD_TO_KNOW", transitions, composableLambdaInstance(-2113503821, true, PromptContent(20, navigator, onDetail)))
                Routes.screen(builder, "NETWORK_LIST", transitions, composableLambdaInstance(141999988, true, SetupScreenContent(navigator, 12)))
                Routes.screen(builder, "S5_NETWORK_CREDENTIALS", transitions, composableLambdaInstance(-1897463499, true, SetupScreenContent(navigator, 13)))
                Routes.screen(builder, "S9_NAME_YOUR_APPLIANCE", transitions, composableLambdaInstance(358040310, true, SetupScreenContent(navigator, 14)))
                // These routes are registered under `step.name`, so navigating to them requires
                // the exact enum constant name.
                for (step in listOf(SetupStep.S9_CODE_SCANNER, SetupStep.RATING_PLATE_SCANNER, SetupStep.ROUTER_QR_SCANNER)) {
                    Routes.screen(builder, step.name, transitions, composableLambdaInstance(2088213829, true, SetupScreenContent(navigator, 15)))
                }
                Routes.screen(builder, "S10_MANUAL_CODE_INPUT", transitions, composableLambdaInstance(-1681423177, true, SetupScreenContent(navigator, 16)))
                Routes.screen(builder, "APPLIANCE_CATEGORY_SELECTOR", transitions, composableLambdaInstance(574080632, true, SetupScreenContent(navigator, 17)))
                Routes.screen(builder, "APPLIANCE_MODEL_SELECTOR", transitions, composableLambdaInstance(-1465382855, true, SetupScreenContent(navigator, 0)))
                for (step in listOf(SetupStep.PAIRING_INSTRUCTIONS, SetupStep.PREPARE_APPLIANCE_TO_CONNECT, SetupStep.NO_APPLIANCE_SSID_FOUND)) {
                    Routes.screen(builder, step.name, transitions, composableLambdaInstance(849916924, true, SetupScreenContent(navigator, 1)))
                }
                Routes.screen(builder, "CONNECT_MANUALLY_INSTRUCTIONS", transitions, composableLambdaInstance(790120954, true, SetupScreenContent(navigator, 2)))
                Routes.screen(builder, "SAVED_NETWORK", transitions, composableLambdaInstance(-1941217822, true, SetupScreenContent(navigator, 3)))
                // This route is the only one given a shared prebuilt content instead of a new
                // lambda instance.
                Routes.screen(builder, "SCANNING_FOR_APPLIANCE", transitions, ScanningScreen.content)
                Routes.screen(builder, "APPLIANCE_NETWORK_LIST", transitions, composableLambdaInstance(-1725177500, true, SetupScreenContent(navigator, 4)))
                val onOption = option as () -> Unit
                val onToggle = toggle as () -> Unit
                val onSelection = selection as () -> Unit
                // The callbacks are passed in the order detail, selection, option, toggle, which
                // differs from the order the fields were cast.
                val permissionsContent = PermissionsScreenContent(navigator, onDetail, onSelection, onOption, onToggle)
                Routes.screen(builder, "ALL_PERMISSIONS", transitions, composableLambdaInstance(530326309, true, permissionsContent))
                Routes.screen(builder, "CONNECT_TO_APPLIANCE_AP", transitions, composableLambdaInstance(-1509137178, true, SetupScreenContent(navigator, 5)))
                for (step in listOf(
                    SetupStep.LOCATION_PERMISSION_DENIED,
                    SetupStep.LOCATION_DISABLED,
                    SetupStep.BLUETOOTH_PERMISSION_DENIED,
                    SetupStep.BLUETOOTH_DISABLED,
                    SetupStep.CAMERA_PERMISSION_DENIED,
                )) {
                    // All five permission-denied or disabled steps share one content variant and
                    // differ only by route name.
                    Routes.screen(builder, step.name, transitions, composableLambdaInstance(-1189546563, true, SetupScreenContent(navigator, 6)))
                }
                for (step in listOf(
                    SetupStep.TURN_ON_APPLIANCE_AP,
                    SetupStep.RESET_APPLIANCE,
                    SetupStep.RESET_APPLIANCE_AND_START_AGAIN,
                    SetupStep.PROVE_ACCESS,
                    SetupStep.S14_UNPLUG_APPLIANCE,
                    SetupStep.S15_OPEN_APPLIANCE_DOOR,
                    SetupStep.S17_CLOSE_APPLIANCE_DOOR,
                    SetupStep.S18_PLUG_IN_APPLIANCE,
                    SetupStep.S19_HOLD_APPLIANCE_POWER_BUTTON,
                    SetupStep.S20_CONNECT_TO_APPLIANCE,
                    SetupStep.CONNECTING,
                    SetupStep.S23_SOMETHING_WENT_WRONG,
                    SetupStep.NO_WIFI_FOUND,
                    SetupStep.COULD_NOT_FIND_SAVED_NETWORK,
                    SetupStep.RECONNECTING_TO_HOME_WIFI,
                    SetupStep.NO_INTERNET_CONNECTION,
                    SetupStep.S28_COULD_NOT_IDENTIFY_DEVICE,
                    SetupStep.COULD_NOT_IDENTIFY_ENTER_MANUALLY,
                    SetupStep.APPLIANCE_SETUP_FAILED,
                    SetupStep.S33_CLOUD_PASSWORD_ERROR,
                    SetupStep.S35_BUTTON_NOT_PRESSED,
                    SetupStep.S43_WIFI_NOT_SHOWN,
                    SetupStep.CONNECTING_TO_NETWORK,
                    SetupStep.TURN_ROBOT,
                    SetupStep.RESET_ROBOT,
                    SetupStep.ROBOT_CHARGING_BASE,
                    SetupStep.LOCATE_QR_CODE,
                    SetupStep.NOT_CONNECTABLE,
                    SetupStep.LOCATE_RATING_PLATE,
                    SetupStep.FIND_STICKER,
                    SetupStep.TURN_ON_APPLIANCE,
                    SetupStep.PAIRING_DECLINED,
                    SetupStep.SELECTED_WIFI_NOT_FOUND,
                    SetupStep.DECLINE_RESET_APPLIANCE,
                    SetupStep.MAJOR_APPLIANCES_WRONG_WIFI_PASSWORD,
                    SetupStep.SOMETHING_WENT_WRONG,
                    SetupStep.CONNECTION_TIMEOUT,
                    SetupStep.CANT_CONNECT_WIFI,
                    SetupStep.UNSUPPORTED_CHARACTERS,
                    SetupStep.FIRMWARE_UPGRADE_IN_PROGRESS,
                    SetupStep.FIRMWARE_DOWNLOAD_IN_PROGRESS,
                    SetupStep.AP_WIFI_CONNECTION_ERROR,
                    SetupStep.CONNECTED_TO_WRONG_WIFI,
                    SetupStep.COULD_NOT_CONNECT_APPLIANCE,
                    SetupStep.NO_UAR_SUPPORT,
                    SetupStep.UAR_FALSE,
                    SetupStep.CONNECT_MANUALLY_TO_WIFI,
                    SetupStep.REQUEST_PERMISSION_FOR_OTA,
                    SetupStep.LOCAL_OTA_IN_PROGRESS,
                    SetupStep.NO_APPLIANCE_FOUND,
                    SetupStep.APPLIANCE_NOT_SUPPORTED,
                    SetupStep.CANT_CONNECT_TRY_USING_HOTSPOT,
                    SetupStep.CONNECT_APPLIANCE_TO_HOTSPOT,
                    SetupStep.CONNECT_APPLIANCE_TO_HOME_WIFI,
                    SetupStep.GENERAL_OCP_ERROR,
                )) {
                    // Every step in this long list shares the same content variant, so that
                    // content must work for any of these route names.
                    Routes.screen(builder, step.name, transitions, composableLambdaInstance(1065957246, true, SetupScreenContent(navigator, 7)))
                }
                Routes.screen(builder, "DEBUG_PROVE_ACCESS", transitions, composableLambdaInstance(746366631, true, SetupScreenContent(navigator, 8)))
                Routes.screen(builder, "MUSKETEER_FLOW_SETTINGS", transitions, composableLambdaInstance(-1293096856, true, SetupScreenContent(navigator, 10)))
                // The tracker and feature toggles are looked up in the global Koin context while
                // the graph is built, not when a screen is shown.
                val tracker = KoinPlatformTools.defaultContext().get().get<AnalyticsTracker>()
                val featureToggles = KoinPlatformTools.defaultContext().get().get<FeatureToggleManager>()
                // The appliance routes are added after all setup routes, on the same builder,
                // using `content` as the host controller and `subject` as host state.
                ApplianceGraphs.addApplianceRoutes(builder, content as NavHostController, navigator, tracker, featureToggles, subject as HostState)
            }
            else -> {
                val request = source as PermissionRequest
                val ordinal = request.type.ordinal
                val context = content as Context
                // The request type's ordinal selects the branch: 0 uses the single launcher in
                // `subject`, 1 the pair in `option` and `toggle`, and 3 the pair in `detail` and
                // `selection`. Any other ordinal, such as 2, does nothing.
                when (ordinal) {
                    0 -> PermissionRequests.requestSingle(context, navigator, subject as ActivityResultLauncher<*>)
                    3 -> PermissionRequests.requestAlternatePair(context, navigator, detail as ActivityResultLauncher<*>, selection as ActivityResultLauncher<*>)
                    1 -> PermissionRequests.requestPair(context, navigator, option as ActivityResultLauncher<*>, toggle as ActivityResultLauncher<*>)
                    else -> {}
                }
            }
        }
        return Unit
    }
}
