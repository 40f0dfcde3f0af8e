/*
 * Compose UI for task editing and the Wi-Fi always-on setting screen. ControlCard decides from its
 * toggle, dropdown and slider whether the card is clickable, then hands that decision and the
 * controls to AdvancedCardControl. AdvancedCardControl keeps two remembered description strings
 * that the slider match and the dropdown selection fill, and shows them under one combined
 * accessibility description. TaskEditScreen builds its view model through a factory, runs
 * applyTaskState on every composition to consume pending snackbar and navigation events, and then
 * lays out TaskNameEditor and TaskHeader. AirPurifierScreen reads the appliance's Wi-Fi settings
 * from the collected UI state and passes a locally held checked flag into WifiOnSection.
 */
package app.ui10

import app.api.Keys
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import scaffold.AppScaffold
import navigation.backNavigationIcon as BackNavigationIcon
import scaffold.ScrollBehavior
import backgrounds.SurfaceBackground as ScreenBackground
import app.comments.TaskViewModelFactory
import app.task.TaskItem
import Va.CardTone
import theme.AppTheme
import Za.DropdownControl
import Za.SliderControl
import Za.ToggleControl
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.appliance13.ApplianceStateUpdate as WifiCapableAppliance
import app.elneto.WifiAlwaysOnContainer as WifiSettings
import app.care.actions.CareViewModel as WifiOnViewModel
import app.dalvolia.AirDimensionAdapter
import app.comments.TaskEditViewModel2 as TaskEditViewModel
import app.comments.TaskViewModel
import wellbeing.OnOffState
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.task3.DehumTaskProperties
import app.screens2.InfoNote
import app.screens2.ObserveEffects
import app.screens2.SectionTitle
import app.ui11.AppText
import va.UspItem
import y0.getText
import cards.AppCard
import cards.CardStyle
import cards.DefaultCardBackground
import yu.SolidCardBackground

object TaskComposables {

    @Composable
    @JvmStatic
    fun ControlCard(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String? = null,
        textStyle: CardTone = CardTone.OnBackground,
        leadingIcon: ToggleControl? = null,
        trailingIcon: DropdownControl? = null,
        action: SliderControl? = null,
        actionLabel: String? = null,
        enabled: Boolean = false
    ) {

        // A missing control never blocks the card: a null toggle or slider counts as enabled and a
        // null dropdown counts as collapsed, so a card with no controls is clickable.
        val isAvailable = leadingIcon?.enabled ?: true
        val actionInProgress = trailingIcon?.expanded == true
        val actionEnabled = action?.enabled ?: true
        // Example: the toggle is enabled, the dropdown is expanded and the slider is enabled, so
        // actionInProgress is true and clickable is false; the card is then drawn disabled and its
        // texts get alpha 0.4.
        val clickable = isAvailable && !actionInProgress && actionEnabled

        // The alpha goes only to the two description texts in AdvancedCardControl; the card as a
        // whole is dimmed through disabled = !clickable.
        val contentAlpha = when {
            clickable -> 1f
            else -> 0.4f
        }
        // The tone chooses the colour that SolidCardBackground receives, so it sets the card style
        // rather than any text colour.
        val textColor = when (textStyle) {
            CardTone.OnBackground -> AppTheme.colors.cardOnBackground
            CardTone.OnSurface -> AppTheme.colors.cardOnSurface
        }

        // タイトルかサブタイトルがあればヘッダーを表示する
        val hasHeader = title.isNotEmpty() || subtitle != null

        // When the card is not clickable but enabled is true, clearAndSetSemantics with an empty
        // block removes every descendant's semantics, so accessibility services find nothing
        // inside; in every other case the children stay as separate nodes (mergeDescendants =
        // false).
        AppCard(
            modifier = if (!clickable && enabled) {
                modifier.clearAndSetSemantics { }
            } else {
                modifier.semantics(mergeDescendants = false) { }
            },
            style = CardStyle(SolidCardBackground(textColor)),
            disabled = !clickable
        ) {
            // hasHeader is true for a non-empty title or a non-null subtitle, so a card with title
            // "" and a subtitle still emits an empty title text above the subtitle.
            if (hasHeader) {
                AppText(
                    text = title,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondaryText
                )
                subtitle?.let {
                    AppText(
                        text = it,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.secondaryText
                    )
                }
            }
            // hasHeader arrives as AdvancedCardControl's enabled parameter, where it only picks
            // the larger top padding (medium) when a header sits above the controls.
            AdvancedCardControl(hasHeader, trailingIcon, action, contentAlpha)
        }
    }


