/*
 * Implements a single function object whose integer kind picks one of many small behaviours, each
 * reading the two captured values, target and source, together with the call argument. Depending
 * on the kind, the argument is cast to a Compose semantics receiver, a view state, a lazy list
 * scope, a nav graph builder, a flag or an action. The branch then sets accessibility properties,
 * navigates, registers list items or destinations, or returns a copied view state. State-updating
 * kinds return the new state object, and most side-effect kinds return Unit. Every value is cast
 * only at call time, so the kind, target and source chosen at construction must match what the
 * selected branch expects, or the call throws ClassCastException.
 */
package app.ui.actions

import app.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.airpurifier.ui.Zone
import app.animation.CustomSnackbarVisuals
import My.Holder
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance5.DishProgramAssistantViewModel
import app.appliance5.DishProgramAssistantViewState2 as DishProgramAssistantViewState
import app.welvevia.search.ViewStateCallbacks
import app.brightness.ToggleState as BrightnessLevel
import app.brightness.ConnectivityState
import app.brightness.FilterKind
import app.brightness.FilterToggle
import app.brightness.FilterVariant
import app.brightness.HoodModel
import app.brightness.OnOffState as PowerState
import app.brightness.switchStateText
import app.capabilities2.WellbeingAc
import app.care.lormelix.CareLormeLixViewModel
import app.care.lormelix.SuggestProgramViewState
import app.classification.ClassificationResultState
import app.elneto.CleaningHelpTopic
import app.collections.ListWrapper
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.coroutine.HoodFilterState2 as HoodFilterState
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecRecirculationViewState2 as HoodEvsaTecRecirculationViewState
import app.coroutine.HoodEvsaTecViewModel
import app.dehumidifier.FilterGuide3 as FilterGuide
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodFilterGuideViewState2 as HoodFilterGuideViewState
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState2 as HoodFilterViewState
import app.ui.actions.TestingPageLambdas as ComposableLambdas
import app.feed.ui.FeedItemContent
import app.feed.ui.ScreenContent
import app.feed12.FeedItem
import app.lambdas.Function1Holder
import app.lambdas.IndexLambda
import app.listitems.TitleItem
import app.screens2.addDestination as destination
import navigation.navigateTo
import app.navigation.ApplianceLambda
import app.navigation.NavDestinationContent
import app.notification.UpdateNotificationGroup
import app.remote.MainState
import app.remote.MainViewModel
import app.searchresults.SearchResult
import app.selection.AnswerOption
import app.support.SelectOptionMarks as SelectOptionUiModel
import app.selection.SelectParameterOption2 as SelectParameterOption
import app.selection.SelectedParameters
import app.selection.SelectionOption
import app.selector.ApplianceSelector
import app.elneto.CleaningHelpAction
import app.elneto.DisplayOnFloor
import app.elneto.IndicatorMode
import app.suggestions.model.LormeLixUiModel
import app.support.animatedDestination
import app.support.getMachineClassificationResponses
import app.testpages.Function2Holder
import settings.OnOffState
import app.toggles.SettingToggle
import app.viewmodel.latestState
import app.wrapper.ComposableContent
import continuation2.Identifiable

