/*
 * Draws one of several screen fragments, including routine action lists, task editing, setting
 * pickers, save buttons, product detail and list views, device details, device info panels and
 * hood controls, choosing among them by an integer index fixed at construction. Every constructor
 * funnels its arguments into the same five untyped slots plus that index, and the matching branch
 * of invoke casts each slot back to the type it expects, so the slot order a constructor uses must
 * agree with the casts in the branch it selects. Callbacks built inside a branch are wrapped in
 * remember, keyed on the objects they capture, so they survive recomposition until one of those
 * keys changes identity. State holders passed in are read during composition, so a fragment
 * recomposes when their values change. Indices 12 to 15 go to private helpers, and any other index
 * outside 0 to 11 renders the hood controls.
 */
package screens

import analytics.DeviceAnalytics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import components.AppButton
import app.ui11.AppText
import buttonactions.ButtonClickAction
import buttonactions.ProductDetailsAction
import app.button.ButtonStyle
import cards.CardAppearance
import cards.CardOutline
import cards.InfoCard
import components.CustomTaskFields
import components.DeviceDetailsContent
import components.HeaderText
import components.OfflineBanner
import components.OptionSelector
import components.PredefinedTaskFields
import components.ProductCategoryTabs
import components.ProductGrid
import components.ProductsEmptyState
import components.ProductsLoading
import components.PurchaseBar
import components.SettingRow
import components.SheetLayout
import connectioncontent.ConnectionCardContent
import controlactions.ControlSaveAction
import controlcallbacks.ListSettingCallback
import controlcallbacks.SelectionCallback
import controls.ControlState
import controls.EditableControl
import controls.ListSettingControl
import controls.OptionsControl
import controls.SelectionControl
import controls.ToggleControl
import devicedetails.DeviceDetailsAction
import devicedetails.DeviceDetailsMode
import devicedetails.DeviceDetailsState
import devicedetails.DeviceDetailsViewModel
import devicestatus.DeviceConnection
import devicestatus.DeviceHeader
import errors.ErrorReporter
import headeractions.DeviceHeaderCardContent
import hood.HoodUiState
import hood.HoodViewModel
import hoodmodes.HoodMode
import hoodsemantics.WebshopSemantics
import input.InputController
import installation.RiskLevel
import listitems.ItemActions
import localization.Localizer
import localization.localizedString
import messages.MessageHostState as MessageHost
import navigation.AppNavigator
import app.progress.MaterialTheme as ColorRole
import panelcontent.PanelContent
import panels.PanelState
import productcallbacks.ProductCallback
import app.productdetails.ProductDetailsViewModel
import productdetails.ProductDetailsViewState
import productdetailsui.InstallationDocumentAction
import productdetailsui.ProductDetailsContent
import productdetailsui.ProductDetailsErrorEffect
import productlistactions.ProductListAction
import productslist.ProductsListViewModel
import productslist.ProductsListViewState
import programactions.ApplyProgramAction
import programactions.ProductEventAction
import programeditor.ProgramEditor
import programs.ProgramEditState
import programs.ProgramSelection
import routineactions.RoutineOptionSelected
import routineeditor.RoutineEditorViewModel
import routineoptions.RoutineActionOption
import routineoptions.RoutineActionType
import routinestate.RoutinesState
import routinetracking.RoutineEventHandler
import rowaccessories.ExpandToggle
import rowaccessories.StepperInput
import saving.SaveProgress
import selectioncallbacks.SelectionChanged
import selectors.ControlVariant
import selectors.SelectorOptions
import selectors.SelectorSize
import semanticsactions.ControlSemantics
import stateactions.ToggleStateAction
import taskactions.TaskOptionSelected
import tasks.TaskDraft
import tasks.TaskType
import tasks.TaskViewModel
import app.common.textResource
import theme.AppTheme
import typeweights.TextWeights
import widgets.InfoNote
import widgets.ListSettingPicker
import widgets.RoutineActionList
import widgets.RoutineFooter
import widgets.SelectionPicker
import app.screens2.VerticalSpacer as VerticalSpace
import widgets.isToggleOn

