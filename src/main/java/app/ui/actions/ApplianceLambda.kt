/*
 * Turns one integer kind and one captured value into a single-argument callback, so many small UI
 * actions can share one class. Each call to invoke casts the input and the capture to the types
 * its kind expects. It then either returns a copied or replaced state, answers a match test, sets
 * accessibility semantics, forwards to a view model or callback, or builds a new object. A kind
 * paired with the wrong capture type fails with a ClassCastException when the callback runs, not
 * when it is built. Kinds that only have side effects return Unit.
 */
package app.ui.actions

import acs.AcsType
import app.ui.actions.AnyApiResponse as ApiResponse
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.AppliancePattern
import app.appliance.model.ApplianceType
import app.appliance.state.ApplianceStateChange
import app.appliance.strings.ApplianceStringHolder
import app.appliance13.ApplianceModel
import app.appliance2.ContentState
import app.appliance5.DishProgramAssistantViewState
import app.flow12.PelrovoError
import app.automation.ControlEvent
import app.catalog.ProductLevel
import app.product.ProductLine
import app.common.ApplianceMatching
import app.connectivity.ConnectivityControl
import app.connectivity2.FeatureFlag
import localization.LocalizedText
import app.coroutine.launchWith
import app.details.DetailsState
import app.dish.state.FendeTorViewModel
import app.screen.ActionRunnable
import tips.TipSection as ExpertTipViewState
import app.hob.HobSettings
import app.hob.category.HobSettingsCategory
import app.brightness.RangeBound as BrightnessLevel
import app.brightness.FilterToggle
import app.hood.FilterType
import app.brightness.RangeBound as ProductTier
import app.coroutine.HoodFilterState
import app.coroutine.HoodEvsaTecViewModel
import app.hood.ui.ListItem
import app.hood2.ObserveRefreshCoroutine
import app.hood2.ProvisioningViewModel
import app.itemcontent.ItemContent
import app.itemcontent.ItemTextHolder
import app.items.ItemBadge
import app.items.ItemIcon
import app.map.AvoidZone
import app.map.VirtualWallInfo
import app.menu.MeatballCategory
import app.menu.MeatballItemType
import meatball.MeatballOption
import app.provisioning.redux.ClosedProvisioning
import app.remote.MainFlow
import app.remote.MainViewModel
import app.remote.StateTransform
import app.robot.command.ApplianceCommand
import app.selection.NoSelection
import app.selection.SelectParameterOption
import app.selection.SelectionOption
import app.settings.SoundSettingsViewModel
import lorvevo.model.SuggestedSettings
import app.wellbeing.ScanStatus
import wellbeing.WellbeingDehumidifierFilterStepsInfo
import cleaning.ApplianceWrapper2 as ApplianceWrapper
import app.ui.actions.dock.copy
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import app.ui.actions.dispatch