/**
 * Lambda body shared by several call sites; [kind] selects which one runs.
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?,
) : (Any?) -> Any? {
    /**
     * Builds kind 21 with the context as target and the click callback as source, which is exactly
     * what branch 21 casts them to.
     */
    constructor(
        context: Context,
        labelResolver: LabelResolver,
        onClick: () -> Unit,
    ) : this(21, context, onClick)

    /**
     * Builds kind 9, but in flipped order: the view model is stored as target and the hood model
     * as source, as branch 9 expects.
     */
    constructor(
        model: HoodModel,
        viewModel: MainViewModel,
    ) : this(9, viewModel, model)

    /**
     * Every branch casts param, target and source unchecked, so a wrong pairing fails only when
     * invoked, not when constructed. An unknown kind falls to the else branch, which treats target
     * as an ApplianceSelector.
     */
    override operator fun invoke(param: Any?): Any? = when (kind) {
        // Kind 0 sets the spoken text for one lighting zone. The index in the IndexedValue held by
        // source picks both the timespan and the zone snapshot from the current MainState.
        0 -> {
            val receiver = param as SemanticsPropertyReceiver
            val captured = target as MainViewModel
            val zoneIndex = (source as IndexedValue<*>).index
            // The timespan result supplies its first and second parts as the two values formatted
            // into the Timespan_Variables text.
            val date = captured.timespan(zoneIndex)
            val dateText =
                captured.labelResolver.format(Keys.textKey("Timespan_Variables"), date.first, date.second)
            // Indexing lightingZones with the same index needs the state to hold at least
            // zoneIndex + 1 zones; a shorter list throws IndexOutOfBoundsException.
            val snapshot = (captured.state() as MainState).lightingZones[zoneIndex]
            val description = captured.labelResolver.format(
                Keys.textKey("ReaderLabel_LightingTemperatureBrightness"),
                ResourceStrings.getString(snapshot.temperature.textKey()),
                ResourceStrings.getString(snapshot.brightness.textKey()),
            )
            // The date part comes first, joined to the description by one space, so the time range
            // is read before temperature and brightness.
            val contentDescription = "$dateText $description"
            receiver.contentDescription = contentDescription
            Unit
        }

        // Kind 1 turns a cleaning help action into a route on the NavHostController in target.
        // Actions not listed fall to else and do nothing.
        1 -> {
            val action = param as CleaningHelpAction
            val navHostController = target as NavHostController
            when (action) {
                CleaningHelpAction.CLEAN_FILTER_MESH -> navHostController.navigate(
                    "FUJI_RESERVOIR_CLEANING_ROUTE"
                )

                CleaningHelpAction.VIEW_FILTER_CLEANING_GUIDE -> navHostController.navigate(
                    "humidity_filter"
                )

                // source may be null; then id is null and the string template puts the text null
                // into the route in place of an id.
                CleaningHelpAction.START_MOPPING -> {
                    val appliance = source as Appliance?
                    val id = appliance?.getId()
                    navHostController.navigateTo(
                        "rvcMidasFirstTimeMoppingViewRoute/2?id=$id"
                    )
                }

                CleaningHelpAction.CLEAN_TANK -> {
                    val appliance = source as Appliance?
                    val id = appliance?.getId()
                    navHostController.navigate(
                        "acDrainInfoMainView/$id"
                    )
                }

                CleaningHelpAction.EMPTY_WATER_TANK -> {
                    val appliance = source as Appliance?
                    val id = appliance?.getId()
                    navHostController.navigate(
                        "dehumidifierDrainInfoMainView/$id"
                    )
                }

                else -> Unit
            }
            // Returns Unit whichever action matched, so the caller gets no result telling whether
            // navigation took place.
            Unit
        }

        // Kind 2 returns a copy of the filter guide state with the modal closed. The fields are
        // refreshed from the HoodModel in target and from the filter kind held by the
        // HoodFilterGuideViewModel in source.
        2 -> {
            val filterGuideViewState = param as HoodFilterGuideViewState
            val model7 = target as HoodModel
            val v = source as HoodFilterGuideViewModel
            filterGuideViewState.copy(
                showModal = false,
                deviceType = model7.deviceType,
                selectedFilter = v.filterKind,
                filterPairingViewState = model7.filterStatusText(v.filterKind),
                isWifiConnected = model7.connectivityState(),
                isSingularFilterReset = model7.isSingularFilterReset(),
                dataPointFilterType = model7.filterVariant
            )
        }

        // Kind 3 rebuilds the filter screen state from the HoodModel in target and the filter kind
        // in the HoodFilterViewModel in source. The incoming state is read only for its previous
        // selectedFilter.
        3 -> {
            val filterViewState = param as HoodFilterViewState
            val model = target as HoodModel
            // True only when a filter was selected before and the model now reports a different
            // toggle; a null previous selection never counts as an update.
            val hasFilterLifeStateUpdated =
                filterViewState.selectedFilter != null && model.filterToggle != filterViewState.selectedFilter
            val v = source as HoodFilterViewModel
            // An odor filter on a DUCT or UNAVAILABLE variant gets this flag, which later swaps
            // its life text for a dash.
            val deviceTypeIncompatibleWithOdor =
                v.filterKind == FilterKind.ODOR &&
                    listOf(FilterVariant.DUCT, FilterVariant.UNAVAILABLE).contains(model.filterVariant)
            // Connectivity picks the wording below: when connected, the plural reset header and
            // CTA are used; otherwise the Singular ones.
            val isConnected = model.connectivityState().isConnected()
            val filterTypeText =
                ResourceStrings.getString(FilterKind.filterTypeKey(v.filterKind, isConnected))
            val filterPairingViewState = v.filterPairingText(isConnected)

            val removeFilterTitle = ResourceStrings.getString(
                if (isConnected) Keys.textKey("ResetFilters_Header") else Keys.textKey("ResetFilters_Singular_Header")
            )

            val removeFilterDescription = ResourceStrings.getString(
                if (isConnected) Keys.textKey("ResetFilters_CTA") else Keys.textKey("ResetFilters_Singular_CTA")
            )

            // Grease and auto-sense kinds always get CleanFilters_Body, and any other kind goes by
            // the variant. For example, an odor filter on STANDARD while disconnected gives
            // FilterReset_Body, and an unlisted variant gives null.
            val filterResetDescription =
                if (v.filterKind == FilterKind.GREASE || v.filterKind == FilterKind.AUTO_SENSE) Keys.textKey("CleanFilters_Body") else when (model.filterVariant) {
                    FilterVariant.PLUS -> Keys.textKey("CleanFilters_Body")
                    FilterVariant.STANDARD -> when {
                        isConnected -> Keys.textKey("FiltersReset_Replace")
                        else -> Keys.textKey("FilterReset_Body")
                    }

                    FilterVariant.PRO -> Keys.textKey("Filters_ResetRegenerate_Body")
                    else -> null
                }
            // Keeps the full connectivity value for the state, while isConnected above is only its
            // boolean form.
            val isWifiConnected = model.connectivityState()
            // For example, an odor filter on a DUCT variant shows General_Dash instead of the
            // evsaTec life. A kind other than odor, grease or auto-sense uses the key of the FALSE
            // level.
            val activeFilterLife = when {
                deviceTypeIncompatibleWithOdor -> Keys.textKey("General_Dash")
                else -> when (v.filterKind) {
                    FilterKind.ODOR -> model.evsaTecLife()
                    FilterKind.GREASE -> model.greaseFilterLife.textKey()
                    FilterKind.AUTO_SENSE -> model.autoSenseFilterLife.textKey()
                    else -> BrightnessLevel.FALSE.textKey()
                }
            }
            val isSingularFilterReset = model.isSingularFilterReset()
            // The warning flag is set only for an odor filter on a DUCT variant.
            val shouldShowDualSkinZone = model.filterVariant == FilterVariant.DUCT && v.filterKind == FilterKind.ODOR
            val filterTypeSelected = model.filterToggle
            // A switch label exists only for odor filters. Toggle OFF offers
            // SwitchToRecirculation_Button, toggle ON offers SwitchToDuct_Button, and any other
            // toggle value, or any other kind, gives null.
            val switchDuctFilterButtonText = if (v.filterKind == FilterKind.ODOR) {
                when (filterTypeSelected) {
                    FilterToggle.OFF -> {
                        Keys.textKey("SwitchToRecirculation_Button")
                    }

                    FilterToggle.ON -> {
                        Keys.textKey("SwitchToDuct_Button")
                    }

                    else -> {
                        null
                    }
                }
            } else null

            // The pairing view flag is forced to false on every rebuild. selectedFilter takes the
            // model's toggle, and the next call compares against it to compute hasDataPointUpdate.
            filterViewState.copy(
                supportedTypesText = filterTypeText,
                filterPairingViewState = filterPairingViewState,
                removeFilterTitleText = removeFilterTitle,
                removeFilterDescriptionText = removeFilterDescription,
                isFilterPairingViewStateVisible = false,
                deviceType = model.deviceType,
                filterLifeRemainingText = model.hasFilterLifeRemainingText(),
                filterLifeRemainingDescriptionText = model.hasFilterLifeRemainingDescription(),
                filterLifeRemainingCta = model.hasFilterLifeRemainingCta(),
                dataPointFilterType = v.filterKind,
                filterResetTitleText = model.filterStatusText(v.filterKind),
                filterResetDescriptionText = filterResetDescription,
                isWifiConnected = isWifiConnected,
                filterLife = activeFilterLife,
                isSingularFilterReset = isSingularFilterReset,
                selectedFilter = filterTypeSelected,
                allowedFilterSelection = model.filterVariant,
                hasDataPointUpdate = hasFilterLifeStateUpdated,
                isFilterWarningVisible = shouldShowDualSkinZone,
                actionButtonText = switchDuctFilterButtonText
            )
        }

        // Kind 4 sets keyboard focus order: moving next goes to the requester in target, and
        // moving previous goes to the one in source.
        4 -> {
            val focusProperties = param as FocusProperties
            val focusRequester = target as FocusRequester
            val focusRequester2 = source as FocusRequester
            focusProperties.next = focusRequester
            focusProperties.previous = focusRequester2
            Unit
        }

        // Kind 5 refreshes the recirculation state from the HoodModel in source, using the view
        // model in target to resolve which variant the switch reflects.
        5 -> {
            val state = param as HoodEvsaTecRecirculationViewState
            val model8 = source as HoodModel
            val viewModel = target as HoodEvsaTecRecirculationViewModel
            // The selection is read from the view model's current state, not from the state passed
            // in. UNAVAILABLE falls back to the model's variant, or to STANDARD if that is also
            // UNAVAILABLE, so UNAVAILABLE with model PRO gives PRO.
            val newFilterSelected =
                when (viewModel.state().selectedFilter) {
                    FilterVariant.UNAVAILABLE -> if (model8.filterVariant == FilterVariant.UNAVAILABLE) FilterVariant.STANDARD else model8.filterVariant
                    else -> viewModel.state().selectedFilter
                }

            // switchState is built from the same resolved selection as selectedFilter, so both
            // agree within one update; previousFilterStateSelected is cleared each time.
            state.copy(
                previousFilterStateSelected = false,
                isWifiConnected = model8.connectivityState(),
                filterSelected = model8.filterVariant,
                selectedFilter = newFilterSelected,
                switchState = ConnectivityState.switchStateText(
                    model8.connectivityState(),
                    newFilterSelected
                )
            )
        }

        // Kind 6 refreshes the hood filter state from the HoodModel in target and resolves the
        // data point toggle from the view model in source.
        6 -> {
            val state = param as HoodFilterState
            val model9 = target as HoodModel
            val viewModel = source as HoodEvsaTecViewModel
            // A known toggle is kept as it is. UNKNOWN becomes ON when defaultsToOn is set;
            // otherwise it becomes the opposite of the model's toggle, so model OFF gives ON and
            // any other model value gives OFF.
            val newFilterSelected =
                when (viewModel.state().dataPointFilter) {
                    FilterToggle.UNKNOWN -> if (!viewModel.defaultsToOn) {
                        if (model9.filterToggle == FilterToggle.OFF) FilterToggle.ON else FilterToggle.OFF
                    } else {
                        FilterToggle.ON
                    }
                    else -> viewModel.state().dataPointFilter
                }

            // changeFailureAlertEventFilter stores the model's current toggle, and
            // updateSwitchState is cleared on every refresh.
            state.copy(
                updateSwitchState = false,
                isWifiConnected = model9.connectivityState(),
                filterSelected = model9.filterVariant,
                changeFailureAlertEventFilter = model9.filterToggle,
                dataPointFilter = newFilterSelected
            )
        }

        // Kind 7 copies an optional feed alert into the state. alertContent is set only when
        // triggerCapabilityEvents is true and an alert exists; with no alert, alertText becomes
        // the empty string.
        7 -> {
            val state = param as HoodFilterState
            val triggerCapabilityEvents = (target as HoodEvsaTecViewModel).triggerCapabilityEvents
            val alert = source as FeedItem?
            state.copy(
                alertContent = if (triggerCapabilityEvents && alert != null) alert.content else null,
                alertText = if (alert != null) alert.text else ""
            )
        }

        // Kind 8 uses param unchanged as the zone part of the route. For example, zone 3 with
        // appliance id A1 gives airNerdViewRoute/3/A1.
        8 -> {
            val zoneId = param
            val viewModel = source as WellbeingAc
            val navRoute = "airNerdViewRoute/$zoneId/${viewModel.applianceId}"
            (target as NavController).navigate(navRoute)
            Unit
        }

        // Kind 9 merges a fresh HoodModel from source into the main state. Values with a change
        // still pending, as reported by the MainViewModel in target, are kept from the current
        // state.
        9 -> {
            val mainState = param as MainState
            val surface = source as HoodModel
            val isFan = surface.humanCentricMode == PowerState.ON
            val holder = target as MainViewModel

            // While a level change is pending, the state's own pairs are kept; otherwise each
            // field is rebuilt as the pair of the model's brightness and colour temperature.
            val zoneBrightnessLevel =
                if (holder.hasPendingLevelChange(surface)) mainState.zoneBrightnessLevel else Pair(surface.brightness(), surface.colourTemperature())
            val zoneColourTemperature =
                if (holder.hasPendingLevelChange(surface)) mainState.zoneColourTemperature else Pair(surface.brightness(), surface.colourTemperature())

            // The colour flags follow the same rule with their own pending check. With no pending
            // change, both zones take isFan, which is true only when humanCentricMode is ON.
            val isZone0Colour = if (holder.hasPendingColourChange(surface)) mainState.isZone0Colour else isFan
            val isZone1Colour = if (holder.hasPendingColourChange(surface)) mainState.isZone1Colour else isFan

            val hcLabel = ResourceStrings.getString(Keys.textKey("AuroraTech_Title"))
            val description =
                ResourceStrings.getString(Keys.textKey("Light_HumanCentric_Description"))

            // These compare the incoming state's values, not the merged ones. For example,
            // brightness (50, 3000) against temperature (50, 4000) differs in the second part, so
            // isLocal is true.
            val isLocal = mainState.zoneBrightnessLevel.first != mainState.zoneColourTemperature.first ||
                mainState.zoneBrightnessLevel.second != mainState.zoneColourTemperature.second
            val isSyncKickColour = mainState.isZone1Colour != mainState.isZone0Colour

            // The leading arguments are positional, so they follow the parameter order of
            // MainState's copy; the first is always set to false.
            mainState.copy(
                false,
                zoneBrightnessLevel,
                zoneColourTemperature,
                isZone0Colour,
                isZone1Colour,
                hcLabel,
                description,
                lightingZones = surface.lightingZones,
                isLocal = isLocal,
                isSyncKickColour = isSyncKickColour
            )
        }

        // Kind 10 adds one item to the lazy list, whose content hands target and source on to an
        // ApplianceLambda of kind 7.
        10 -> {
            val scope = param as LazyListScope
            scope.item(
                content = ComposableContent(
                    ApplianceLambda(7, target, source),
                    2015460248,
                    true
                )
            )
            Unit
        }

        // Kind 11 stores the chosen zone in the MutableState held by source. Only a zone identical
        // to OUTDOOR first notifies the Holder in target, and a null holder skips that call.
        11 -> {
            val zone = param as Zone
            if (zone === Zone.OUTDOOR) {
                val holder = target as Holder?
                holder?.onOutdoorSelected()
            }
            val zoneState = source as MutableState<Zone>
            // The write happens for every zone, including OUTDOOR, after the holder callback.
            zoneState.value = zone
            Unit
        }

        // Kind 12 applies a new selection only when the current option is a SelectParameterOption
        // for the same parameter as the SelectedParameters in target. Every other case returns the
        // state unchanged.
        12 -> {
            val state2 = param as DishProgramAssistantViewState
            val current = state2.currentOption
            if (current is SelectParameterOption) {
                val id = current.parameter
                val selected = target as SelectedParameters
                val machineType = selected.parameter
                if (id == machineType) {
                    // The new answer keeps the current option's choices but carries the fresh
                    // selection from target.
                    val newAnswer = SelectParameterOption(id, current.options, selected)
                    // Answers for the same parameter are replaced by the new answer, and all others
                    // are kept as they are. The list order and length never change.
                    val newSelectedAnswers =
                        state2.answers.map { answer -> if (answer is SelectParameterOption && answer.parameter == id) newAnswer else answer }
                    // The whole updated answer list is classified first. Whether DishesType counts
                    // as Selected is then passed to the classifier of the view model in source.
                    val classification = getMachineClassificationResponses(newSelectedAnswers)
                    val selectedMachineType =
                        classification.responses[SelectionOption.DishesType] == SelectOptionUiModel.Selected
                    val model10 = (source as DishProgramAssistantViewModel).classifier.classify(newAnswer, selectedMachineType)
                    // Appends the pair of this parameter and its new result to the existing
                    // classification results.
                    val localClassificationResults =
                        state2.classificationResults + Pair(machineType, model10)

                    // answers is wrapped again in ListWrapper; every other field, including
                    // isClassifying, is left as it was.
                    state2.copy(
                        answers = ListWrapper(newSelectedAnswers),
                        classificationResults = localClassificationResults
                    )
                } else {
                    state2
                }
            } else {
                state2
            }
        }

        // Kind 13 records a finished classification and clears isClassifying. target is cast both
        // to the AnswerOption appended to answers and to the SelectParameterOption whose parameter
        // keys the result in source, so it must be both types.
        13 -> {
            val state3 = param as DishProgramAssistantViewState
            val newSelectedAnswers = state3.answers + (target as AnswerOption)
            val id2 = (target as SelectParameterOption).parameter
            val value2 = source as ClassificationResultState
            val entry = Pair(id2, value2)
            val localClassificationResults2 = state3.classificationResults + entry

            state3.copy(
                answers = newSelectedAnswers,
                classificationResults = localClassificationResults2,
                isClassifying = false
            )
        }

        // Kind 14 reads the alt text string and then the topic title, joined by a period and a
        // space, for example "<alt text>. Clean filter".
        14 -> {
            val receiver = param as SemanticsPropertyReceiver
            val context = target as Context
            val help = source as CleaningHelpTopic
            receiver.contentDescription =
                listOf(context.getString(R.string.alttext_image), help.title).joinToString(". ")
            Unit
        }

        15 -> {
            // The keyboard is hidden first when a controller is present; the callback in source
            // always runs afterwards.
            val keyboardController = target as SoftwareKeyboardController?
            keyboardController?.hide()
            (source as () -> Unit).invoke()
            Unit
        }

        // Kind 16 turns the switch's boolean into an OnOffState and reports it, with the toggle's
        // id, to the two-argument callback in target.
        16 -> {
            val it = param as Boolean
            val toggle = source as SettingToggle
            val newStatus = OnOffState.fromBoolean(it)
            (target as Function2<Any?, Any?, *>).invoke(toggle.id, newStatus)
            Unit
        }

        // Kind 17 makes a title item read as a button named by its title, with a click action that
        // wraps the callback in source.
        17 -> {
            val receiver = param as SemanticsPropertyReceiver
            receiver.role = Role.Button
            receiver.contentDescription = (target as TitleItem).title
            receiver.onClick(
                label = null,
                action = Function1Holder(9, source as () -> Unit)
            )
            Unit
        }

        // The chosen search result is reported before the keyboard is hidden; a null controller
        // only skips the hide.
        18 -> {
            (target as ViewStateCallbacks).onResultSelected(param as SearchResult)
            val keyboardController = source as SoftwareKeyboardController?
            keyboardController?.hide()
            Unit
        }

        // Kind 19 ignores param and builds a new suggestion state that keeps the view model's
        // current initialized flag and uses the UI model from source.
        19 -> {
            val currentInitialized =
                (target as CareLormeLixViewModel).latestState().initialized
            val updatedUiModel = source as LormeLixUiModel
            SuggestProgramViewState(currentInitialized, updatedUiModel)
        }

        // Kind 20 ignores param and calls the one-argument function in target with source.
        20 -> {
            (target as Function1<Any?, *>).invoke(source)
            Unit
        }

        // Kind 21 labels the image as the alt text plus the button_link_account text, joined by a
        // period and space, and attaches the click callback from source.
        21 -> {
            val receiver = param as SemanticsPropertyReceiver
            val context = target as Context
            receiver.contentDescription =
                listOf(
                    context.getString(R.string.alttext_image),
                    ResourceStrings.getString(Keys.textKey("button_link_account"))
                ).joinToString(". ")
            receiver.onClick(
                label = null,
                action = Function1Holder(15, source as () -> Unit)
            )
            Unit
        }

        // Kind 22 registers the testing page destinations on the graph, each bound to the
        // NavHostController in target; only the control page also receives the callback in source.
        22 -> {
            val navGraph = param as NavGraphBuilder
            val captured = source as () -> Unit
            val navController = target as NavHostController
            // Navigation matches routes by their exact strings, so renaming a route here needs the
            // same change wherever that page is navigated to.
            navGraph.animatedDestination(
                "controlTestingPageContentRoute",
                content = ComposableContent(Function2Holder(1, navController, captured), 1179383884, true)
            )
            navGraph.destination(
                "tabTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 28), 1251253716, true)
            )
            navGraph.destination(
                "listItemTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 29), 1273256075, true)
            )
            navGraph.destination(
                "listHorizontalTestingPageRoute",
                content = ComposableContent(ScreenContent(navController, 0), -878227060, true)
            )
            navGraph.destination(
                "inputTestingPageRoute",
                content = ComposableContent(ScreenContent(navController, 1), 1265257101, true)
            )
            navGraph.destination(
                "snackbarsTestingPageRoute",
                content = ComposableContent(ScreenContent(navController, 2), -886226034, true)
            )
            navGraph.destination(
                "buttonTestingPageRoute",
                content = ComposableContent(ScreenContent(navController, 3), 1257258127, true)
            )
            navGraph.destination(
                "canvasTestingPageRoute",
                content = ComposableLambdas.canvasPage
            )
            navGraph.destination(
                "cardWithSwitchPageRoute",
                content = ComposableContent(ScreenContent(navController, 4), 1249259153, true)
            )
            navGraph.destination(
                "otherTestingPageRoute",
                content = ComposableContent(ScreenContent(navController, 5), -902223982, true)
            )
            navGraph.animatedDestination(
                "heroCareTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 19), 925824259, true)
            )
            navGraph.destination(
                "radioListItemTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 20), 1241260179, true)
            )
            navGraph.destination(
                "cardsTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 21), -1449667631, true)
            )
            navGraph.animatedDestination(
                "headlineSectionTestingPage",
                content = ComposableContent(NavDestinationContent(navController, 22), -1225658876, true)
            )
            navGraph.animatedDestination(
                "canvasTestingPageRoute",
                content = ComposableLambdas.canvasPageAnimated
            )
            navGraph.animatedDestination(
                "GLTestingPageRoute",
                content = ComposableLambdas.glPage
            )
            navGraph.animatedDestination(
                "stableButtonsTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 23), 909826311, true)
            )
            navGraph.animatedDestination(
                "favoritesCardTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 24), -1241656824, true)
            )
            navGraph.animatedDestination(
                "favoriteEntryTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 25), 901827337, true)
            )
            navGraph.animatedDestination(
                "scalableImageTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 26), -1249655798, true)
            )
            navGraph.animatedDestination(
                "lightIntensityPickerTestingPageRoute",
                content = ComposableContent(NavDestinationContent(navController, 27), 893828363, true)
            )
            Unit
        }

        // Kind 23 builds a feed list: a fixed header, one item per element of the list in target,
        // then a fixed footer. An empty list yields only the header and footer.
        23 -> {
            val scope = param as LazyListScope
            scope.item(content = ComposableLambdas.listHeader)
            val list = target as List<*>
            // The positional arguments follow LazyListScope.items: count, a null key so items are
            // keyed by position, IndexLambda as the content type, then the item content.
            scope.items(
                list.size,
                null,
                IndexLambda(1, list),
                ComposableContent(
                    FeedItemContent(
                        list,
                        list,
                        source as NavController,
                        0
                    ), -1091073711, true
                )
            )
            scope.item(content = ComposableLambdas.listFooter)
            Unit
        }

        // Kind 24 dispatches an UpdateNotificationGroup built from the id of the Identifiable in
        // source and the flag passed in.
        24 -> {
            val needsLongToastUpdate = param as Boolean
            val id = (source as Identifiable).id
            val action = UpdateNotificationGroup(id, needsLongToastUpdate)
            (target as ActionViewModel).dispatch(action)
            Unit
        }

        // Kind 25 treats a value of exactly "-" as unavailable and reads the Unavailable alt text
        // instead, so title Grease with value "-" becomes "Grease <unavailable text>".
        25 -> {
            val receiver = param as SemanticsPropertyReceiver
            val text = (target as FilterGuide).title
            val value = (target as FilterGuide).value
            val filterButtonValue =
                if (value == "-") ResourceStrings.getString(Keys.textKey("alttext_Unavailable")) else value
            receiver.contentDescription = "$text $filterButtonValue"
            Unit
        }

        // Kind 26 works like kind 10 but wraps target and source in an ApplianceLambda of kind 11.
        26 -> {
            val scope = param as LazyListScope
            scope.item(
                content = ComposableContent(
                    ApplianceLambda(
                        11,
                        target,
                        source
                    ), -1659612630, true
                )
            )
            Unit
        }

        // Kind 27 adds a click action only when the snackbar visuals are present and have an
        // action label; otherwise the receiver is left untouched.
        27 -> {
            val receiver = param as SemanticsPropertyReceiver
            val it = target as CustomSnackbarVisuals?
            if (it?.actionLabel != null) {
                receiver.onClick(
                    label = null,
                    action = Function1Holder(22, source as () -> Unit)
                )
            }
            Unit
        }

        // Kind 28 maps true to Green and false to Off, looks up the capability option for that
        // mode's code, and passes the option to the callback in source.
        28 -> {
            val it = param as Boolean
            val displayOnFloor = target as DisplayOnFloor
            val value = if (it) IndicatorMode.Green else IndicatorMode.Off
            val indicatorMode = displayOnFloor.modeCapability.optionFor(value.code())
            // Looked up but not passed on; the callback receives the option itself.
            val indicatorModeFromValue =
                IndicatorMode.values().find { mode -> mode.code() == indicatorMode.value }
                    ?: IndicatorMode.Off
            (source as Function1<Any?, *>).invoke(indicatorMode)
            Unit
        }

        else -> {
            // Any kind not matched above, negative values included, selects the appliance from
            // source on the selector in target and returns whatever select returns.
            val appliance = source as Appliance
            (target as ApplianceSelector).select(appliance)
        }
    }
}
