/*
 * Builds the settings groups shown for an appliance, and turns screen events into snackbars or a
 * saved callback. build starts from the care groups made from careSettings and collects extra
 * options into one list: the FendeTor entry, the capability-filtered settings and, for dishwashers
 * only, two toggles. It then appends that list to the CARE group. One SettingUpdateCallback made
 * per build call is shared by both dishwasher toggles. showEvent does not depend on build and
 * reacts to only two event kinds.
 */
package app.flow5
import app.actions2.ActionViewModel

import androidx.compose.material3.SnackbarHostState
import app.api.Keys
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.billing.CheckoutAddressViewModel
import app.checkout.CheckoutStrings
import app.billing.SetAddressResult
import app.connectivity2.getString
import app.dishwasher.CareDishwasherResources
import app.extensions.findSwitchOption as findUnitEntry
import app.extensions.findOption as findWidgetEntry
import app.extensions.addIfNotNull
import app.extensions.isEnabled
import My.Holder
import app.dish.fendetor.model.SettingUpdate
import app.meatball.MeatballDisabled
import app.meatball.MeatballEnabled
import meatball.MeatballGroup
import meatball.MeatballSection as MeatballGroupId
import meatball.RoutineListState as MeatballGroupKind
import meatball.MeatballOption
import meatball.Toggle
import presentation.SideEffectEvent as ScreenEvent
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.navigation.events.CallbackAdapter
import componentvalue.OptionKey as PlainItem
import app.core.SnackbarSeverity
import app.snackbar.showSnackbar
import app.elneto.AutoDoorOpener
import app.elneto.DisplayOnFloor
import app.ui.events.ApplianceRemoval
import app.settings2.SettingUpdateCallback2 as SettingUpdateCallback
import app.ui.events.SettingsAction
import app.ui.events.SettingsItemFactory
import app.ui.mapping.ApplianceSettingsHolder
import app.ui.mapping.CareMenuOptions
import app.ui.mapping.DishwasherSettingsMapper
import app.ui.mapping.UiCallbackHandler
import kotlinx.coroutines.CoroutineScope
import app.billing.CheckoutAddressResult
import app.flow5.capabilities
import app.flow5.capabilityState
import app.flow5.count
import app.flow5.optionList
import app.flow5.type
import app.flow5.withOptions

/**
 * Holds no mutable state, so each build call reads handler.settingsHolder and careSettings again
 * and returns new lists.
 */
