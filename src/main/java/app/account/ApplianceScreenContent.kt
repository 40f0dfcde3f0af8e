/*
 * Draws one of seven appliance screen parts with the Compose runtime, picked by the kind value
 * that each constructor fixes. Each constructor stores its arguments in the same ten untyped
 * fields, and invoke casts them back according to kind, so the same field holds different things
 * in different branches. Every branch takes a Composer and a change value, skips its whole group
 * when allowed, and otherwise opens layout nodes by hand. For each node it sets the measure
 * policy, composition locals, key hash and modifier, then emits children and closes the node with
 * endNode. Click, semantics and input handlers are kept in the composer's remembered slots and
 * rebuilt only when the inputs they capture change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.account

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import alexa.LinkButtonSemantics
import alexacontent.AlexaCardContent

import android.content.Context

import androidx.compose.foundation.layout.HorizontalAlignElement

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import androidx.navigation.NavController

import app.button.ButtonStyle
import cancel.CancelClick
import cards.CardStyle
import cards.Cards
import cards.CardDefaults as DefaultCardColors
import categories.ApplianceCategory
import app.progress.MaterialTheme as ColorRole
import app.widgets.Buttons
import components.FilterSections
import components.InputModifiers
import components.Texts
import components.TimeRangeFields
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import devices.FirmwareUpdate
import editing.EditorActions
import editing.EditorState
import editors.EditorAction
import analytics.EventTracker
import app.dehumidifier.FilterGuide
import app.dehumidifier.FilterStep
import androidx.compose.ui.focus.FocusManager
import forms.Images
import forms.SaveBars
import forms.TextFields
import headers.HeadingSemantics
import linkbuttons.LinkClick
import linking.LinkState
import model.PurifierDevice
import model.RenameTarget
import model.ShopLink
import model.ShopLinkType
import scaffold.ClearFocusOnTap as FocusClearingTap
import naming.ApplianceNamer
import ota.OtaOption
import ota.OtaOptionType
import ota.OtaPrompt
import otaui.OtaUiState
import rename.RenameHandler
import scaffold.ClearFocusOnTap
import renaming.RenameRequest
import androidx.compose.runtime.Composer
import app.connectivity2.LabelText
import androidx.compose.runtime.MutableState
import savers.SaveAction
import schedules.ScheduleState
import schedules.ScheduleViewModel
import shoplinks.ShopLinkClick
import app.divider.DividerSize
import states.UiState
import steps.StepSemantics
import textgroups.GroupedText
import textinput.NameInputChange
import theme.AppTheme
import timechange.TimeChange
import timepicker.TimeFormat
import timetoggle.TimeToggle
import time.TimeValue
import app.theme.tokens.Spacing
import tokens.Typography
import androidx.compose.ui.Modifier
import updates.ApplianceUpdater
import appliance.config.NamingRules as InputLimit
import app.widgets.Dividers
import widgets.StepImages

/**
 * Composable content shared by several appliance screens; [kind] selects which screen part is drawn
 * and how the captured values are read.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ApplianceScreenContent : (Any?, Any?) -> Any? {
    /**
     * Chooses the branch in invoke: 0 to 5 have their own branches, and every other value,
     * including the 6 set by the time range constructor, falls to the else branch.
     */
    @JvmField val kind: Int
    /**
     * These fields have no fixed meaning of their own; each constructor decides what goes where,
     * and invoke must cast with the same mapping. For example, tracker holds an EventTracker for
     * most kinds but a ScheduleViewModel for kind 3 and a time change callback for kind 6.
     */
    @JvmField val source: Any?
    @JvmField val detail: Any?
    @JvmField val flag: Boolean
    /**
     * May hold null for kind 2, where it carries the optional shop link and null selects the
     * no-link layout.
     */
    @JvmField val subject: Any?
    @JvmField val callback: Any?
    @JvmField val extra: Any?
    @JvmField val tracker: Any?
    @JvmField val navigation: Any?
    @JvmField val state: Any?

    constructor(
        label: LabelResolver,
        deviceName: String,
        showCancel: Boolean,
        context: Context,
        onLink: () -> Unit,
        linkState: LinkState,
        tracker: EventTracker,
        navController: NavController,
        loading: MutableState<*>
    ) {
        // Linking layout: the device name goes in detail, the context in subject, the link state
        // in extra and the loading state in state; flag shows the cancel button and changes how
        // the link button is drawn.
        kind = 1
        source = label
        detail = deviceName
        flag = showCancel
        subject = context
        callback = onLink
        extra = linkState
        this.tracker = tracker
        navigation = navController
        state = loading
    }

    /**
     * Plain rename layout, drawn by renderRename. The name error state goes in callback and the
     * namer in subject, so renderRename must read them from those fields.
     */
    constructor(
        label: LabelResolver,
        busy: Boolean,
        tracker: EventTracker,
        applianceId: String,
        namer: ApplianceNamer,
        renameHandler: RenameHandler,
        navController: NavController,
        name: MutableState<*>,
        nameError: MutableState<*>
    ) {
        // Kind 5 is sent straight to renderRename by invoke instead of an inline branch.
        kind = 5
        source = label
        flag = busy
        this.tracker = tracker
        detail = applianceId
        subject = namer
        extra = renameHandler
        navigation = navController
        state = name
        callback = nameError
    }

    /**
     * Rename layout with a length limit. The rename request goes in source, the dispatcher in
     * detail and the updater in extra, all of which are handed to the save handler.
     */
    constructor(
        label: LabelResolver,
        busy: Boolean,
        request: RenameRequest,
        tracker: EventTracker,
        target: RenameTarget,
        onSaved: () -> Unit,
        dispatcher: TrackingDispatcher,
        updater: ApplianceUpdater,
        navController: NavController,
        name: MutableState<*>
    ) {
        // Here flag is the busy value and is only used to mark the save button inactive when it is
        // false.
        kind = 4
        flag = busy
        source = request
        this.tracker = tracker
        subject = target
        callback = onSaved
        detail = dispatcher
        extra = updater
        navigation = navController
        state = name
    }

    /**
     * Filter layout. Category goes in source, the appliance in detail, the label resolver in
     * extra, the dispatcher in callback and the guide in state, which the kind 2 branch reads as a
     * FilterGuide.
     */
    constructor(
        category: ApplianceCategory,
        shopLink: ShopLink?,
        guide: FilterGuide,
        showShop: Boolean,
        appliance: Appliance,
        label: LabelResolver,
        navController: NavController,
        dispatcher: TrackingDispatcher,
        tracker: EventTracker
    ) {
        // In this branch flag is showShop, and it decides whether a shop button is drawn in both
        // the no-link and the link case.
        kind = 2
        source = category
        subject = shopLink
        state = guide
        flag = showShop
        detail = appliance
        extra = label
        navigation = navController
        callback = dispatcher
        this.tracker = tracker
    }

    /**
     * Update prompt layout. The prompt may be null, in which case the branch emits an empty column
     * and no buttons.
     */
    constructor(
        prompt: OtaPrompt?,
        uiState: OtaUiState,
        loading: MutableState<*>,
        tracker: EventTracker,
        applianceId: String,
        update: FirmwareUpdate,
        automatic: Boolean,
        onDone: () -> Unit,
        navController: NavController
    ) {
        // Here flag carries the automatic value, which is passed to every option's click handler.
        kind = 0
        source = prompt
        subject = uiState
        state = loading
        this.tracker = tracker
        detail = applianceId
        extra = update
        flag = automatic
        callback = onDone
        navigation = navController
    }

    /**
     * Schedule editor save bar. All five MutableState arguments are kept only so they can be
     * captured by the save handler; this branch never reads their values.
     */
    constructor(
        actions: EditorActions,
        editorState: EditorState,
        viewModel: ScheduleViewModel,
        visible: Boolean,
        formState: MutableState<*>,
        errorState: MutableState<*>,
        draftState: MutableState<*>,
        dialogState: MutableState<*>,
        resultState: MutableState<*>
    ) {
        // The view model is put into tracker, so the kind 3 branch casts tracker to
        // ScheduleViewModel rather than EventTracker.
        kind = 3
        source = actions
        subject = editorState
        tracker = viewModel
        flag = visible
        state = formState
        detail = errorState
        extra = draftState
        callback = dialogState
        navigation = resultState
    }

    /**
     * Time range layout, taken by the else branch. Callbacks go in subject and tracker, and the
     * enabled, start and end states go in state, callback and navigation.
     */
    constructor(
        showHeader: Boolean,
        label: LabelResolver,
        onToggle: (Any?) -> Unit,
        onTimeChange: (Any?) -> Unit,
        timeFormat: TimeFormat,
        endModifier: Modifier,
        enabled: MutableState<*>,
        start: MutableState<*>,
        end: MutableState<*>
    ) {
        // Here flag is showHeader, which decides whether the toggle header is drawn above the two
        // time fields.
        kind = 6
        flag = showHeader
        source = label
        subject = onToggle
        tracker = onTimeChange
        detail = timeFormat
        extra = endModifier
        state = enabled
        callback = start
        navigation = end
    }

    // Rename screen: name field and save button.
    private fun renderRename(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer and p2 a Number, or the casts throw. The layout is a full-size
        // column whose taps clear focus, holding the name field and a save button.
        val composer = p1 as Composer
        val changedBits = (p2 as Number).toInt() and 3
        // When the low two bits of p2 equal 2 and the composer says it may skip, the whole group
        // is skipped and nothing is emitted or read.
        if (changedBits == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The focus manager comes from the composition local, so the tap handler follows
            // whichever manager the current composition supplies.
            val focusManager = composer.consume(LocalFocusManager) as FocusManager
            val fillSize = Modifier.fillMaxSize()
            // The replace group brackets the remembered slot so the order of remembered values
            // stays the same from one composition to the next.
            composer.startReplaceGroup(1642424442)
            val focusChanged = composer.changedInstance(focusManager)
            var onTap = composer.rememberedValue()
            // Composer.Empty marks a slot that has no value yet, so the handler is built on first
            // composition and again only when the focus manager instance changes.
            if (focusChanged || onTap === Composer.Empty) {
                onTap = ClearFocusOnTap(focusManager, null)
                composer.updateRememberedValue(onTap)
            }
            composer.endReplaceGroup()
            // The tap handler runs as pointer input over the full-size column, so a tap anywhere
            // in the screen area reaches it.
            val tapModifier = fillSize.pointerInput(Unit, onTap as suspend PointerInputScope.() -> Unit)
            val centered = Alignment.CenterHorizontally
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, centered, composer, 48)
            // The key hash, current locals and materialized modifier are read before the node is
            // started, because they belong to the position where the column node is created.
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val modifier = composer.materialize(tapModifier)
            val factory = ComposeUiNode.Constructor
            // Opens a reusable layout node: a new one is created while inserting, otherwise the
            // existing node at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Measure policy and resolved locals are pushed through Updater, which applies a value
            // only when it differs from the one already set on the node.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept in a remembered slot and applied to the node only when
            // inserting or when the stored hash differs from the current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // The name field spans the full width and keeps a bottom gap of the theme's section
            // spacing above the save button.
            val fieldModifier = InputModifiers.inputField(
                Modifier.fillMaxWidth(1.0f).padding(bottom = Dp((AppTheme.spacing as Spacing).sectionGap()))
            )
            // state holds the name MutableState, and its value must be a String or the cast
            // throws.
            val name = state as MutableState<*>
            val value = name.value as String
            val nameKey = Keys.of("Appliance_Name")
            // The label resolver is not used for the field text; it is only captured by the save
            // handler.
            val label = source as LabelResolver
            val placeholder = ResourceStrings.resolve(nameKey)
            val colorRole = ColorRole.OnSurface
            composer.startReplaceGroup(-296886982)
            var onNameChange = composer.rememberedValue()
            // This handler is created once for the slot and never rebuilt, because no changed
            // check guards it; it keeps the name state it first captured.
            if (onNameChange === Composer.Empty) {
                onNameChange = NameInputChange(6, name)
                composer.updateRememberedValue(onNameChange)
            }
            composer.endReplaceGroup()
            TextFields.textField(
                fieldModifier, value, placeholder, null, false, null, false, false, false, null, false, 0, null,
                false, colorRole, null, null, null, onNameChange as (Any?) -> Unit, composer, 0, 100687872, 245752
            )
            // The saving flag lives in a remembered MutableState that starts as false; it survives
            // recomposition and is shared between the save handler and the button's loading
            // display.
            composer.startReplaceGroup(-296881441)
            var saving = composer.rememberedValue()
            if (saving === Composer.Empty) {
                saving = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(saving)
            }
            val savingState = saving as MutableState<*>
            composer.endReplaceGroup()
            val saveText = ResourceStrings.resolve(Keys.of("Save_Button"))
            // The button is passed as inactive whenever flag is false.
            val inactive = !flag
            val style = ButtonStyle.EMPHASIS
            val isSaving = savingState.value as Boolean
            composer.startReplaceGroup(-296870692)
            val eventTracker = tracker as EventTracker
            val applianceId = detail as String
            val namer = subject as ApplianceNamer
            val renameHandler = extra as RenameHandler
            val navController = navigation as NavController
            // The checks are joined with or rather than ||, so every changed call runs and records
            // its value in its slot even after one returns true; short-circuiting would leave
            // later slots out of step.
            val invalid = composer.changedInstance(eventTracker) or composer.changed(applianceId) or
                composer.changedInstance(namer) or composer.changedInstance(renameHandler) or
                composer.changedInstance(label) or composer.changedInstance(navController)
            var onSave = composer.rememberedValue()
            if (invalid || onSave === Composer.Empty) {
                // The save handler captures both the name state and the error state held in
                // callback, together with the remembered saving state.
                onSave = SaveNameClick(
                    eventTracker, applianceId, name, callback as MutableState<*>, namer, savingState,
                    renameHandler, label, navController
                )
                composer.updateRememberedValue(onSave)
            }
            composer.endReplaceGroup()
            // isSaving drives the button's loading display and inactive its disabled state, in the
            // argument order the other button calls in this class also use.
            Buttons.button(
                null, saveText, null, false, style, null, isSaving, inactive, onSave as () -> Unit, composer, 24576, 45
            )
            // Closes the column node opened above; the text field and button emitted in between
            // are its children.
            composer.endNode()
        }
        // The function type returns Any?, so every path ends by returning Unit.
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each case casts the shared fields back with the mapping its constructor used; a kind
        // whose fields were filled by another constructor would fail on the first cast.
        when (kind) {
            // Update prompt: one button per offered option.
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Option buttons are stacked in a start-aligned column with the theme's item
                    // gap between them.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(
                        Arrangement.spacedBy(Dp((AppTheme.spacing as Spacing).itemGap())), Alignment.Start, composer, 0
                    )
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // A null prompt or a prompt whose options are null skips the loop, leaving an
                    // empty column.
                    val prompt = source as OtaPrompt?
                    val options = prompt?.options
                    composer.startReplaceGroup(-2105163080)
                    if (options != null) {
                        // Options must be a list of OtaOption; each entry produces exactly one
                        // button, in list order.
                        for (option in options as List<OtaOption>) {
                            val startUpdate = OtaOptionType.START_UPDATE
                            // The test tag is chosen by type alone: START_UPDATE gets the start
                            // tag and every other type gets the later tag.
                            val tagged = Modifier.testTag(if (option.type == startUpdate) "WhatsNewOTAView start update button"
                                else "WhatsNewOTAView update later button")
                            // The same loading value from the UI state is applied to every option
                            // button.
                            val loading = (subject as OtaUiState).loading
                            val type = option.type
                            // The start option is drawn with the emphasis style; every other
                            // option uses the subtle style.
                            val style = if (type == startUpdate) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE
                            val busy = state as MutableState<*>
                            // Only the LATER option can be locked, and only while the busy state
                            // is true. For example, with busy true the start button stays enabled
                            // and the later button is passed as inactive; with busy false neither
                            // is.
                            val locked = type == OtaOptionType.LATER && busy.value as Boolean
                            // This group has the same key on every pass of the loop, so remembered
                            // handlers are matched by position; if options are reordered,
                            // changedInstance on the option sees a new object and the handler is
                            // rebuilt.
                            composer.startReplaceGroup(1393448493)
                            val eventTracker = tracker as EventTracker
                            val applianceId = detail as String
                            val update = extra as FirmwareUpdate
                            val onDone = callback as () -> Unit
                            val navController = navigation as NavController
                            // The handler is rebuilt when the option or any captured dependency
                            // changes, including the automatic flag read from flag.
                            val invalid = composer.changedInstance(option) or composer.changedInstance(eventTracker) or
                                composer.changed(applianceId) or composer.changed(update) or
                                composer.changed(flag) or composer.changed(onDone) or
                                composer.changedInstance(navController)
                            var onClick = composer.rememberedValue()
                            // The click handler captures the busy state too, so the same state
                            // that locks the later button is the one it works with.
                            if (invalid || onClick === Composer.Empty) {
                                onClick = OtaOptionClick(
                                    option, eventTracker, busy, applianceId, update, flag, onDone, navController
                                )
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            // The option label from the prompt is used as the button text as it
                            // stands, with no lookup.
                            Buttons.button(
                                tagged, option.label, null, false, style, null, loading, locked,
                                onClick as () -> Unit, composer, 0, 44
                            )
                        }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            // Voice assistant linking: header, info card, link and cancel buttons, footnote.
            1 -> {
                val composer = p1 as Composer
                // Same skip rule as the other branches: low two bits of p2 equal to 2 plus a
                // skipping composer skip the whole section.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column spaces its children by the theme's section gap: header
                    // text, card, button column and footnote.
                    val arrangement = Arrangement.spacedBy(Dp((AppTheme.spacing as Spacing).sectionGap()))
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references are held in locals so the nested button column below
                    // can reuse them.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier, setModifier)
                    // The header is built with the label resolver's format call, filling in the
                    // device name from detail.
                    val headerKey = Keys.of("permissions_link_alexa_header")
                    val deviceName = detail as String
                    val label = source as LabelResolver
                    Texts.text(
                        null, label.format(headerKey, deviceName), null,
                        (AppTheme.typography as Typography).caption(), AppTheme.colors(composer).secondaryText(),
                        0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069
                    )
                    // The card body is wrapped in a composable lambda with a fixed key, so it
                    // keeps its identity across recompositions of this column.
                    Cards.card(
                        null, CardStyle(DefaultCardColors, null, 6), false,
                        composableLambda(composer, -70554053, true, AlexaCardContent(label, 1)), composer, 3072, 5
                    )
                    // The buttons get their own full-width, centered column nested inside the
                    // outer one, created with the same node factory.
                    val buttonsModifier = Modifier.fillMaxWidth(1.0f)
                    val centered = Alignment.CenterHorizontally
                    val buttonsPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, centered, composer, 48)
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsMaterialized = composer.materialize(buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                        composer.updateRememberedValue(buttonsKeyHash)
                        composer.apply(buttonsKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(buttonsMaterialized, setModifier)
                    // This group wraps both outcomes of the flag test so the slots after it are
                    // laid out the same whichever branch runs.
                    composer.startReplaceGroup(1765806109)
                    val onLink = callback as () -> Unit
                    val linkModifier: Modifier
                    // When flag is false, the link button gets semantics from a remembered block
                    // built on the context, label resolver and link callback; when flag is true it
                    // gets a plain Modifier and no semantics.
                    if (!flag) {
                        composer.startReplaceGroup(1765809120)
                        val context = subject as Context
                        val invalid = composer.changedInstance(context) or composer.changedInstance(label) or
                            composer.changed(onLink)
                        var semanticsBlock = composer.rememberedValue()
                        if (invalid || semanticsBlock === Composer.Empty) {
                            semanticsBlock = LinkButtonSemantics(context, label, onLink)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        composer.endReplaceGroup()
                        linkModifier = Modifier.semantics(properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    } else {
                        linkModifier = Modifier
                    }
                    composer.endReplaceGroup()
                    // The icon is set only when flag is false; with flag true the link button has
                    // no icon.
                    val icon: Int? = if (flag) null else 2131165991
                    val linkText = ResourceStrings.resolve(Keys.of("button_link_account"))
                    // The link button is enabled only when the link code is empty and flag is
                    // false. With flag true it is always inactive, whatever the code is, and the
                    // cancel button is shown instead.
                    val linkEnabled = (extra as LinkState).linkCode.length == 0 && !flag
                    // The loading state is read here for the button display and also handed to the
                    // click handler.
                    val loading = state as MutableState<*>
                    val isLoading = loading.value as Boolean
                    val style = ButtonStyle.EMPHASIS
                    composer.startReplaceGroup(1765846803)
                    val eventTracker = tracker as EventTracker
                    // The click handler is rebuilt when flag, the tracker or the link callback
                    // changes, using the same non-short-circuit checks as elsewhere.
                    val invalid = composer.changed(flag) or composer.changedInstance(eventTracker) or
                        composer.changed(onLink)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // The loading state is passed to LinkClick but is left out of the changed
                        // checks, so a new loading state object alone does not rebuild the
                        // handler.
                        val click = LinkClick(flag, eventTracker, onLink, loading, 2)
                        composer.updateRememberedValue(click)
                        onClick = click
                    }
                    composer.endReplaceGroup()
                    Buttons.button(
                        linkModifier, linkText, icon, false, style, null, isLoading, !linkEnabled,
                        onClick as () -> Unit, composer, 24576, 40
                    )
                    composer.startReplaceGroup(1765857839)
                    // The cancel button appears only when flag is true and sits below the link
                    // button with the theme's button gap as top padding.
                    if (flag) {
                        val cancelModifier = Modifier.padding(top = Dp((AppTheme.spacing as Spacing).buttonGap()))
                        val cancelText = ResourceStrings.resolve(Keys.of("Cancel_Button"))
                        val cancelStyle = ButtonStyle.SUBTLE
                        // This is the same loading value the link button shows, read again from
                        // the loading state.
                        val cancelLoading = loading.value as Boolean
                        composer.startReplaceGroup(1765871054)
                        val navController = navigation as NavController
                        val cancelInvalid = composer.changedInstance(eventTracker) or
                            composer.changedInstance(navController)
                        var onCancel = composer.rememberedValue()
                        if (cancelInvalid || onCancel === Composer.Empty) {
                            // The cancel handler depends only on the tracker and the navigation
                            // controller, so only changes to those rebuild it.
                            onCancel = CancelClick(eventTracker, navController, 1)
                            composer.updateRememberedValue(onCancel)
                        }
                        composer.endReplaceGroup()
                        // The cancel button gets false in the loading position and the current
                        // loading value in the following position.
                        Buttons.button(
                            cancelModifier, cancelText, null, false, cancelStyle, null, false, cancelLoading,
                            onCancel as () -> Unit, composer, 24576, 108
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the button column; the footnote that follows is a child of the outer
                    // column, not of the button column.
                    composer.endNode()
                    // The footnote is formatted with the device name in the same way as the
                    // header, and uses the caption style in the secondary text color.
                    val footnote = label.format(Keys.of("permissions_alexa_footnote"), deviceName)
                    val footnoteStyle = (AppTheme.typography as Typography).caption()
                    ComposeBridge.Text(
                        footnote, null, AppTheme.colors(composer).secondaryText(), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, footnoteStyle, composer, 0, 0, 65530
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                }
                return Unit
            }
            // Purifier filter: image, filter status, shop button and change steps.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column is top and start aligned; these two values are used again
                    // for the steps column and the step list.
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier, setModifier)
                    // This 32 dp value is the shared top spacing for the image area, the shop
                    // buttons and the divider.
                    val sectionTop = 32f
                    val imageModifier = Modifier.fillMaxSize().padding(top = Dp(sectionTop))
                    val centered = Alignment.CenterHorizontally
                    // The image area is a full-size column centered on both axes, nested inside
                    // the outer column.
                    val imagePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Center, centered, composer, 54)
                    val imageKeyHash = composer.compoundKeyHash
                    val imageLocals = composer.currentCompositionLocalMap
                    val imageMaterialized = composer.materialize(imageModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(imagePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(imageLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                        composer.updateRememberedValue(imageKeyHash)
                        composer.apply(imageKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(imageMaterialized, setModifier)
                    // state holds the FilterGuide here, which gives the image URL, the resettable
                    // flag and the change steps.
                    val guide = state as FilterGuide
                    composer.startReplaceGroup(1866771043)
                    val imageUrl = guide.imageUrl
                    // The image is drawn only when the guide has a URL, with an empty content
                    // description; with no URL the image column is left empty.
                    if (imageUrl != null) {
                        Images.image(imageUrl, "", null, null, 0L, null, null, composer, 48, 124)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // isHumidity is true only for the Humidity category and is passed to the
                    // summary section.
                    val humidity = ApplianceCategory.Humidity
                    val category = source as ApplianceCategory
                    val isHumidity = category == humidity
                    val appliance = detail as Appliance
                    val label = extra as LabelResolver
                    val shopLink = subject as ShopLink?
                    val dispatcher = callback as TrackingDispatcher
                    val eventTracker = tracker as EventTracker
                    // resettable decides two things: whether the reset card is shown in the
                    // no-link case, and whether the change steps below are skipped.
                    val resettable = guide.resettable
                    // A null shop link gives the summary layout with an optional webshop button; a
                    // non-null link gives the shop section with a link-specific button.
                    if (shopLink == null) {
                        composer.startReplaceGroup(-1879370053)
                        FilterSections.summary(guide, isHumidity, flag, null, composer, 0)
                        composer.startReplaceGroup(-614811567)
                        // The reset card is shown only for resettable guides, and receives the
                        // navigation controller cast from navigation.
                        if (resettable) {
                            FilterSections.resetCard(appliance, label, navigation as NavController, category, composer, 0)
                        }
                        composer.endReplaceGroup()
                        // The webshop button needs flag true and any connection state other than
                        // Disconnected. For example, with flag true and a disconnected appliance,
                        // no button is drawn.
                        if (flag && appliance.connectionState() != ConnectionState.Disconnected) {
                            val buttonModifier = HorizontalAlignElement(centered).padding(top = Dp(sectionTop)).padding(horizontal = 16.dp)
                            val style = ButtonStyle.EMPHASIS
                            // resolveInGroup is given a group key, and the endReplaceGroup after
                            // the click handler is the only close inside this block, so these two
                            // calls must stay paired.
                            val shopText = GroupedText.resolveInGroup("Button_Webshop", composer, -614785937)
                            val invalid = composer.changedInstance(appliance) or composer.changed(category) or
                                composer.changedInstance(dispatcher) or composer.changedInstance(eventTracker)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                // The webshop handler is rebuilt when the appliance, category,
                                // dispatcher or tracker changes.
                                onClick = WebshopClick(appliance, category, eventTracker, dispatcher, 5)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            Buttons.button(
                                buttonModifier, shopText, null, false, style, null, false, false,
                                onClick as () -> Unit, composer, 24576, 236
                            )
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1877789828)
                        // The appliance is cast to PurifierDevice for the shop section, so a
                        // non-purifier appliance with a shop link throws here.
                        FilterSections.shopSection(label, shopLink, flag, appliance as PurifierDevice, composer, 0)
                        val webShop = ShopLinkType.WebShop
                        // The button is shown for any non-WebShop link, and for a WebShop link
                        // only when flag is true. For example, a WebShop link with flag false
                        // draws the shop section but no button.
                        if (shopLink.type != webShop || flag) {
                            val buttonModifier = HorizontalAlignElement(centered).padding(top = Dp(sectionTop)).padding(horizontal = 16.dp)
                            val style = ButtonStyle.EMPHASIS
                            // The button text is resolved from the link's own label key, unlike
                            // the fixed key used in the no-link case.
                            val shopText = ResourceStrings.resolve(shopLink.label)
                            composer.startReplaceGroup(-614739953)
                            // flag is among the checks because the handler captures it, so a
                            // change in flag rebuilds the handler.
                            val invalid = composer.changedInstance(appliance) or composer.changed(category) or
                                composer.changedInstance(dispatcher) or composer.changedInstance(shopLink) or
                                composer.changedInstance(eventTracker) or composer.changed(flag)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = ShopLinkClick(appliance, category, shopLink, eventTracker, flag, dispatcher)
                                composer.updateRememberedValue(onClick)
                            }
                            composer.endReplaceGroup()
                            Buttons.button(
                                buttonModifier, shopText, null, false, style, null, false, false,
                                onClick as () -> Unit, composer, 24576, 236
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    composer.startReplaceGroup(-614704564)
                    // The divider and the change steps are drawn only when the guide is not
                    // resettable.
                    if (!resettable) {
                        val dividerSize = DividerSize.Large
                        Dividers.divider(
                            Modifier.padding(top = Dp(sectionTop)),
                            null, dividerSize, 0L, composer, 384, 10
                        )
                        // The 16 dp inset pads the steps column on start, top and end, with 48 dp
                        // at the bottom, and also indents each step's text from its image.
                        val stepInset = 16f
                        val stepsModifier = Modifier.padding(
                            Dp(stepInset), Dp(stepInset), Dp(stepInset), Dp(48f)
                        )
                        val stepsPolicy = ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                        val stepsKeyHash = composer.compoundKeyHash
                        val stepsLocals = composer.currentCompositionLocalMap
                        val stepsMaterialized = composer.materialize(stepsModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(stepsPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(stepsLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != stepsKeyHash) {
                            composer.updateRememberedValue(stepsKeyHash)
                            composer.apply(stepsKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(stepsMaterialized, setModifier)
                        val header = ResourceStrings.resolve(Keys.of("Change_Filter_Header"))
                        val headerStyle = (AppTheme.typography as Typography).title()
                        val headerColor = AppTheme.colors(composer).primaryText()
                        val headerTag = Modifier.testTag("PurifierFilterView filter change header")
                        // The heading semantics block depends only on the label resolver and is
                        // rebuilt only when that instance changes.
                        composer.startReplaceGroup(1866927907)
                        val labelChanged = composer.changedInstance(label)
                        var headingBlock = composer.rememberedValue()
                        if (labelChanged || headingBlock === Composer.Empty) {
                            headingBlock = HeadingSemantics(15, label)
                            composer.updateRememberedValue(headingBlock)
                        }
                        composer.endReplaceGroup()
                        // The header combines its test tag with the heading semantics, and is
                        // drawn in the title style and the primary text color.
                        Texts.text(
                            headerTag.semantics(properties = headingBlock as SemanticsPropertyReceiver.() -> Unit), header, null,
                            headerStyle, headerColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068
                        )
                        // The step list is a full-width column nested inside the steps column, so
                        // the nodes here are three levels deep.
                        val listModifier = Modifier.fillMaxWidth(1.0f)
                        val listPolicy = ComposeBridge.columnMeasurePolicy(top, start, composer, 0)
                        val listKeyHash = composer.compoundKeyHash
                        val listLocals = composer.currentCompositionLocalMap
                        val listMaterialized = composer.materialize(listModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(listPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(listLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                            composer.updateRememberedValue(listKeyHash)
                            composer.apply(listKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(listMaterialized, setModifier)
                        composer.startReplaceGroup(-2017071072)
                        val steps = guide.steps
                        // Null steps leave the list column empty; each step otherwise becomes one
                        // row spaced 24 dp from the one above.
                        if (steps != null) {
                            for (step in steps as List<FilterStep>) {
                                val stepImage = step.imageUrl
                                val rowModifier = Modifier.padding(top = 24.dp)
                                // The key repeats on every pass, so each step's remembered
                                // semantics block is matched by position and rebuilt when that
                                // step's image or text differs from the previous composition's.
                                composer.startReplaceGroup(376368295)
                                val imageChanged = composer.changed(stepImage)
                                val stepText = step.text
                                val stepInvalid = imageChanged or composer.changed(stepText)
                                var stepBlock = composer.rememberedValue()
                                if (stepInvalid || stepBlock === Composer.Empty) {
                                    stepBlock = StepSemantics(1, stepImage, stepText)
                                    composer.updateRememberedValue(stepBlock)
                                }
                                composer.endReplaceGroup()
                                // Semantics are attached to the whole row, built from the step's
                                // image and text.
                                val stepModifier = rowModifier.semantics(properties = stepBlock as SemanticsPropertyReceiver.() -> Unit)
                                // Each step is a row, start arranged and top aligned, so the text
                                // sits to the right of its image.
                                val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                                val rowKeyHash = composer.compoundKeyHash
                                val rowLocals = composer.currentCompositionLocalMap
                                val rowMaterialized = composer.materialize(stepModifier)
                                val rowFactory = ComposeUiNode.Constructor
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(rowFactory)
                                } else {
                                    composer.useNode()
                                }
                                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                                val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                    composer.updateRememberedValue(rowKeyHash)
                                    composer.apply(rowKeyHash, rowSetKeyHash)
                                }
                                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                                composer.startReplaceGroup(-1707613957)
                                // The image and the text are each optional; a step with neither
                                // still emits an empty row carrying its semantics.
                                if (stepImage != null) {
                                    StepImages.stepImage(stepImage, 0L, null, composer, 0, 6)
                                }
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(-1707605844)
                                if (stepText != null) {
                                    Texts.text(
                                        Modifier.padding(start = Dp(stepInset)).testTag("PurifierFilterView filter change steps"),
                                        stepText, null, (AppTheme.typography as Typography).body(),
                                        AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                                        composer, 0, 0, 4068
                                    )
                                }
                                composer.endReplaceGroup()
                                // Closes the row for this step before the next pass of the loop.
                                composer.endNode()
                            }
                        }
                        composer.endReplaceGroup()
                        // Closes the list column and then the steps column, in the reverse order
                        // they were opened.
                        composer.endNode()
                        composer.endNode()
                    }
                    // Closes the group opened before the resettable test, then the outer column.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            // Schedule editor: bottom bar with dismiss and save actions.
            3 -> {
                val composer = p1 as Composer
                // Same skip rule as the other branches; this branch emits no layout node of its
                // own, only the save bar.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dismiss handler captures only the actions object and is rebuilt only
                    // when that instance changes.
                    composer.startReplaceGroup(1552185317)
                    val actions = source as EditorActions
                    val actionsChanged = composer.changedInstance(actions)
                    var onDismiss = composer.rememberedValue()
                    if (actionsChanged || onDismiss === Composer.Empty) {
                        onDismiss = EditorAction(actions, 6)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1552188752)
                    val editorState = subject as EditorState
                    val stateChanged = composer.changedInstance(editorState)
                    val viewModel = tracker as ScheduleViewModel
                    // The save handler is rebuilt when the editor state, view model or actions
                    // instance changes; the five captured MutableStates are not compared, so the
                    // handler keeps the ones it was first built with until one of those three
                    // changes.
                    val invalid = stateChanged or composer.changedInstance(viewModel) or
                        composer.changedInstance(actions)
                    var onSave = composer.rememberedValue()
                    if (invalid || onSave === Composer.Empty) {
                        val draftState = extra as MutableState<*>
                        val formState = state as MutableState<*>
                        val errorState = detail as MutableState<*>
                        val dialogState = callback as MutableState<*>
                        val resultState = navigation as MutableState<*>
                        onSave = SaveAction(
                            formState, errorState, viewModel, actions, draftState, editorState, dialogState,
                            resultState
                        )
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceGroup()
                    // A locked editor counts as saving no matter what the view model reports.
                    val locked = editorState.locked
                    // The view model's state value must be a ScheduleState, or the cast throws.
                    // For example, locked false with saving true still gives true.
                    val saving = locked || ((viewModel.state().value as UiState) as ScheduleState).saving
                    // The bar is editable only when the editor is neither locked nor pending; for
                    // example, locked false and pending true gives false.
                    val editable = !locked && !editorState.pending
                    // flag here is the visible value from the constructor and goes straight to the
                    // save bar.
                    SaveBars.saveBar(0, onDismiss as () -> Unit, onSave as () -> Unit, composer, saving, flag, editable)
                }
                return Unit
            }
            // Rename with name length limit.
            4 -> {
                val composer = p1 as Composer
                // Same skip rule; the layout below matches renderRename except for the length
                // limit, the handlers and the button's loading state.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // As in renderRename, a tap anywhere in the full-size column clears focus, and
                    // the tap handler is rebuilt only when the focus manager changes.
                    val focusManager = composer.consume(LocalFocusManager) as FocusManager
                    val fillSize = Modifier.fillMaxSize()
                    composer.startReplaceGroup(556252554)
                    val focusChanged = composer.changedInstance(focusManager)
                    var onTap = composer.rememberedValue()
                    if (focusChanged || onTap === Composer.Empty) {
                        onTap = FocusClearingTap(focusManager, null)
                        composer.updateRememberedValue(onTap)
                    }
                    composer.endReplaceGroup()
                    val tapModifier = fillSize.pointerInput(Unit, onTap as suspend PointerInputScope.() -> Unit)
                    val centered = Alignment.CenterHorizontally
                    // A top-arranged column, centered horizontally, holds the name field and the
                    // save button.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, centered, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(tapModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val fieldModifier = InputModifiers.inputField(
                        Modifier.fillMaxWidth(1.0f).padding(bottom = Dp((AppTheme.spacing as Spacing).sectionGap()))
                    )
                    // state holds the name MutableState, and its value must be a String.
                    val name = state as MutableState<*>
                    val value = name.value as String
                    val placeholder = ResourceStrings.resolve(Keys.of("Appliance_Name"))
                    val colorRole = ColorRole.OnSurface
                    // The naming limit is passed to the text field in the position where
                    // renderRename passes null, so only this layout applies a limit.
                    val limit = InputLimit.NAMING_24CHARS
                    composer.startReplaceGroup(-1455560151)
                    var onNameChange = composer.rememberedValue()
                    // Built once for the slot and never rebuilt, so it keeps the first name state
                    // it captured.
                    if (onNameChange === Composer.Empty) {
                        onNameChange = NameInputChange(2, name)
                        composer.updateRememberedValue(onNameChange)
                    }
                    composer.endReplaceGroup()
                    TextFields.textField(
                        fieldModifier, value, placeholder, null, false, null, false, false, false, null, false, 0,
                        null, false, colorRole, limit, null, null, onNameChange as (Any?) -> Unit, composer, 0,
                        100884480, 212984
                    )
                    val saveText = ResourceStrings.resolve(Keys.of("Save_Button"))
                    val style = ButtonStyle.EMPHASIS
                    // As in renderRename, the button is passed as inactive whenever flag, the busy
                    // value, is false.
                    val inactive = !flag
                    composer.startReplaceGroup(-1455545797)
                    val request = source as RenameRequest
                    val requestChanged = composer.changedInstance(request)
                    val eventTracker = tracker as EventTracker
                    val target = subject as RenameTarget
                    val onSaved = callback as () -> Unit
                    val dispatcher = detail as TrackingDispatcher
                    val updater = extra as ApplianceUpdater
                    val navController = navigation as NavController
                    // All seven checks run without short-circuiting; the name state is captured
                    // but not compared, so swapping only the name state object does not rebuild
                    // the handler.
                    val invalid = requestChanged or composer.changedInstance(eventTracker) or
                        composer.changedInstance(target) or composer.changed(onSaved) or
                        composer.changedInstance(dispatcher) or composer.changedInstance(updater) or
                        composer.changedInstance(navController)
                    var onSave = composer.rememberedValue()
                    if (invalid || onSave === Composer.Empty) {
                        // This save handler captures the request, tracker, target, saved callback,
                        // dispatcher, updater, navigation controller and name state.
                        onSave = SaveAction(request, eventTracker, target, onSaved, dispatcher, updater, navController, name)
                        composer.updateRememberedValue(onSave)
                    }
                    composer.endReplaceGroup()
                    // No remembered saving state exists here, so the button always gets false for
                    // loading.
                    Buttons.button(
                        null, saveText, null, false, style, null, false, inactive, onSave as () -> Unit, composer,
                        24576, 109
                    )
                    composer.endNode()
                }
                return Unit
            }
            // Kind 5 has no inline branch; its drawing is delegated in full to renderRename.
            5 -> return renderRename(p1, p2)
            // Time range: optional header toggle, start and end fields.
            else -> {
                val composer = p1 as Composer
                // Same skip rule as the other branches; this branch runs for kind 6 and any other
                // value not listed above.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A top, start column holds the optional header followed by the start and end
                    // fields.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // This group wraps the flag test, so the slots for the time fields line up
                    // whether or not the header is drawn.
                    composer.startReplaceGroup(-196339741)
                    val label = source as LabelResolver
                    val onTimeChange = tracker as (Any?) -> Unit
                    val enabled = state as MutableState<*>
                    val start = callback as MutableState<*>
                    val end = navigation as MutableState<*>
                    // The header toggle is drawn only when flag is true, and it shows the current
                    // enabled value.
                    if (flag) {
                        val isEnabled = enabled.value as Boolean
                        composer.startReplaceGroup(-196337151)
                        val onToggle = subject as (Any?) -> Unit
                        // changed compares by equality, so passing equal callbacks does not
                        // rebuild the toggle handler; the three states it captures are not
                        // compared.
                        val invalid = composer.changed(onToggle) or composer.changed(onTimeChange)
                        var toggle = composer.rememberedValue()
                        if (invalid || toggle === Composer.Empty) {
                            val created = TimeToggle(onToggle, onTimeChange, enabled, start, end)
                            composer.updateRememberedValue(created)
                            toggle = created
                        }
                        composer.endReplaceGroup()
                        TimeRangeFields.header(label, isEnabled, toggle as (Any?) -> Unit, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The start field keeps the theme's row gap below it, separating it from the
                    // end field.
                    val startModifier = Modifier.padding(bottom = Dp((AppTheme.spacing as Spacing).rowGap()))
                    // The start title is resolved through the label resolver, while the end title
                    // uses the shared resource strings.
                    val startTitle = LabelText.resolve(label, "RVC_Start_Header")
                    // Both fields read their enabled value from the same enabled state, so the
                    // header toggle affects both.
                    val startEnabled = enabled.value as Boolean
                    val startValue = start.value as TimeValue?
                    composer.startReplaceGroup(-196309504)
                    // Only the time change callback is checked; the start and end states captured
                    // by the handler are not compared.
                    val startChanged = composer.changed(onTimeChange)
                    var onStartChange = composer.rememberedValue()
                    if (startChanged || onStartChange === Composer.Empty) {
                        // The start handler gets start as its first state, end as its second and 0
                        // as its last argument; the end handler below swaps the two states and
                        // passes 1.
                        onStartChange = TimeChange(onTimeChange, start, end, 0)
                        composer.updateRememberedValue(onStartChange)
                    }
                    composer.endReplaceGroup()
                    val timeFormat = detail as TimeFormat
                    // The start field gets null in the position where the end field receives the
                    // start value, so the start field has no such bound.
                    TimeRangeFields.timeField(
                        startModifier, null, timeFormat, startTitle, startValue, null, startEnabled, "start",
                        onStartChange as (Any?, Any?) -> Any?, composer, 12582912, 34
                    )
                    val endTitle = ResourceStrings.resolve(Keys.of("AddTask_End"))
                    val endEnabled = enabled.value as Boolean
                    val endValue = end.value as TimeValue?
                    val startBound = start.value as TimeValue?
                    composer.startReplaceGroup(-196282172)
                    val endChanged = composer.changed(onTimeChange)
                    var onEndChange = composer.rememberedValue()
                    if (endChanged || onEndChange === Composer.Empty) {
                        onEndChange = TimeChange(onTimeChange, end, start, 1)
                        composer.updateRememberedValue(onEndChange)
                    }
                    composer.endReplaceGroup()
                    // extra must hold the caller's Modifier for the end field, which is used in
                    // place of a locally built one.
                    TimeRangeFields.timeField(
                        extra as Modifier, null, timeFormat, endTitle, endValue, startBound, endEnabled, "end",
                        onEndChange as (Any?, Any?) -> Any?, composer, 12582918, 2
                    )
                    // Closes the column; both time fields and the optional header are its
                    // children.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