/** Kind-dispatched lambda for appliance actions. */
class ApplianceLambda(
    @JvmField val kind: Int,
    @JvmField val capture: Any?,
) : Function1<Any?, Any?> {

    /**
     * The holder argument is not kept. Kind 29 has no branch of its own, so invoke takes the else
     * branch and builds a string holder from the captured model.
     */
    constructor(holder: ApplianceStringHolder, model: ApplianceModel) : this(29, model)

    /**
     * Casts are unchecked for generic types, so a wrong element type in a Map or List capture only
     * fails later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        // Both halves of the pair are cast to the same aliased RangeBound type. The view model
        // dispatches the transform before the main flow is launched, so the flow starts after the
        // new selection has been dispatched.
        0 -> { val pair = input as Pair<*, *>; val level = pair.first as BrightnessLevel; val levelValue = level.value(); val tier = pair.second as ProductTier; val tierValue = tier.value(); val selection = Pair(level, tier); val viewModel = capture as MainViewModel; viewModel.dispatch(StateTransform(selection, levelValue, tierValue, 0)); launchWith(viewModel, MainFlow(viewModel, null)); Unit }
        // Returns a copy of the state change that carries the captured error. The input itself is
        // not modified.
        1 -> { val change = input as ApplianceStateChange; change.copy(error = capture as PelrovoError) }
        // Returns a copy whose values map is replaced wholesale by the captured map, not merged
        // into it.
        2 -> { val change = input as ApplianceStateChange; change.copy(values = capture as Map<String, String>) }
        // The Boolean input is only type-checked; any value starts one refresh coroutine in the
        // view model's scope.
        3 -> { input as Boolean; val viewModel = capture as ProvisioningViewModel; launchWith(viewModel) { ObserveRefreshCoroutine(viewModel).invokeSuspend() }; Unit }
        // Ignores the current content state and returns the captured one in its place.
        4 -> { input as ContentState; capture as ContentState }
        // Example: userChanged is false, toggle is OFF and the type is supported, so
        // showFilterHint is true. If initialToggle was ON, hasChanges is also true, because the
        // toggle differs from where it started.
        5 -> { val state = input as HoodFilterState; val viewModel = capture as HoodEvsaTecViewModel; val toggle = state.toggle; val showHint = !viewModel.userChanged && toggle == FilterToggle.OFF && FilterType.supportedTypes().contains(state.type); state.copy(showFilterHint = showHint, hasChanges = viewModel.userChanged || state.initialToggle != toggle) }
        // A null description becomes an empty description rather than leaving the property unset.
        6 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as ListItem).description.orEmpty(); Unit }
        // Forwards the checked value unchanged to the captured callback.
        7 -> { val checked = input as Boolean; (capture as (Boolean) -> Unit).invoke(checked); Unit }
        // Goes back to the last step that selects the captured parameter and drops the steps after it.
        8 -> { val state = input as DishProgramAssistantViewState; val steps = state.steps; var index = steps.indexOfLast { (it as? SelectParameterOption)?.parameter === capture }; val step = steps.getOrNull(index) as SelectionOption?; state.copy(currentStep = step ?: NoSelection, steps = steps.take(++index)) }
        // Appends the captured option at the end of the steps. An option already in the list is
        // added again.
        9 -> { val state = input as DishProgramAssistantViewState; state.copy(steps = state.steps + (capture as SelectionOption)) }
        // Storing the suggestions also clears loadingStep, so the loading state ends in the same
        // copy.
        10 -> { val state = input as DishProgramAssistantViewState; state.copy(suggestedSettings = capture as SuggestedSettings, loadingStep = false) }
        // The scope is only type-checked. The result is an ActionRunnable built with 0 and the
        // captured view model.
        11 -> { input as DisposableEffectScope; ActionRunnable(0, capture as FendeTorViewModel) }
        // Besides the description, marks the node with the Button role.
        12 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as HobSettingsCategory).description; receiver.role = Role.Button; Unit }
        13 -> { val focused = (input as FocusState).isFocused; (capture as ConnectivityControl).onFocusChanged(focused); Unit }
        // Two provisionings count as the same when both groupId and itemId match; every other
        // field is ignored.
        14 -> { val other = input as ClosedProvisioning; val current = capture as ClosedProvisioning; (current.groupId == other.groupId && current.itemId == other.itemId) }
        // Also marks the node as a heading.
        15 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as ScanStatus).description; receiver.heading(); Unit }
        16 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as WellbeingDehumidifierFilterStepsInfo).description; receiver.heading(); Unit }
        // Matches a command to the captured avoid zone by id alone.
        17 -> { val command = input as ApplianceCommand; val zone = capture as AvoidZone; command.id == zone.id }
        // Matches a command to the captured virtual wall by id alone.
        18 -> { val command = input as ApplianceCommand; val wall = capture as VirtualWallInfo; command.id == wall.id }
        19 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as ItemBadge).description; Unit }
        20 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as ItemIcon).description; Unit }
        21 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = (capture as ExpertTipViewState).description; receiver.heading(); Unit }
        // True when the appliance is blocked. The first test blocks a Hood while FLAG_HOODS is
        // off. The second list gains one pattern per disabled flag; the patterns differ only in
        // productCode. With every flag enabled, both lists are empty and the result is false.
        // Because of ||, the pattern list is not built when the type test already matched.
        22 -> { val appliance = input as Appliance; val info = capture as CalneTec; val toggles = info.featureToggles; val blockedTypes = buildList { if (!toggles.isEnabled(FeatureFlag.FLAG_HOODS)) { add(ApplianceType.Hood) } }; blockedTypes.any { appliance.type() == it } || buildList { if (!toggles.isEnabled(FeatureFlag.Flag_Yushan)) { add(AppliancePattern(brand = "*", series = "*", model = "*", variant = "*", level = ProductLevel.None, market = "*", productCode = ProductLine.Yushan.code())) }; if (!toggles.isEnabled(FeatureFlag.Flag_Emmanuelle_Blacklist)) { add(AppliancePattern(brand = "*", series = "*", model = "*", variant = "*", level = ProductLevel.None, market = "*", productCode = AcsType.Emmanuelle.code())) }; if (!toggles.isEnabled(FeatureFlag.Flag_Daiane_Blacklist)) { add(AppliancePattern(brand = "*", series = "*", model = "*", variant = "*", level = ProductLevel.None, market = "*", productCode = AcsType.Daiane.code())) }; if (!toggles.isEnabled(FeatureFlag.FLAG_PEACOCK_HOB)) { add(AppliancePattern(brand = "*", series = "*", model = "*", variant = "*", level = ProductLevel.None, market = "*", productCode = HobSettings.PEACOCK_HEL_COMBO_XTM_80_SENSE_2024.code())) } }.any { ApplianceMatching.matches(appliance.identity(), it) } }
        // True when the key is in the captured set.
        23 -> { val key = input as String; val keys = capture as Set<*>; keys.contains(key) }
        // The captured content must also be an ItemTextHolder, or the second cast throws.
        24 -> { val receiver = input as SemanticsPropertyReceiver; receiver.contentDescription = ((capture as ItemContent) as ItemTextHolder).description; Unit }
        // Replaces the details state with the captured one, whatever the input was.
        25 -> { input as DetailsState; capture as DetailsState }
        // Two control events match when their targets share an id.
        26 -> { val event = input as ControlEvent; (event.target.id == (capture as ControlEvent).target.id) }
        // A missing dock status stays null. Otherwise only its items are replaced with the
        // response data, and the rest of the wrapper is kept.
        27 -> { val wrapper = input as ApplianceWrapper; val dock = wrapper.dockStatus; wrapper.copy(dockStatus = if (dock != null) dock.copy(items = (capture as ApiResponse).data as List<Nothing>) else null) }
        // The list input and the view model are only type-checked. The option's title comes from a
        // localization key and does not depend on either.
        28 -> { input as List<*>; capture as SoundSettingsViewModel; MeatballOption(type = MeatballItemType(false), category = MeatballCategory.ApplianceSoundAndTone, title = LocalizedText.fromKey(Keys.keyOf("Menuitem_ApplianceSounds")), subtitle = "") }
        else -> { input as List<*>; ApplianceStringHolder.fromAppliance(capture as Appliance) }
    }

    /** A guide's content could not be loaded (app/care/cleaning/GuideContentLoader): its [error]. */
    class OnCMDFailure(@JvmField val error: PelrovoError)

    /** A guide's pages, loaded (app/care/cleaning/GuideContentLoader): page position to page content. */
    class OnGuidesContentSuccess(@JvmField val pages: Any?)
}