class FendeTorSectionsBuilder(
    private val handler: FendeTorFlowHandler,
    private val careSettings: Holder,
    private val callbackAdapter: CallbackAdapter,
) {

    /** The form FendeTorFlowHandler's Java code calls; the last two arguments are unused. */
    constructor(handler: FendeTorFlowHandler, careSettings: Holder, callbackAdapter: CallbackAdapter, unused: Any?, flags: Int) :
        this(handler, careSettings, callbackAdapter)

    /**
     * Returns the care groups in their original order, with the extra options appended to the CARE
     * group and every other group passed through unchanged.
     */
    suspend fun build(appliance: ApplianceModel, fendeTor: SettingUpdate?): List<MeatballGroup> {
        val settingsHolder: ApplianceSettingsHolder =
            handler.settingsHolder
        // Made once here so that both dishwasher toggles below send their changes through the same
        // callback instance.
        val onSettingChanged = SettingUpdateCallback(callbackAdapter, handler, appliance, 16)
        val careOptions: List<MeatballGroup> = CareMenuOptions.buildCareOptions(careSettings)
        val list = mutableListOf<MeatballOption>()
        val capabilities = appliance.capabilityState().capabilities()
        // Enabled only when a count is present, so a count of 3 gives the value "3"; a null
        // fendeTor or a null count gives MeatballDisabled and an empty value.
        val applianceOption = MeatballOption(
            callback =
            if (fendeTor?.count != null) MeatballEnabled else MeatballDisabled(false),
            id = MeatballGroupKind.FendeTor,
            title = getString(Keys.FendeTor_Title),
            subtitle = "",
            value = fendeTor?.count?.toString() ?: "",
        )
        // Options are appended in call order, so the FendeTor entry always comes first, followed
        // by the filtered settings in the order of these calls.
        list.add(applianceOption)
        // Every filter call reads the same capabilities snapshot taken above, each with its own
        // option keys and its own third argument.
        list.addIfNotNull(
            ApplianceSettingsHolder.filter(
                capabilities,
                arrayOf(PlainItem.NetworkInterfaceAlwaysOn),
                DishwasherSettingsMapper(settingsHolder, appliance, 1),
            ),
        )
        // EndOfCycleSound and KeyTone are passed together in a single filter call rather than as
        // two separate entries.
        list.addIfNotNull(
            ApplianceSettingsHolder.filter(
                capabilities,
                arrayOf(PlainItem.EndOfCycleSound, PlainItem.KeyTone),
                SettingsItemFactory(28, settingsHolder),
            ),
        )
        list.addIfNotNull(
            ApplianceSettingsHolder.filter(
                capabilities,
                arrayOf(PlainItem.WaterHardness),
                SettingsItemFactory(careSettings, appliance),
            ),
        )
        list.addIfNotNull(
            ApplianceSettingsHolder.filter(
                capabilities,
                arrayOf(PlainItem.DisplayBrightness),
                SettingsAction(29, careSettings, appliance),
            ),
        )
        list.addIfNotNull(
            ApplianceSettingsHolder.filter(
                capabilities,
                arrayOf(PlainItem.RinseAidLevel),
                DishwasherSettingsMapper(settingsHolder, appliance, 0),
            ),
        )
        // Only a DishwasherAppliance adds the auto door opener and display-on-floor toggles; any
        // other appliance contributes an empty list.
        val list2: List<MeatballOption> = if (appliance !is DishwasherAppliance) {
            emptyList()
        } else {
            val careProductState =
                appliance.viewMapper
            val d = careProductState.capabilities()
            // A missing AutoDoorOpener entry leaves autoDoorOpener null, so no toggle is built for
            // it and listOfNotNull drops it.
            val entry = findUnitEntry(PlainItem.AutoDoorOpener, d)
            // The setting counts as enabled only when both the dishwasher state is enabled and
            // this entry reports itself available.
            val autoDoorOpener = entry?.let { navigationEntry ->
                val now: CareDishwasherResources = careProductState.resources
                AutoDoorOpener(
                    navigationEntry,
                    now.getDishSettingTitle(navigationEntry.type()),
                    now.getDishSettingDescription(navigationEntry.type()),
                    careProductState.isEnabled && navigationEntry.isAvailable(),
                )
            }
            // Toggle takes isSelected from isEnabled and isOpen from isChecked, and
            // UiCallbackHandler sends a user change to the shared onSettingChanged.
            val autoDoorOpenerOption: (MeatballOption)? =
                autoDoorOpener?.let { autoDoorOpener2: AutoDoorOpener ->
                    MeatballOption(
                        callback = Toggle(
                            isSelected = autoDoorOpener2.isEnabled,
                            isOpen = autoDoorOpener2.isChecked,
                            action = UiCallbackHandler(0, autoDoorOpener2, onSettingChanged),
                        ),
                        id = MeatballGroupKind.Empty,
                        title = autoDoorOpener2.titleText,
                        subtitle = "",
                        errorMessage = autoDoorOpener2.descriptionText,
                    )
                }
            val d2 = careProductState.capabilities()
            // Follows the same pattern as the auto door opener, but is looked up with
            // findWidgetEntry instead of findUnitEntry, and the toggle's isOpen comes from
            // isActive.
            val entry2 = findWidgetEntry(PlainItem.DisplayOnFloor, d2)
            val displayOnFloor = entry2?.let { navigationEntry2 ->
                val now2: CareDishwasherResources = careProductState.resources
                DisplayOnFloor(
                    navigationEntry2,
                    now2.getDishSettingTitle(navigationEntry2.type()),
                    now2.getDishSettingDescription(navigationEntry2.type()),
                    careProductState.isEnabled && navigationEntry2.isAvailable(),
                )
            }
            val displayOnFloorOption: (MeatballOption)? =
                displayOnFloor?.let { displayOnFloor2: DisplayOnFloor ->
                    MeatballOption(
                        callback = Toggle(
                            isSelected = displayOnFloor2.isEnabled,
                            isOpen = displayOnFloor2.isActive,
                            action = SettingsAction(28, displayOnFloor2, onSettingChanged),
                        ),
                        id = MeatballGroupKind.Empty,
                        title = displayOnFloor2.titleText,
                        subtitle = "",
                        errorMessage = displayOnFloor2.descriptionText,
                    )
                }
            // Yields zero, one or two toggles, with the auto door opener first when both exist.
            listOfNotNull(autoDoorOpenerOption, displayOnFloorOption)
        }
        list.addAll(elements = list2)
        val list3 = mutableListOf<MeatballGroup>()
        // Only the group whose id equals the CARE section's string form is extended, with its own
        // options first and the built list after; if no group matches, the built options appear
        // nowhere in the result.
        for (group in careOptions) {
            list3.add(
                element = when {
                    group.id == MeatballGroupId.CARE.toString() -> {
                        group.withOptions(group.optionList + list)
                    }
                    else -> group
                }
            )
        }
        return list3
    }

    /**
     * Reacts only to SnackbarMessage and ApplianceRemoval events; any other event, and any other
     * removal result, does nothing.
     */
    suspend fun showEvent(
        scope: CoroutineScope,
        event: ScreenEvent,
        snackbarHostState: SnackbarHostState,
        onSaved: () -> Unit,
        strings: CheckoutStrings,
    ) {
        if (event is SnackbarMessage) {
            // Only ERROR messages are shown, as a WARNING snackbar with the event's own text;
            // other types end here without any output.
            if (event.type == SnackbarType.ERROR) {
                showSnackbar(scope, snackbarHostState, SnackbarSeverity.WARNING, event.message)
            }
            return
        }
        if (event is ApplianceRemoval) {
            when (event.result) {
                is CheckoutAddressResult -> {
                    // A CheckoutAddressResult is the success path: no snackbar is shown, and only
                    // the caller's onSaved runs.
                    onSaved()
                    return
                }
                is SetAddressResult -> {
                    // A SetAddressResult shows the fixed error text from strings, not a message
                    // carried by the event.
                    showSnackbar(scope, snackbarHostState, SnackbarSeverity.WARNING, strings.errorMessage)
                    return
                }
            }
        }
    }
}