/**
 * Composable content for several screen parts; [screenIndex] selects which part
 * is drawn from the captured values.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ScreenContentLambda(
    private val navigator: Any?,
    private val primaryArg: Any?,
    private val secondaryArg: Any?,
    private val tertiaryArg: Any?,
    private val viewStateRef: Any?,
    private val screenIndex: Int,
) {

    /**
     * Hood controls: the index 16 matches no numbered branch, so invoke falls to its else branch.
     * That branch reads hoodState from navigator, localizer from primaryArg, the AppNavigator from
     * secondaryArg, the HoodViewModel from tertiaryArg and productId from viewStateRef, so the
     * navigator and the view model trade places relative to this parameter list.
     */
    constructor(
        hoodState: HoodUiState,
        localizer: Localizer,
        hoodViewModel: HoodViewModel,
        appNavigator: AppNavigator,
        productId: String,
    ) : this(hoodState, localizer, appNavigator, hoodViewModel, productId, 16)

    /**
     * Toggle-value save button, index 7: control goes to navigator, localizer to primaryArg,
     * onSaved to secondaryArg, loadingState to tertiaryArg and valueState to viewStateRef, which
     * is the order branch 7 casts them back in.
     */
    constructor(
        localizer: Localizer,
        control: EditableControl,
        onSaved: (Any?) -> Unit,
        loadingState: MutableState<*>,
        valueState: MutableState<*>,
    ) : this(control, localizer, onSaved, loadingState, valueState, 7)

    // The localizer is accepted but not stored.
    constructor(
        localizer: Localizer,
        navigator: Any?,
        primaryArg: Any?,
        secondaryArg: Any?,
        tertiaryArg: Any?,
        viewStateRef: MutableState<*>,
        screenIndex: Int,
    ) : this(navigator, primaryArg, secondaryArg, tertiaryArg, viewStateRef, screenIndex)

    /**
     * Program apply button, index 2: editor lands in navigator, appNavigator in secondaryArg and
     * selection in tertiaryArg, crossing the parameter order so that branch 2's casts line up.
     * editState becomes viewStateRef and is read for isSaveEnabled.
     */
    constructor(
        localizer: Localizer,
        editor: ProgramEditor,
        selection: ProgramSelection,
        appNavigator: AppNavigator,
        editState: MutableState<*>,
    ) : this(editor, localizer, appNavigator, selection, editState, 2)

    // The localizer is accepted but not stored.
    constructor(
        navigator: Any?,
        primaryArg: Any?,
        localizer: Localizer,
        secondaryArg: MutableState<*>,
        tertiaryArg: MutableState<*>,
        viewStateRef: MutableState<*>,
        screenIndex: Int,
    ) : this(navigator, primaryArg, secondaryArg, tertiaryArg, viewStateRef, screenIndex)

    /**
     * Sheet panel, index 9: panelState becomes navigator, localizer moves ahead of items into
     * primaryArg, items becomes secondaryArg and itemActions tertiaryArg, matching the casts in
     * branch 9.
     */
    constructor(
        panelState: PanelState,
        items: List<*>,
        itemActions: ItemActions,
        localizer: Localizer,
        state: State<*>,
    ) : this(panelState, localizer, items, itemActions, state, 9)

    /**
     * Runs exactly one branch per composition. Because screenIndex is a constructor val, the same
     * instance always draws the same fragment. A slot holding the wrong type fails with a
     * ClassCastException at the first cast of that branch.
     */
    @Composable
    operator fun invoke() {
        when (screenIndex) {
            0 -> {
                val dimensions = AppTheme.dimensions
                // Horizontal padding is the content padding on both sides and only the bottom gets
                // extra space; the top stays unpadded.
                Column(
                    Modifier.padding(
                        start = dimensions.contentPadding,
                        end = dimensions.contentPadding,
                        bottom = dimensions.bottomPadding,
                    )
                ) {
                    // Branch 0 expects navigator to hold the RoutinesState, primaryArg the
                    // Localizer, secondaryArg the AppNavigator, tertiaryArg the
                    // RoutineEditorViewModel and viewStateRef the RoutineEventHandler.
                    val routinesState = navigator as RoutinesState
                    // The appliance-control option is always first. The reminder option, when
                    // available, is appended after it, so the list holds one or two entries in
                    // that order.
                    val options = arrayListOf(
                        RoutineActionOption(
                            "iconLocalNetwork",
                            textResource("Routine_ControlAppliance"),
                            RoutineActionType.Start,
                        )
                    )
                    if (routinesState.isReminderAvailable) {
                        options.add(
                            RoutineActionOption(
                                "iconAlarm",
                                textResource("Routine_Reminder"),
                                RoutineActionType.Reminder,
                            )
                        )
                    }
                    val appNavigator = secondaryArg as AppNavigator
                    val viewModel = tertiaryArg as RoutineEditorViewModel
                    val eventHandler = viewStateRef as RoutineEventHandler
                    // Keyed on all four captured objects, so the selection handler is rebuilt only
                    // when one of them changes identity and otherwise survives recompositions; the
                    // trailing integer is passed through to RoutineOptionSelected unchanged.
                    val onOptionSelected = remember(appNavigator, routinesState, viewModel, eventHandler) {
                        RoutineOptionSelected(appNavigator, routinesState, viewModel, eventHandler, 17)
                    }
                    val localizer = primaryArg as Localizer
                    RoutineActionList(options, localizer, routinesState, onOptionSelected)
                    // The footer shares the event handler used by the option list and is left out
                    // entirely when showsFooter is false.
                    if (routinesState.showsFooter) {
                        RoutineFooter(localizer, eventHandler)
                    }
                }
            }
            1 -> {
                Column {
                    // Branch 1: navigator is the TaskDraft, primaryArg the Localizer, secondaryArg
                    // the option list, tertiaryArg the selected option as a String and
                    // viewStateRef the TaskViewModel.
                    val task = navigator as TaskDraft
                    val localizer = primaryArg as Localizer
                    // The body text is a localized template filled with the draft's appliance name
                    // through localizer.format.
                    AppText(
                        Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                        localizer.format(textResource("AddTask_Fridge_Body"), task.applianceName),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                    val options = secondaryArg as List<*>
                    val viewModel = viewStateRef as TaskViewModel
                    // Rebuilt when either the option list or the view model changes. The same list
                    // instance is also wrapped in SelectorOptions below, so the selector and its
                    // handler see identical entries.
                    val onOptionSelected = remember(options, viewModel) {
                        TaskOptionSelected(16, options, viewModel)
                    }
                    OptionSelector(
                        Modifier.padding(top = AppTheme.dimensions.itemSpacing),
                        size = SelectorSize.SMALL,
                        options = SelectorOptions(options),
                        selected = tertiaryArg as String,
                        onSelect = onOptionSelected,
                    )
                    // The field set follows the draft's type: predefined tasks get
                    // PredefinedTaskFields and custom ones get CustomTaskFields, both driven by
                    // the same view model.
                    when (task.type) {
                        TaskType.PREDEFINED -> PredefinedTaskFields(viewModel)
                        TaskType.CUSTOM -> CustomTaskFields(viewModel)
                    }
                }
            }
            2 -> {
                val saveText = localizedString(textResource("Save_Button"))
                // The button is disabled whenever the edit state reports that saving is not
                // allowed. Reading .value here subscribes this fragment to changes of that state.
                val isDisabled = !(viewStateRef as MutableState<ProgramEditState>).value.isSaveEnabled
                val editor = navigator as ProgramEditor
                val selection = tertiaryArg as ProgramSelection
                val appNavigator = secondaryArg as AppNavigator
                // The handler captures editor, selection and navigator, and is recreated only when
                // one of those three changes.
                val onClick = remember(editor, selection, appNavigator) {
                    ApplyProgramAction(editor, selection, appNavigator, 17)
                }
                AppButton(
                    modifier = Modifier.testTag("Apply Program"),
                    text = saveText,
                    style = ButtonStyle.EMPHASIS,
                    isDisabled = isDisabled,
                    onClick = onClick,
                )
            }
            3 -> {
                // tertiaryArg holds a MutableState of some Number, and toInt converts it, so a
                // Long or Double value is truncated to an Int index.
                val selectedIndex = ((tertiaryArg as MutableState<*>).value as Number).toInt()
                val expandedState = viewStateRef as MutableState<Boolean>
                val isExpanded = expandedState.value
                val onValueChange = secondaryArg as (Any?) -> Unit
                // Only onValueChange is a remember key. expandedState is captured alongside it
                // when the handler is first created.
                val onSelect = remember(onValueChange) {
                    SelectionChanged(onValueChange, expandedState, 15)
                }
                ListSettingPicker(
                    navigator as ListSettingControl,
                    primaryArg as Localizer,
                    selectedIndex,
                    isExpanded,
                    onSelect,
                )
            }
            // Branch 4: navigator is the ListSettingControl, primaryArg a ControlVariant,
            // secondaryArg the expanded flag, tertiaryArg a pending-value state and viewStateRef
            // the current index state.
            4 -> {
                // Remembered with no keys, so the semantics object is created once for this
                // fragment and applied without merging descendants.
                val semanticsProperties = remember { ControlSemantics(28) }
                Column(Modifier.semantics(mergeDescendants = false, properties = semanticsProperties)) {
                    val control = navigator as ListSettingControl
                    val data = control.data
                    // A control without data shows an empty title, no subtitle and no labels
                    // rather than failing.
                    val title = if (data != null) data.title else ""
                    val expandedState = secondaryArg as MutableState<Boolean>
                    val isExpanded = expandedState.value
                    // The subtitle shows only when data exists and either the list has at most two
                    // entries or the row is collapsed. For example, three entries while expanded
                    // give null, and three entries while collapsed give the subtitle.
                    val subtitle = if (data != null && (data.entries.size <= 2 || !isExpanded)) data.subtitle else null
                    // Reads the same state a second time; within one composition both reads see
                    // the same value.
                    val isExpandedNow = expandedState.value
                    val pendingState = tertiaryArg as MutableState<*>
                    // Keyed on control only. This callback gets the expanded state, while the
                    // index callback below gets the index state; both share pendingState.
                    val onExpandedChange = remember(control) {
                        ListSettingCallback(control, expandedState, pendingState, 0)
                    }
                    val isEditable = control.isEditable
                    val expandToggle = ExpandToggle(isExpandedNow, isEditable, onExpandedChange)
                    // A non-editable control locks the stepper and, further down, makes the
                    // explanatory note visible.
                    val isLocked = !isEditable
                    val indexState = viewStateRef as MutableState<*>
                    // The stepper shows the current index as decimal text, so index 2 becomes "2".
                    val indexText = (indexState.value as Number).toInt().toString()
                    // The trailing 1, against 0 above, is the only argument that differs in kind
                    // between the two callbacks besides the state they receive.
                    val onIndexChange = remember(control) {
                        ListSettingCallback(control, indexState, pendingState, 1)
                    }
                    val stepper = StepperInput(
                        variant = primaryArg as ControlVariant,
                        isLocked = isLocked,
                        value = indexText,
                        onValueChange = onIndexChange,
                    )
                    val labels = if (data != null) data.labels else emptyList()
                    // getOrNull yields null when the index lies past the label list or the labels
                    // are empty, which hides the selected value instead of throwing.
                    val selectedLabel = labels.getOrNull((indexState.value as Number).toInt())
                    // The selected label is shown only when it exists, the control is editable and
                    // the row is expanded; otherwise selectedValue is null.
                    SettingRow(
                        title = title,
                        subtitle = subtitle,
                        titleColor = ColorRole.OnSurface,
                        trailing = expandToggle,
                        stepper = stepper,
                        selectedValue = if (selectedLabel != null && isEditable && expandedState.value) selectedLabel else null,
                    )
                    val note = localizedString(textResource("Note_CantChangeSetting"))
                    // Always composed; isLocked is passed as visibility, so the note appears
                    // exactly when the control cannot be edited.
                    InfoNote(isVisible = isLocked, iconRes = 2131166229, text = note)
                }
            }
            5 -> {
                // Branch 5 mirrors branch 3 but takes the index from a MutableIntState and the
                // control as a SelectionControl.
                val selectedIndex = (tertiaryArg as MutableIntState).intValue
                val expandedState = viewStateRef as MutableState<Boolean>
                val isExpanded = expandedState.value
                val onValueChange = secondaryArg as (Any?) -> Unit
                val onSelect = remember(onValueChange) {
                    SelectionChanged(onValueChange, expandedState, 16)
                }
                SelectionPicker(
                    navigator as SelectionControl,
                    primaryArg as Localizer,
                    selectedIndex,
                    isExpanded,
                    onSelect,
                )
            }
            6 -> {
                Column {
                    // The header text comes from navigator while every other control value comes
                    // from primaryArg; both slots are cast to SelectionControl.
                    AppText(text = (navigator as SelectionControl).header.text)
                    val control = primaryArg as SelectionControl
                    val enabled = !control.isReadOnly
                    val indexState = tertiaryArg as MutableIntState
                    // indexState indexes the visible options, and the chosen option is then mapped
                    // back to its position among all options. The index must fall within
                    // visibleOptions or the lookup throws. For example, with all options [A, B, C]
                    // and visible [B, C], index 1 selects C, which gives "2".
                    val selectedOption = control.visibleOptions()[indexState.intValue]
                    val index = control.allOptions.indexOf(selectedOption)
                    // indexOf returns -1 when the selected option is absent from allOptions, and
                    // that case is shown as "0".
                    val indexText = (if (index < 0) 0 else index).toString()
                    val descriptionState = viewStateRef as MutableState<*>
                    // Keyed on control only. The callback receives both the index state and the
                    // description state, and the text below reads the description state.
                    val onSelect = remember(control) {
                        SelectionCallback(control, indexState, descriptionState, 0)
                    }
                    OptionSelector(
                        Modifier.padding(top = AppTheme.dimensions.itemSpacing),
                        enabled = enabled,
                        size = SelectorSize.SMALL,
                        options = secondaryArg as SelectorOptions,
                        selected = indexText,
                        onSelect = onSelect,
                    )
                    // descriptionState must hold a String; any other value fails this cast during
                    // composition.
                    AppText(
                        Modifier
                            .padding(top = AppTheme.dimensions.itemSpacing)
                            .testTag("CardControlAdvanced selected Item Description"),
                        descriptionState.value as String,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            7 -> {
                val saveText = localizedString(textResource("Save_Button"))
                val loadingState = tertiaryArg as MutableState<Boolean>
                val isLoading = loadingState.value
                val valueState = viewStateRef as MutableState<*>
                // isToggleOn derives a boolean from the value state, and canSave uses that boolean
                // to decide whether the button is enabled.
                val isOn = isToggleOn(valueState)
                val control = navigator
                val isDisabled = !(control as EditableControl).canSave(isOn)
                val onSaved = secondaryArg as (Any?) -> Unit
                // Keyed on control and onSaved. valueState and loadingState are captured alongside
                // them when the handler is first created.
                val onClick = remember(control, onSaved) {
                    ButtonClickAction(control, valueState, onSaved, loadingState, 3)
                }
                AppButton(
                    text = saveText,
                    style = ButtonStyle.EMPHASIS,
                    isLoading = isLoading,
                    isDisabled = isDisabled,
                    onClick = onClick,
                )
            }
            8 -> {
                // Branch 8: navigator is an OptionsControl or null, primaryArg the SaveProgress,
                // secondaryArg the ProgramEditor, tertiaryArg the appliance id and viewStateRef
                // the state holding the edited option list.
                val modifier = Modifier.testTag(" save button")
                val saveText = localizedString(textResource("Save_Button"))
                val optionsState = viewStateRef as MutableState<*>
                // The button is enabled only when a control exists and changedOptions reports at
                // least one difference for the edited list. A null control always yields a
                // disabled button.
                val control = navigator as OptionsControl?
                val hasChanges = if (control != null) {
                    val newOptions = optionsState.value as List<*>
                    control.changedOptions(newOptions).isEmpty().not()
                } else {
                    false
                }
                val isLoading = (primaryArg as SaveProgress).isSaving
                val editor = secondaryArg as ProgramEditor
                val applianceId = tertiaryArg as String
                // This ButtonClickAction call takes four objects, unlike the five-argument call in
                // branch 7.
                val onClick = remember(control, editor, applianceId) {
                    ButtonClickAction(control, editor, applianceId, optionsState)
                }
                AppButton(
                    modifier = modifier,
                    text = saveText,
                    style = ButtonStyle.EMPHASIS,
                    isLoading = isLoading,
                    isDisabled = !hasChanges,
                    onClick = onClick,
                )
            }
            9 -> {
                // Branch 9: the items, actions, localizer and state are bundled into PanelContent,
                // and the sheet draws that content inside its own layout.
                val itemActions = tertiaryArg as ItemActions
                val localizer = primaryArg as Localizer
                val state = viewStateRef as State<*>
                val items = secondaryArg as List<*>
                // rememberComposableLambda takes a fixed group key and a tracked flag of true, so
                // the same lambda instance is reused across recompositions at this call site.
                val content = rememberComposableLambda(
                    -58403759,
                    true,
                    PanelContent(items, itemActions, localizer, state, 11),
                )
                SheetLayout(navigator as PanelState, content = content)
            }
            10 -> {
                // Branch 10 composes nothing unless the state is Content for a product that is not
                // yet purchased. Loading, Error or a purchased product leave the slot empty.
                val viewState = tertiaryArg as MutableState<*>
                if (viewState.value is ProductDetailsViewState.Content) {
                    if (!(viewState.value as ProductDetailsViewState.Content).product.isPurchased) {
                        // navigator carries the busy flag and viewStateRef carries the toggle
                        // flag; both are plain MutableState<Boolean>.
                        val isBusy = (navigator as MutableState<Boolean>).value
                        val toggleState = viewStateRef as MutableState<Boolean>
                        val isToggled = toggleState.value
                        val details = viewState.value as ProductDetailsViewState.Content
                        // Remembered with no keys, so one toggle handler is kept for the life of
                        // this fragment.
                        val onToggle = remember { ToggleStateAction(5, toggleState) }
                        val viewModel = primaryArg as ProductDetailsViewModel
                        val productId = secondaryArg as String
                        // Keyed on the view model and the product id, so changing the product
                        // creates a new purchase handler.
                        val onPurchase = remember(viewModel, productId) {
                            ProductDetailsAction(9, viewModel, productId)
                        }
                        // Pricing comes from the same Content snapshot that passed the purchase
                        // check above.
                        PurchaseBar(null, isBusy, isToggled, details.pricing, onToggle, onPurchase)
                    }
                }
            }
            11 -> {
                // Branch 11: viewStateRef holds the product details state, navigator the view
                // model, primaryArg the Localizer, secondaryArg the ErrorReporter and tertiaryArg
                // the message host.
                val viewStateHolder = viewStateRef as MutableState<*>
                // A null state matches none of the cases and falls to the empty else branch.
                val value = viewStateHolder.value as ProductDetailsViewState?
                val localizer = primaryArg as Localizer
                when (value) {
                    is ProductDetailsViewState.Content -> {
                        val details = viewStateHolder.value as ProductDetailsViewState.Content
                        val installation = details.installation
                        val viewModel = navigator as ProductDetailsViewModel
                        val riskLevel = installation.riskLevel
                        // Only the three medium levels set the flag; every other risk level leaves
                        // it false.
                        val isMediumRisk = listOf(RiskLevel.MediumLow, RiskLevel.Medium, RiskLevel.MediumHigh)
                            .contains(riskLevel)
                        // All labels are resolved here during composition and passed down as plain
                        // strings.
                        val title = localizedString(textResource("MenuItem_ProductInformation"))
                        val overviewLabel = localizedString(textResource("Overview_label"))
                        val documentsLabel = localizedString(textResource("ProductDocuments_Label"))
                        val specificationsLabel = localizedString(textResource("Specifications_Label"))
                        val highRiskCta = localizedString(textResource("HighRiskInstallation_CTA"))
                        val installationCta = localizedString(textResource("InstallationInstructions_CTA"))
                        val safetyCta = localizedString(textResource("SafetyInstructions_CTA"))
                        val safetyHeading = localizedString(textResource("SafetyWarnings_Heading"))
                        val safetyAltText = localizedString(textResource("AltText_SafetyWarnings"))
                        val expandedAltText = localizedString(textResource("alttext_Expanded"))
                        val collapsedAltText = localizedString(textResource("alttext_Collapsed"))
                        // Handlers keyed on details are rebuilt whenever a new Content value
                        // arrives; the safety and document handlers depend only on the view model.
                        val onSectionToggle = remember(viewModel, details) {
                            ProductDetailsAction(10, viewModel, details)
                        }
                        val onHighRiskClick = remember(viewModel, details) {
                            // The high-risk button and the installation-instructions button below
                            // use the same action type; the trailing 0 and 1 are all that tells
                            // the two handlers apart.
                            InstallationDocumentAction(viewModel, details, 0)
                        }
                        val onInstallationClick = remember(viewModel, details) {
                            InstallationDocumentAction(viewModel, details, 1)
                        }
                        val onSafetyClick = remember(viewModel) { ProductEventAction(27, viewModel) }
                        val onDocumentClick = remember(viewModel) { ProductCallback(28, viewModel) }
                        // Arguments are positional and must follow ProductDetailsContent's
                        // parameter order; the safety heading sits between the documents and
                        // specifications labels.
                        ProductDetailsContent(
                            null,
                            details.header,
                            details.product,
                            details.overview,
                            details.documents,
                            installation,
                            details.pricing,
                            details.specifications,
                            isMediumRisk,
                            title,
                            overviewLabel,
                            documentsLabel,
                            safetyHeading,
                            specificationsLabel,
                            safetyAltText,
                            highRiskCta,
                            installationCta,
                            safetyCta,
                            expandedAltText,
                            collapsedAltText,
                            onSectionToggle,
                            onHighRiskClick,
                            onInstallationClick,
                            onSafetyClick,
                            onDocumentClick,
                        )
                    }
                    // Loading draws nothing in this slot.
                    ProductDetailsViewState.Loading -> {
                    }
                    ProductDetailsViewState.Error -> {
                        // Reads the state value used as the effect key, so the effect restarts
                        // whenever a different state value is observed and is cancelled when the
                        // state leaves Error.
                        val currentState = viewStateHolder.value
                        val errorReporter = secondaryArg as ErrorReporter
                        val messageHost = tertiaryArg as MessageHost
                        val errorEffect = remember(errorReporter, messageHost, localizer) {
                            ProductDetailsErrorEffect(errorReporter, messageHost, localizer, null)
                        }
                        // errorEffect is passed as the effect block, with currentState as its only
                        // key.
                        LaunchedEffect(currentState, errorEffect)
                    }
                    else -> {
                    }
                }
            }
            // Indices 12 to 15 are delegated to helpers. Any other value outside 0 to 15, such as
            // the 16 used by the hood constructor, reaches else.
            CASE_SAVE_BUTTON -> renderSaveButton()
            CASE_PRODUCT_LIST -> renderProductList()
            CASE_DEVICE_DETAILS -> renderDeviceDetails()
            CASE_INFO_PANEL -> renderInfoPanel()
            else -> {
                Column {
                    // Else branch: navigator is the HoodUiState, primaryArg the Localizer,
                    // secondaryArg the AppNavigator, tertiaryArg the HoodViewModel and
                    // viewStateRef the product id.
                    val hoodState = navigator as HoodUiState
                    val localizer = primaryArg as Localizer
                    val viewModel = tertiaryArg as HoodViewModel
                    if (!hoodState.isWebshopHidden) {
                        // The semantics are rebuilt only when the localizer changes and are
                        // applied to the webshop button without merging descendants.
                        val semanticsProperties = remember(localizer) { WebshopSemantics(localizer, 3) }
                        val buttonModifier = Modifier.semantics(
                            mergeDescendants = false,
                            properties = semanticsProperties,
                        )
                        val webshopText = localizedString(textResource("Button_Webshop"))
                        // A bound method reference remembered per view model, so clicks call
                        // launchHoodWebshop on the instance captured when it was created.
                        val onWebshopClick = remember(viewModel) { viewModel::launchHoodWebshop }
                        AppButton(
                            modifier = buttonModifier,
                            text = webshopText,
                            iconRes = 2131165991,
                            style = ButtonStyle.EMPHASIS,
                            onClick = onWebshopClick,
                        )
                    }
                    // The spacer is composed even when the webshop button is hidden, so the gap
                    // stays before the mode button.
                    VerticalSpace(AppTheme.dimensions.sectionSpacing)
                    // The ghost-style mode button appears only in ODOR mode and is labelled with
                    // the state's localized mode label.
                    if (hoodState.mode == HoodMode.ODOR) {
                        val modeText = localizedString(hoodState.modeLabel)
                        val appNavigator = secondaryArg as AppNavigator
                        val productId = viewStateRef as String
                        // Keyed on all four inputs, including hoodState, so each new UI state
                        // produces a fresh click handler.
                        val onClick = remember(hoodState, viewModel, appNavigator, productId) {
                            ButtonClickAction(hoodState, viewModel, appNavigator, productId)
                        }
                        AppButton(
                            text = modeText,
                            style = ButtonStyle.GHOST,
                            onClick = onClick,
                        )
                    }
                }
            }
        }
    }

    /**
     * Branch 12 renders a save button for a ToggleControl: secondaryArg is the loading flag,
     * tertiaryArg the enabled flag, viewStateRef the selected index and primaryArg the
     * value-change callback.
     */
    @Composable
    private fun renderSaveButton() {
        val modifier = Modifier.testTag(" save button")
        val saveText = localizedString(textResource("Save_Button"))
        val loadingState = secondaryArg as MutableState<Boolean>
        val isLoading = loadingState.value
        val enabledState = tertiaryArg as MutableState<Boolean>
        val isEnabledSelected = enabledState.value
        val indexState = viewStateRef as MutableIntState
        val selectedIndex = indexState.intValue
        val control = navigator as ToggleControl
        // A non-editable control never counts as changed. With the enabled flag off, a change
        // exists unless the current state is already DISABLED. With it on, the state at the
        // selected index must differ from the current one: for states [X, Y] with current X, index
        // 1 enables saving and index 0 does not. An index outside states throws.
        val hasChanges = if (control.isEditable) {
            val current = control.currentState
            if (!isEnabledSelected) current != ControlState.DISABLED else control.states[selectedIndex] != current
        } else {
            false
        }
        val onValueChange = primaryArg as (Any?) -> Unit
        // Keyed on control and callback. Both flag states and the index state are captured, and
        // the trailing number is passed through to ControlSaveAction.
        val onClick = remember(control, onValueChange) {
            ControlSaveAction(control, enabledState, indexState, onValueChange, loadingState, 22)
        }
        AppButton(
            modifier = modifier,
            text = saveText,
            style = ButtonStyle.EMPHASIS,
            isLoading = isLoading,
            isDisabled = !hasChanges,
            onClick = onClick,
        )
    }

    /**
     * Branch 13 renders the product list: secondaryArg holds the category list, tertiaryArg the
     * selected category, navigator the view model, viewStateRef the list state and primaryArg the
     * product-click callback.
     */
    @Composable
    private fun renderProductList() {
        // Full width with height fitted to content; the category tabs are always drawn above
        // whatever the list state shows.
        Column(Modifier.fillMaxWidth(1f).wrapContentHeight()) {
            val categories = (secondaryArg as MutableState<*>).value as List<*>
            val selectedCategory = (tertiaryArg as MutableState<*>).value as String
            val viewModel = navigator as ProductsListViewModel
            val onCategorySelected = remember(viewModel) { ProductListAction(17, viewModel) }
            ProductCategoryTabs(onCategorySelected, selectedCategory, categories)
            val viewState = viewStateRef as MutableState<*>
            // Empty and Error share one empty-state message. Content passes its products and the
            // click callback to the grid, and Loading shows the loading view.
            when (viewState.value as ProductsListViewState) {
                is ProductsListViewState.Content -> ProductGrid(
                    (viewState.value as ProductsListViewState.Content).products,
                    primaryArg as (Any?) -> Unit,
                )
                is ProductsListViewState.Empty, is ProductsListViewState.Error ->
                    ProductsEmptyState(localizedString(textResource("MyShop_Emptystate_Body")))
                is ProductsListViewState.Loading -> ProductsLoading()
            }
        }
    }

    /**
     * Branch 14 renders device details: navigator is the DeviceDetailsState, primaryArg the
     * display mode, secondaryArg the view model, tertiaryArg the input controller and viewStateRef
     * the analytics object.
     */
    @Composable
    private fun renderDeviceDetails() {
        val details = navigator as DeviceDetailsState
        val isLoading = details.loadState.isLoading
        val connection = details.connection
        // A missing connection gives a null status and isConnected false, so the content still
        // renders without connection data.
        val status = connection?.status
        val isConnected = connection != null && connection.isConnected
        val viewModel = secondaryArg as DeviceDetailsViewModel
        val onAction = remember(viewModel) { DeviceDetailsAction(viewModel, 3) }
        val inputController = tertiaryArg as InputController
        val analytics = viewStateRef as DeviceAnalytics
        // This SelectionCallback call takes the input controller, view model and analytics, unlike
        // branch 6's call built from a control and two states.
        val onSubmit = remember(inputController, viewModel, analytics) {
            SelectionCallback(inputController, viewModel, analytics, 8)
        }
        DeviceDetailsContent(
            isLoading,
            details.sections,
            status,
            primaryArg as DeviceDetailsMode,
            isConnected,
            onAction,
            onSubmit,
        )
    }

    /**
     * Branch 15 renders a device info panel with an optional header title and two outlined cards,
     * one built from the header and one from the connection.
     */
    @Composable
    private fun renderInfoPanel() {
        Column {
            val header = navigator as DeviceHeader?
            val title = header?.title
            // The title row appears only when both the header and its title are non-null; header!!
            // cannot throw here because a non-null title implies a non-null header.
            if (title != null) {
                HeaderText(
                    title,
                    header!!.accent,
                    Modifier
                        .align(Alignment.End)
                        .padding(bottom = AppTheme.dimensions.contentPadding)
                        .fillMaxWidth(1f),
                    weight = TextWeights.emphasized,
                )
            }
            Column(
                Modifier.padding(AppTheme.dimensions.contentPadding),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
            ) {
                // The offline banner comes before the cards and appears only for a non-null header
                // flagged offline.
                if (header != null && header.isOffline) {
                    OfflineBanner()
                }
                val localizer = primaryArg as Localizer
                // The header card receives the header even when it is null.
                InfoCard(
                    appearance = CardAppearance(CardOutline),
                    content = rememberComposableLambda(
                        2106248825,
                        true,
                        DeviceHeaderCardContent(14, localizer, header),
                    ),
                )
                val viewModel = tertiaryArg as DeviceDetailsViewModel
                val analytics = viewStateRef as DeviceAnalytics
                // Unlike the header, this cast is non-null, so secondaryArg must hold a
                // DeviceConnection.
                val connection = secondaryArg as DeviceConnection
                InfoCard(
                    appearance = CardAppearance(CardOutline),
                    content = rememberComposableLambda(
                        1107673520,
                        true,
                        ConnectionCardContent(localizer, connection, viewModel, analytics, 26),
                    ),
                )
            }
        }
    }

    /**
     * Indices 12 to 15 for the helper-rendered fragments, continuing the numbering of the inline
     * branches 0 to 11.
     */
    private companion object {
        const val CASE_SAVE_BUTTON = 12
        const val CASE_PRODUCT_LIST = 13
        const val CASE_DEVICE_DETAILS = 14
        const val CASE_INFO_PANEL = 15
    }
}