    /**
     * Lays out the slider, then the dropdown, then a column with two texts: a general description
     * and a selected-item description. Both come from remembered state that the slider and
     * dropdown branches write during composition, so when both controls exist the dropdown, which
     * runs second, can overwrite what the slider set.
     */
    @Composable
    @JvmStatic
    fun AdvancedCardControl(
        enabled: Boolean,
        dropdown: DropdownControl?,
        slider: SliderControl?,
        contentAlpha: Float
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.spacing.cardHorizontal)
                .padding(
                    top = when (enabled) {
                        true -> AppTheme.spacing.medium
                        else -> AppTheme.spacing.small
                    }
                )
                .padding(bottom = AppTheme.spacing.small)
        ) {
            // remember keeps these states across recompositions, but the slider branch reassigns
            // them on every pass, even to null, so a stale value never survives a slider change.
            val description = remember { mutableStateOf<String?>(null) }
            val selectedItemDescription = remember { mutableStateOf<String?>(null) }

            if (slider != null) {
                ValueSlider(
                    modifier = Modifier,
                    value = slider.current,
                    range = slider.range,
                    step = slider.step,
                    decimals = slider.decimals,
                    unit = slider.unit,
                    onValueChange = slider.onValueChange
                )
                val decimals = slider.decimals
                val current = slider.current

                // スライダーの現在値に対応する説明を探す
                description.value = if (current != null) {
                    slider.valueDescriptions.value
                        ?.firstOrNull { SliderControl.isSameValue(it.value.toFloat(), current.value, decimals) }
                        ?.label
                } else {
                    null
                }
                // This lookup is independent of the one above, so either text can be null while
                // the other is set.
                selectedItemDescription.value = if (current != null) {
                    slider.selectedValueDescriptions.value
                        ?.firstOrNull { SliderControl.isSameValue(it.value.toFloat(), current.value, decimals) }
                        ?.label
                } else {
                    null
                }
            }

            val options = dropdown?.options
            // The dropdown branch runs only when both the dropdown and its options are non-null; a
            // dropdown without options contributes neither texts nor a menu.
            if (dropdown != null && options != null) {
                val descriptions = dropdown.descriptions
                val selectedKey = dropdown.selectedKey
                // containsKey guards each assignment, so a selected key that is missing from a map
                // leaves the slider-derived text in place instead of clearing it.
                if (descriptions.containsKey(selectedKey)) {
                    description.value = dropdown.descriptions[selectedKey]
                }
                val itemDescriptions = dropdown.itemDescriptions
                if (itemDescriptions.containsKey(selectedKey)) {
                    selectedItemDescription.value = itemDescriptions[selectedKey]
                }
                // The onSelect lambda looks keys up directly, so a key absent from a map sets that
                // text to null; on the next recomposition the containsKey checks above apply again
                // for dropdown.selectedKey.
                OptionDropdown(
                    expanded = dropdown.expanded,
                    options = options,
                    selectedKey = dropdown.selectedKey,
                    onSelect = { key: String ->
                        description.value = dropdown.descriptions[key]
                        selectedItemDescription.value = dropdown.itemDescriptions[key]
                    }
                )
            }

            // mergeDescendants followed by clearAndSetSemantics makes the column one node whose
            // description is the non-null texts joined by a space; for example "Low" and "Quiet"
            // become "Low Quiet", and two nulls give an empty string.
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { }
                    .clearAndSetSemantics {
                        contentDescription = listOfNotNull(description.value, selectedItemDescription.value)
                            .joinToString(" ")
                    }
            ) {
                val descriptionText = description.value
                if (descriptionText != null) {
                    // The test tag contains the description text itself, so tests find this node
                    // by its value.
                    AppText(
                        modifier = Modifier
                            .testTag("CardControlAdvanced description_$descriptionText")
                            .padding(top = AppTheme.spacing.small)
                            .alpha(contentAlpha),
                        text = descriptionText,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.secondaryText
                    )
                }
                val selectedText = selectedItemDescription.value
                if (selectedText != null) {
                    AppText(
                        modifier = Modifier
                            .padding(
                                top = if (description.value == null) {
                                    AppTheme.spacing.small
                                } else {
                                    AppTheme.spacing.extraSmall
                                }
                            )
                            .alpha(contentAlpha)
                            .testTag("CardControlAdvanced selected Item Description"),
                        text = selectedText,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.secondaryText
                    )
                }
            }
        }
    }

    /**
     * Binds the name field to state.title and sends each edit to updateTaskTitle. An empty card
     * appears only when both an appliance and an action are selected, and the note row always
     * shows state.note.
     */
    @Composable
    @JvmStatic
    fun TaskNameEditor(viewModel: TaskEditViewModel) {
        val languageService: LabelResolver = koinInject()

        val state = viewModel.state()

        AppTextField(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            value = state.title,
            label = languageService.getText("Name_Label"),
            tone = CardTone.OnBackground,
            onValueChange = viewModel::updateTaskTitle
        )

        when {
            state.selectedAppliance != null && state.selectedAction != null -> {
                AppCard { }
            }
        }
        InfoNote(
            visible = true,
            highlighted = false,
            compact = false,
            iconRes = 2131166229,
            text = state.note
        )
    }


    /**
     * Shows vertical-swing and extra-feature options for a dehumidifier task. Nothing renders
     * unless the task's properties are DehumTaskProperties and its appliance is a
     * WellbeingDehumidifier; both checks are safe casts, so any other type simply yields null and
     * returns.
     */
    @Composable
    @JvmStatic
    fun TaskDetailsOptions(taskDetails: TaskItem) {

        val languageService = LabelResolver()
        // This is read from Koin's global context rather than through koinInject, so Koin must
        // already be started with an AirDimensionAdapter definition when this composes.
        val dimensionAdapter: AirDimensionAdapter = GlobalContext.get().get()
        val actionViewModel: ActionViewModel = koinViewModel()

        // 状態から必要な情報を抽出
        val properties: DehumTaskProperties? = taskDetails.properties as? DehumTaskProperties
        val appliance: WellbeingDehumidifier? = taskDetails.appliance as? WellbeingDehumidifier

        // The null branch returns early, and because properties is a local val, the lines below
        // can use it as non-null.
        when (properties) {
            null -> return
        }

        when (appliance) {
            null -> return
        }

        val capabilities = appliance.capabilities
        // i_ is true when the adapter reports vertical swing as Visible for these capabilities,
        // and j_ is true when it reports the extra feature as Visible.
        val i_ = dimensionAdapter.verticalSwingVisibility(capabilities) == Visibility.Visible
        val j_ = dimensionAdapter.extraFeatureVisibility(capabilities) == Visibility.Visible

        when {
            // The options title appears if either feature is visible; when neither is, the
            // function emits nothing.
            i_ || j_ -> {
                SectionTitle(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.sectionTop)
                        .testTag("AirPurifierExpandedView options title"),
                    text = ResourceStrings.getString(Keys.keyOf("Remote_Options"))
                )
            }
        }

        // 上下スイング
        when {
            i_ -> {
                // The switch shows on only for OnOffState.On, and any other state shows off; each
                // change is passed, together with the task, to actionViewModel.setVerticalSwing.
                SwitchRow(
                    Modifier.padding(top = AppTheme.spacing.itemSpacing),
                    ResourceStrings.getString(Keys.keyOf("GalriRix_Header")),
                    ResourceStrings.getString(Keys.keyOf("GalriRix_Vertical_Desc")),
                    properties.verticalSwing == OnOffState.On,
                    true
                ) { checked: Boolean ->
                    actionViewModel.setVerticalSwing(taskDetails, checked)
                }
            }
        }

        when {
            j_ -> {
                AppCard(
                    modifier = Modifier.padding(top = AppTheme.spacing.itemSpacing),
                    style = CardStyle(DefaultCardBackground)
                ) { }
            }
        }
    }

    /**
     * Add or edit screen for a task, with its title key chosen by state.isNewTask.
     */
    @Composable
    @JvmStatic
    fun TaskEditScreen(navController: NavController) {

        val languageService: LabelResolver = koinInject()

        // ViewModelのインスタンス化
        val actionViewModel: ActionViewModel = koinViewModel()
        // The factory wraps the Koin-provided ActionViewModel; the result is typed as
        // TaskEditViewModel, so TaskViewModel must be assignable to it.
        val viewModel: TaskEditViewModel = viewModel<TaskViewModel>(
            factory = TaskViewModelFactory(actionViewModel)
        )

        val state = viewModel.state()
        val snackbarController = rememberSnackbarController()
        val taskTypes = viewModel.taskTypes()
        // The label is picked by the enum ordinal, so taskTypes must hold one entry per type in
        // enum order; a shorter list throws IndexOutOfBoundsException here.
        val selectedTypeName = taskTypes[state.type.ordinal].label
        // Running during composition means a message or navigation request set on the view model
        // is acted on at the next recomposition, before the scaffold is laid out.
        applyTaskState(viewModel, navController, snackbarController)

        AppScaffold(
            modifier = Modifier.imePadding(),
            title = ResourceStrings.getString(
                when (state.isNewTask) {
                    true -> Keys.keyOf("AddTask_Title")
                    else -> Keys.keyOf("EditTask_Title")
                }
            ),
            navigationIcon = BackNavigationIcon(onClick = navController::popBackStack),
            snackbarHost = { },
            bottomBar = { },
            content = {
                TaskNameEditor(viewModel)
                TaskHeader(viewModel)
            }
        )
    }


    /**
     * Returns before resolving ActionViewModel when state.details is null, so the Koin lookup and
     * the list happen only for tasks with details.
     */
    @Composable
    @JvmStatic
    fun TaskHeader(viewModel: TaskEditViewModel) {
        val languageService: LabelResolver = koinInject()
        val state = viewModel.state()
        when (state.details) {
            null -> {
                return
            }
        }

        val actionViewModel: ActionViewModel = koinViewModel()
        val deviceStates = actionViewModel.store.deviceStates

        // The max height gives the lazy list a bounded height constraint, because Compose cannot
        // measure a LazyColumn with an unbounded height.
        LazyColumn(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.small)
                .heightIn(max = 10000.dp)
        ) { }
    }


    /**
     * Treats the view model's message and navigation states as one-shot events: it acts on each
     * event and then writes the same value back with its flag cleared. Without that write, every
     * recomposition would show the snackbar or navigate again.
     */
    @Composable
    @JvmStatic
    fun applyTaskState(viewModel: TaskEditViewModel, navController: NavController, snackbarController: SnackbarController) {
        // isWarning picks the WARNING level; every other shown message uses SUCCESS.
        if (viewModel.message().isShown) {
            snackbarController.showMessage(
                when (viewModel.message().isWarning) {
                    true -> LogLevel2.WARNING
                    else -> LogLevel2.SUCCESS
                },
                viewModel.message().text
            )
            // Example: a message {isShown = true, text = "Saved"} is shown once and then stored as
            // {isShown = false, text = "Saved"}, which the next pass skips.
            viewModel.messageState.value = viewModel.message().copy(isShown = false)
        }

        if (viewModel.navigation().isPending) {
            // An empty route means going back; any other route is passed to navigate unchanged.
            when (viewModel.navigation().route.isEmpty()) {
                true -> {
                    navController.popBackStack()
                }

                else -> {
                    navController.navigate(viewModel.navigation().route)
                }
            }
            viewModel.navigationState.value = viewModel.navigation().copy(isPending = false)
        }
    }

    // =========================================================
    // WiFi設定セクションComposable
    // =========================================================
    @Composable
    @JvmStatic
    fun WifiOnSection(
        languageService: LabelResolver,
        wifiSettings: WifiSettings?,
        checked: Boolean,
        onToggleCheckedChange: (Boolean) -> Unit
    ) {
        // A changeable flag drives the whole section: a null wifiSettings counts as not
        // changeable, which disables the card click and the switch and makes the note about
        // unchangeable settings visible.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.itemSpacing)
        ) {
            AppCard(
                modifier = Modifier
                    .clickable(enabled = wifiSettings?.isChangeable ?: false, role = Role.Switch) { onToggleCheckedChange(!checked) }
                    .clearAndSetSemantics {
                        contentDescription = languageService.getText("WiFiOn_Title")
                        toggleableState = ToggleableState(checked)
                    },
                style = CardStyle(DefaultCardBackground)
            ) {
                // The row gets the same changeable flag and callback, so both the card click and
                // the switch itself end in onToggleCheckedChange.
                SwitchRow(
                    Modifier,
                    languageService.getText("WiFiOn_Title"),
                    "",
                    checked,
                    wifiSettings?.isChangeable ?: false,
                    onToggleCheckedChange
                )
            }

            // Accessibility reads this whole column as the body text from languageService, so the
            // benefit lines, the energy text and the note are not read one by one.
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.contentHorizontal)
                    .clearAndSetSemantics {
                        contentDescription = languageService.getText("WiFiOn_Body")
                    }
            ) {
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.bodyTop, bottom = AppTheme.spacing.paragraphSpacing),
                    text = ResourceStrings.getString(Keys.keyOf("WiFiOn_Body")),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondaryText
                )

                // Each item pairs an icon resource with a localized line; the icons below are
                // decorative (contentDescription null) and tinted with iconTint.
                val usps = listOf(
                    UspItem(2131165784, ResourceStrings.getString(Keys.keyOf("WiFiOn_USP1"))),
                    UspItem(2131166153, ResourceStrings.getString(Keys.keyOf("WiFiOn_USP2")))
                )
                for (usp in usps) {
                    Row(
                        modifier = Modifier.padding(bottom = AppTheme.spacing.paragraphSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(usp.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(AppTheme.spacing.iconSize),
                            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                        )
                        AppText(
                            modifier = Modifier.padding(start = AppTheme.spacing.iconTextGap),
                            text = usp.text,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.secondaryText
                        )
                    }
                }

                AppText(
                    text = ResourceStrings.getString(Keys.keyOf("WiFiOn_Energy")),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.secondaryText
                )

                // 設定を変更できない場合のみ注意書きを表示
                InfoNote(
                    visible = !(wifiSettings?.isChangeable ?: false),
                    iconRes = 2131166229,
                    text = ResourceStrings.getString(Keys.keyOf("Note_CantChangeSetting"))
                )
            }
        }
    }


    /**
     * Wi-Fi always-on screen: the appliance comes from the collected UI state and yields Wi-Fi
     * settings only if it is a WifiCapableAppliance.
     */
    @Composable
    @JvmStatic
    fun AirPurifierScreen(
        navController: NavController,
        viewModel: WifiOnViewModel,
        snackbarController: SnackbarController
    ) {
        val uiState = viewModel.uiState.collectAsState()
        val appliance = uiState.value.appliance
        val careState = uiState.value.careState

        val languageService: LabelResolver = koinInject()

        val wifiSettings = (appliance as? WifiCapableAppliance)?.wifiSettings()

        // remember has no key, so checked keeps its first value; if the settings were null on the
        // first composition, it starts false and later state does not reset it. The toggle
        // callback writes this local state.
        val checked = remember { mutableStateOf(wifiSettings?.isWifiOn ?: false) }

        // The lambda is recreated only when appliance changes; lazy defers calling it until its
        // value is first read.
        val applianceProvider = lazy(remember(appliance) { { appliance } })

        val trackingDispatcher: TrackingDispatcher = koinInject()

        ObserveEffects(viewModel) { }

        val title = languageService.getText("WiFiOn_Title")

        // The content is just WifiOnSection, given the current checked value and a callback that
        // stores the new value.
        AppScaffold(
            title = title,
            navigationIcon = BackNavigationIcon(onClick = navController::popBackStack),
            background = ScreenBackground,
            scrollBehavior = ScrollBehavior,
            bottomBar = { },
            content = {
                WifiOnSection(languageService, wifiSettings, checked.value) { checked.value = it }
            }
        )
    }

    /**
     * A setting row: [title], [subtitle] below it, and the [accessory]'s switch at the end. In the
     * task style the row sits inside a card; in the remote style it stands on its own.
     */
    @Composable
    fun SettingItem(
        modifier: Modifier,
        title: String,
        subtitle: String,
        style: app.screens2.SettingItemStyle,
        accessory: app.ui.controls.SwitchAccessory,
    ) {
        // One row layout is built once and placed in either container, so both styles share the
        // same spacing and alignment.
        val row: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                // weight(1f) makes the texts take the remaining width, which keeps the accessory
                // at the end of the row; an empty subtitle adds no second line.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(text = title, style = AppTheme.typography.body, color = AppTheme.colors.onSurface)
                    if (subtitle.isNotEmpty()) {
                        AppText(text = subtitle, style = AppTheme.typography.caption, color = AppTheme.colors.secondaryText)
                    }
                }
                accessory.Content()
            }
        }
        // Only the Task style gets a Material 3 Card; any other style gets a plain full-width
        // column. The caller's modifier is applied to the outer container, not to the row.
        if (style == app.screens2.SettingItemStyle.Task) {
            androidx.compose.material3.Card(modifier = modifier.fillMaxWidth()) { row() }
        } else {
            Column(modifier = modifier.fillMaxWidth()) { row() }
        }
    }

    /** TaskScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun TaskScreen(viewModel: app.comments.BaseViewModel, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Passes only the literal name "TaskScreen", the nav controller, the composer and the
        // changed flags on to showPlainDestination.
        app.navigation9.showPlainDestination("TaskScreen", navController, composer, changed)
    }
}
