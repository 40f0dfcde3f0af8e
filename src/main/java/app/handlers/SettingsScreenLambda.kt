/*
 * Renders one of seven screen fragments from a single Function2<Composer, Int, Unit> class: a
 * timer card and its body, a positioned panel, robot cleaning controls, a schedule sheet, task
 * content with confirm and dismiss actions, and a bottom overlay. Each constructor fixes an
 * integer variant and spreads its arguments over six untyped fields plus an enabled flag. invoke
 * then switches on that variant and casts the fields back to the types that constructor stored.
 * The timer card variant uses composableLambda to compose the timer body variant as its content,
 * passing in the display text it computed. Every branch emits layout nodes and groups directly on
 * the Composer, so each start call must keep its matching end call on the same path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.handlers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import adapters.ComposeBridge
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.button.ButtonStyle
import callbacks.CallbackAction
import cards.CardConfig
import cards.DefaultCardShape
import cards.SettingsCard
import cleaning.CleaningController
import cleaning.DesiredSelfClean as CleaningMode
import cleaningactions.CleaningAction
import controls.ActionButton
import app.ui11.AppText as BodyText
import controls.OverlayControls
import theme.AppTheme as Theme
import dialogactions.DismissAction
import events.TimeFormatter
import app.icons.AppIcons
import localization.Localizer
import app.text.resolveText
import navigation.NavRoute
import navigation.NavRouter
import panel.PanelPosition
import panelstate.PanelState
import panelstate.PanelVisibility
import panelstate.PanelsState
import picker.TimeWheelPicker
import robot.RobotStatus
import schedule.Schedule
import schedule.ScheduleOptions
import settingsactions.SettingsNavigation
import sheets.ScheduleSheetContent
import shortcuts.localizedThenStartGroup
import taskactions.TaskConfirmAction
import taskmodel.TaskEntries
import tasks.TasksMode
import tasks.TasksUiState
import app.api.TextKey
import app.text.TextKeys
import timer.TimerSettings
import timer.TimerValue
import viewmodel.DeviceViewModel
import widgets.PositionedPanel
import widgets.TaskActionsBar
import widgets.TaskConfirmPanel
import widgets.TaskListContent
import widgets.WarningBanner
import widgets.dimmedWhen

// One composable body per variant; the fields hold that variant's captured values.
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class TasksScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch of invoke. The constructors set values 0 to 6, and any value outside 0 to
     * 5 reaches the overlay branch at the end.
     */
    val variant: Int
    /**
     * The six Any? fields carry different types per variant. For example, label holds a String in
     * variants 0, 1 and 6, a PanelPosition in 2, a CleaningController in 3, a ScheduleOptions in 4
     * and a DeviceViewModel in 5. A cast in invoke must match that variant's constructor
     * assignment, or it throws ClassCastException.
     */
    val host: Any?
    val label: Any?
    val model: Any?
    val enabled: Boolean
    /**
     * extra holds the value text in variant 0, TimerSettings in 1, the primary callback in 2, the
     * navigate callback in 3, the DeviceViewModel in 4 and 6, and the NavRouter in 5.
     */
    val extra: Any?
    val handler: Any?
    val state: Any?

    constructor(
        localizer: Localizer,
        label: String,
        onAction: () -> Unit,
        enabled: Boolean,
        viewModel: DeviceViewModel,
        onDismiss: () -> Unit,
        onClose: () -> Unit
    ) {
        // Overlay variant. invoke reads model as the action callback, handler as the dismiss
        // callback and state as the close callback.
        variant = 6
        this.host = localizer
        this.label = label
        this.model = onAction
        this.enabled = enabled
        extra = viewModel
        handler = onDismiss
        this.state = onClose
    }

    constructor(
        tasksState: TasksUiState,
        enabled: Boolean,
        entries: TaskEntries,
        viewModel: DeviceViewModel,
        router: NavRouter,
        route: NavRoute,
        options: List<*>
    ) {
        // Task screen variant. host holds the TasksUiState whose mode picks the content, and state
        // holds the options list later handed to each TaskConfirmAction.
        variant = 5
        this.host = tasksState
        this.enabled = enabled
        this.model = entries
        this.label = viewModel
        extra = router
        handler = route
        this.state = options
    }

    constructor(
        panels: PanelsState,
        position: PanelPosition,
        localizer: Localizer,
        enabled: Boolean,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        onClose: () -> Unit
    ) {
        // Panel variant. model and label together look up the panel's stored state, and the three
        // callbacks go to PositionedPanel unchanged.
        variant = 2
        this.model = panels
        this.label = position
        this.host = localizer
        this.enabled = enabled
        extra = onPrimary
        handler = onSecondary
        this.state = onClose
    }

    constructor(
        schedule: Schedule,
        enabled: Boolean,
        options: ScheduleOptions,
        viewModel: DeviceViewModel,
        onChange: Function1<*, *>,
        onSelect: Function1<*, *>,
        localizer: Localizer
    ) {
        // Schedule variant. Every value is forwarded to ScheduleSheetContent, using casts that
        // mirror these assignments.
        variant = 4
        this.model = schedule
        this.enabled = enabled
        this.label = options
        extra = viewModel
        handler = onChange
        this.state = onSelect
        this.host = localizer
    }

    constructor(
        enabled: Boolean,
        localizer: Localizer,
        titleKey: TextKey,
        label: String,
        value: String,
        options: List<*>,
        timeState: MutableState<TimerValue?>
    ) {
        // Timer body variant, normally built by the timer card variant, which puts the already
        // chosen display text in extra.
        variant = 0
        this.enabled = enabled
        this.host = localizer
        this.model = titleKey
        this.label = label
        extra = value
        handler = options
        this.state = timeState
    }

    constructor(
        enabled: Boolean,
        robot: RobotStatus,
        localizer: Localizer,
        viewModel: DeviceViewModel,
        controller: CleaningController,
        onNavigate: Function1<*, *>,
        router: NavRouter,
        tab: IntState
    ) {
        // Cleaning controls variant. state holds the IntState whose value decides whether the
        // start button appears on the disabled path.
        variant = 3
        this.enabled = enabled
        this.host = robot
        this.model = viewModel
        this.label = controller
        extra = onNavigate
        handler = router
        this.state = tab
    }

    constructor(
        enabled: Boolean,
        settings: TimerSettings,
        localizer: Localizer,
        label: String,
        timeState: MutableState<TimerValue?>,
        titleKey: TextKey,
        options: List<*>
    ) {
        // Timer card variant. It stores the same kinds of values as the body variant, except that
        // extra holds TimerSettings. It derives the body's display text itself instead of
        // receiving it.
        variant = 1
        this.enabled = enabled
        extra = settings
        this.host = localizer
        this.label = label
        this.state = timeState
        this.model = titleKey
        handler = options
    }

    /**
     * Emits the composition for the stored variant. Each branch first tests the low two bits of
     * changed to decide whether the previous output can be kept as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier
        val enabled = this.enabled
        // Composer.Empty marks a remember slot that has never been written. Each cached callback
        // below is built only when its slot still holds this sentinel or when one of its keys
        // changed.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the earlier output stays in place and nothing in this branch runs. Every other
                // variant opens with the same test.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column is dimmed through dimmedWhen when disabled and padded by the
                    // theme's medium spacing. It stacks the title, the value text and, when
                    // enabled, the picker from the top-left.
                    val columnModifier = dimmedWhen(Modifier, !enabled).padding(Theme.spacing.medium())
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // The measure policy is computed before the node starts, so it can be set on
                    // the node right after the node is created or reused.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the layout node. On first composition a new ComposeUiNode is created,
                    // and on later passes the existing one is reused. The endNode after the picker
                    // group closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is remembered in the slot table. It is pushed to the
                    // node only on insert or when it differs from the remembered value, so an
                    // unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    // The materialized modifier is applied last, after the measure policy, locals
                    // and key hash have been set on the node.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val titleModifier = with(ColumnScopeInstance) { Modifier.fillMaxWidth().align(horizontalAlignment) }
                    // The label is the single format argument for the title key, so the title
                    // shows whatever formatAll produces for that key with one substituted value.
                    val args = arrayOf(label as String)
                    BodyText(
                        titleModifier, (host as Localizer).formatAll(model as TextKey, args), null,
                        Theme.typography.body(), Theme.colors(composer).secondaryText(), 0,
                        0.0f, 0.0, 5, 0, 0.0f, 0.0, composer, 0, 0, 3812
                    )
                    // The second line shows the text passed in through extra. The card variant
                    // sets this to the timer's label, an empty string, or a dash.
                    BodyText(
                        with(ColumnScopeInstance) {
                            Modifier.padding(top = Theme.spacing.extraSmall()).fillMaxWidth().align(horizontalAlignment)
                        }, extra as String, null, null, 0L, 0,
                        0.0f, 0.0, 5, 0, 0.0f, 0.0, composer, 0, 0, 3836
                    )
                    // The picker sits in its own replace group, so toggling enabled adds or
                    // removes only this group and later siblings keep their slot positions.
                    composer.startReplaceGroup(2142801930)
                    if (enabled) {
                        val pickerModifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.medium())
                        @Suppress("UNCHECKED_CAST")
                        val timeState = state as MutableState<TimerValue?>
                        val value = timeState.value
                        val accentColor = Theme.colors(composer).accent()
                        composer.startReplaceGroup(2142810402)
                        // The formatter is remembered with no keys. One TimeFormatter is built on
                        // first composition and reused while this group stays in the composition.
                        var formatter = composer.rememberedValue()
                        if (formatter === empty) {
                            formatter = TimeFormatter(11)
                            composer.updateRememberedValue(formatter)
                        }
                        val formatterFn = formatter as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(2142814254)
                        // The selection handler is also remembered without keys. It keeps the
                        // timeState instance it was built with, even on later passes.
                        var onSelected = composer.rememberedValue()
                        if (onSelected === empty) {
                            onSelected = TimeSelectionHandler(0, timeState)
                            composer.updateRememberedValue(onSelected)
                        }
                        val onSelectedFn = onSelected as Function2<*, *, *>
                        composer.endReplaceGroup()
                        // Reading timeState.value above subscribes this body to that state, so any
                        // write to it recomposes the picker with the new value.
                        TimeWheelPicker(
                            pickerModifier, formatterFn, value, onSelectedFn, accentColor, handler as List<*>,
                            null, false, null, false, composer, 3120, 960
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column node. It must come after the picker's group has been
                    // ended.
                    composer.endNode()
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Display text rule: enabled with a value shows that value's label. Enabled
                    // with no value, or with a null label, shows an empty string. Disabled always
                    // shows a dash. For example, enabled with timeState.value null gives "".
                    var text: String?
                    if (enabled) {
                        @Suppress("UNCHECKED_CAST")
                        val value = (state as MutableState<TimerValue?>).value
                        if (value != null) {
                            text = value.label()
                        } else {
                            text = null
                        }
                        if (text == null) {
                            text = ""
                        }
                    } else {
                        text = "-"
                    }
                    // A new CardConfig with the default shape is built on every pass.
                    val cardConfig = CardConfig(DefaultCardShape)
                    val titleKey = model as TextKey
                    val localizer = host as Localizer
                    val options = handler as List<*>
                    @Suppress("UNCHECKED_CAST")
                    val timeState = state as MutableState<TimerValue?>
                    // The card's content is the timer body variant 0 under a fixed
                    // composableLambda key. A fresh TasksScreenLambda carrying the current text
                    // and enabled flag is handed over on every pass.
                    SettingsCard(
                        null, cardConfig, false,
                        composableLambda(
                            composer,
                            -826076903,
                            true,
                            TasksScreenLambda(this.enabled, localizer, titleKey, label as String, text, options, timeState)
                        ), composer, 3072, 5
                    )
                    composer.startReplaceGroup(-412534150)
                    // The turn-on note appears only when the settings report enabled and this card
                    // is enabled too. Either one false leaves this group empty. The label is
                    // formatted into the note text.
                    if ((extra as TimerSettings).isEnabled() && enabled) {
                        BodyText(
                            Modifier.padding(top = Theme.spacing.small())
                                .padding(horizontal = Theme.spacing.screenEdge()),
                            localizer.format(TextKeys.of("Time_TurnOn_Note"), label as String), null,
                            Theme.typography.caption(), Theme.colors(composer).secondaryText(), 0,
                            0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068
                        )
                    }
                    composer.endReplaceGroup()
                    // The hotfix error text is resolved on every pass, whatever the enabled state.
                    val hotfixError = resolveText(TextKeys.of("Error_TimersHotfix"))
                    val icons = AppIcons
                    val warningColor = Theme.colors(composer).warning()
                    // The banner is always composed. Its second argument is !enabled, which ties
                    // that flag to the disabled state.
                    WarningBanner(null, !enabled, false, false, 2131165976, hotfixError, warningColor, composer, 3456, 1)
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val panels = model as PanelsState
                    val position = label as PanelPosition
                    // Panels are looked up by position. A missing entry falls back to a fresh
                    // PanelState, so that type's default visibility decides whether an unknown
                    // position is drawn.
                    val stored = panels.panels[position]
                    val panelState = if (stored == null) PanelState() else stored
                    val hidden = PanelVisibility.HIDDEN
                    // Only HIDDEN suppresses the panel. Any other visibility composes
                    // PositionedPanel with the same panels map and position.
                    if (panelState.visibility != hidden) {
                        val onClose = state as Function0<*>
                        PositionedPanel(
                            host as Localizer, label as PanelPosition, model as PanelsState, this.enabled,
                            extra as Function0<*>, handler as Function0<*>, onClose, composer, 0
                        )
                    }
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val robot = host as RobotStatus
                    val controller = label as CleaningController
                    val viewModel = model as DeviceViewModel
                    val onNavigate = extra as Function1<*, *>
                    // The enabled and disabled paths use different group keys, so switching
                    // between them replaces one subtree with the other rather than mixing their
                    // slots.
                    if (enabled) {
                        composer.startReplaceGroup(1374182594)
                        // The cancel button appears only while the robot is busy in DryMop mode.
                        // In any other enabled state, this group stays empty.
                        if (robot.isBusy() && robot.mode() == CleaningMode.DryMop) {
                            val style = ButtonStyle.EMPHASIS
                            // This block ends two groups but opens only one with
                            // startReplaceGroup. This call is the only other place a group key is
                            // given, so it must stay paired with the endReplaceGroup after the
                            // cached callback.
                            val cancelText = localizedThenStartGroup("Cancel_Button", composer, 1429815186)
                            // The cancel callback is rebuilt when the view model or controller
                            // instance changes, or when onNavigate compares unequal. The
                            // non-short-circuit or makes every changed call run, so each key slot
                            // is updated on every pass.
                            val invalid = composer.changedInstance(viewModel) or
                                composer.changedInstance(controller) or composer.changed(onNavigate)
                            var onCancel = composer.rememberedValue()
                            if (invalid || onCancel === empty) {
                                onCancel = CleaningAction(viewModel, controller, onNavigate, 0)
                                composer.updateRememberedValue(onCancel)
                            }
                            val onCancelFn = onCancel as Function0<*>
                            composer.endReplaceGroup()
                            ActionButton(null, cancelText, null, false, style, null, false, false, onCancelFn, composer, 24576, 237)
                        }
                        composer.endReplaceGroup()
                    } else {
                        // Disabled path: a full-width box centers a column that holds an optional
                        // start button followed by the settings button.
                        composer.startReplaceGroup(1375424423)
                        val boxModifier = modifier.fillMaxWidth()
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materialize(boxModifier)
                        val factory = ComposeUiNode.Constructor
                        // Outer box node, closed by the second of the two endNode calls at the end
                        // of this branch.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash)
                            composer.apply(boxKeyHash, setKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                        // The inner column reuses the node factory and setters fetched for the
                        // box. Its modifier is the plain Modifier.
                        val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocalMap = composer.currentCompositionLocalMap
                        val columnMaterialized = composer.materialize(modifier)
                        // Inner column node, closed by the first of the two endNode calls below.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                            composer.updateRememberedValue(columnKeyHash)
                            composer.apply(columnKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                        composer.startReplaceGroup(-901237228)
                        // The start button shows only when the tab state's value is exactly 1. Any
                        // other value leaves this group empty.
                        if ((state as IntState).intValue == 1) {
                            val startModifier = modifier.padding(bottom = Theme.spacing.bottomGap())
                            val style = ButtonStyle.EMPHASIS
                            val startText = resolveText(TextKeys.of("Remote_Start"))
                            // Whether the robot mode is Idle is passed to ActionButton as one of
                            // its flags. The callback is the same cached CleaningAction either
                            // way.
                            val idle = robot.mode() == CleaningMode.Idle
                            composer.startReplaceGroup(-901217585)
                            val invalid = composer.changedInstance(viewModel) or
                                composer.changedInstance(controller) or composer.changed(onNavigate)
                            var onStart = composer.rememberedValue()
                            if (invalid || onStart === empty) {
                                onStart = CleaningAction(viewModel, controller, onNavigate, 1)
                                composer.updateRememberedValue(onStart)
                            }
                            val onStartFn = onStart as Function0<*>
                            composer.endReplaceGroup()
                            ActionButton(startModifier, startText, null, false, style, null, false, idle, onStartFn, composer, 24576, 108)
                        }
                        composer.endReplaceGroup()
                        val settingsStyle = ButtonStyle.SUBTLE
                        // The settings button is always composed on the disabled path. As with the
                        // cancel text, the endReplaceGroup after its cached callback closes the
                        // group this call is keyed with.
                        val settingsText = localizedThenStartGroup("Settings_Header", composer, -901179773)
                        val navigateChanged = composer.changed(onNavigate)
                        val router = handler as NavRouter
                        val invalid = navigateChanged or composer.changedInstance(router) or
                            composer.changedInstance(controller)
                        var onSettings = composer.rememberedValue()
                        if (invalid || onSettings === empty) {
                            // Rebuilt when onNavigate compares unequal or when the router or
                            // controller instance changes.
                            onSettings = SettingsNavigation(onNavigate, router, controller, 25)
                            composer.updateRememberedValue(onSettings)
                        }
                        val onSettingsFn = onSettings as Function0<*>
                        composer.endReplaceGroup()
                        ActionButton(null, settingsText, null, false, settingsStyle, null, false, false, onSettingsFn, composer, 24576, 237)
                        composer.endNode()
                        // Closes the box after the column, and before the disabled path's outer
                        // replace group ends.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localizer = host as Localizer
                    // Casts mirror the schedule constructor's assignments. A mismatch throws
                    // before anything is drawn.
                    ScheduleSheetContent(
                        model as Schedule, this.enabled, label as ScheduleOptions, extra as DeviceViewModel,
                        handler as Function1<*, *>, state as Function1<*, *>, localizer, composer, 0
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Content is centered horizontally. It is centered vertically only when the
                    // mode is not TASKS_LIST and the screen is disabled.
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val tasksState = host as TasksUiState
                    // For example, TASKS_LIST with enabled false still gives Top, because the
                    // first operand is false.
                    val verticalArrangement =
                        if (tasksState.mode != TasksMode.TASKS_LIST && !enabled) Arrangement.Center else Arrangement.Top
                    val columnModifier = modifier.fillMaxWidth().padding(horizontal = Theme.spacing.medium())
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Branches are chosen by the enum ordinal, not by constant name. Reordering or
                    // inserting TasksMode constants changes which content each mode gets.
                    val modeIndex = tasksState.mode.ordinal
                    val viewModel = label as DeviceViewModel
                    val router = extra as NavRouter
                    // Ordinal 4 shows the list. Ordinals 2 and 3 show a confirm panel when enabled
                    // and an action bar otherwise. Ordinals 0 and 1 always show an action bar. For
                    // example, ordinal 3 with enabled false gives TaskActionsBar(true, true, ...).
                    when (modeIndex) {
                        4 -> {
                            composer.startReplaceGroup(-1700410178)
                            // This path hands the whole content to TaskListContent, including the
                            // route stored in handler, and creates no cached callbacks.
                            TaskListContent(tasksState, model as TaskEntries, viewModel, router, handler as NavRoute, composer, 0)
                            composer.endReplaceGroup()
                        }

                        2 -> {
                            composer.startReplaceGroup(-1699951068)
                            if (enabled) {
                                composer.startReplaceGroup(-1699918425)
                                composer.startReplaceGroup(1330642581)
                                // Each confirm callback has its own replace group and remember
                                // slot, keyed on the options list, router and view model
                                // instances. Each branch builds its TaskConfirmAction with its own
                                // trailing integer.
                                val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                    composer.changedInstance(viewModel)
                                var onConfirm = composer.rememberedValue()
                                if (invalid || onConfirm === empty) {
                                    onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 2)
                                    composer.updateRememberedValue(onConfirm)
                                }
                                val onConfirmFn = onConfirm as Function0<*>
                                composer.endReplaceGroup()
                                // Enabled: only the confirm panel is shown, and no dismiss
                                // callback is built.
                                TaskConfirmPanel(router, onConfirmFn, composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1699548130)
                                composer.startReplaceGroup(1330656149)
                                val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                    composer.changedInstance(viewModel)
                                var onConfirm = composer.rememberedValue()
                                if (invalid || onConfirm === empty) {
                                    onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 3)
                                    composer.updateRememberedValue(onConfirm)
                                }
                                val onConfirmFn = onConfirm as Function0<*>
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(1330661842)
                                // The dismiss callback depends only on the router, so it is
                                // rebuilt only when the router instance changes.
                                val routerChanged = composer.changedInstance(router)
                                var onDismiss = composer.rememberedValue()
                                if (routerChanged || onDismiss === empty) {
                                    onDismiss = DismissAction(router, 23)
                                    composer.updateRememberedValue(onDismiss)
                                }
                                val onDismissFn = onDismiss as Function0<*>
                                composer.endReplaceGroup()
                                // The first TaskActionsBar flag is true for ordinals 2 and 3, and
                                // the second is true for ordinals 1 and 3.
                                TaskActionsBar(true, false, onConfirmFn, onDismissFn, composer, 54)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }

                        3 -> {
                            composer.startReplaceGroup(-1698859899)
                            if (enabled) {
                                composer.startReplaceGroup(-1698827225)
                                composer.startReplaceGroup(1330677781)
                                val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                    composer.changedInstance(viewModel)
                                var onConfirm = composer.rememberedValue()
                                if (invalid || onConfirm === empty) {
                                    onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 4)
                                    composer.updateRememberedValue(onConfirm)
                                }
                                val onConfirmFn = onConfirm as Function0<*>
                                composer.endReplaceGroup()
                                TaskConfirmPanel(router, onConfirmFn, composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1698456961)
                                composer.startReplaceGroup(1330691317)
                                val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                    composer.changedInstance(viewModel)
                                var onConfirm = composer.rememberedValue()
                                if (invalid || onConfirm === empty) {
                                    onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 5)
                                    composer.updateRememberedValue(onConfirm)
                                }
                                val onConfirmFn = onConfirm as Function0<*>
                                composer.endReplaceGroup()
                                composer.startReplaceGroup(1330697010)
                                val routerChanged = composer.changedInstance(router)
                                var onDismiss = composer.rememberedValue()
                                if (routerChanged || onDismiss === empty) {
                                    onDismiss = DismissAction(router, 24)
                                    composer.updateRememberedValue(onDismiss)
                                }
                                val onDismissFn = onDismiss as Function0<*>
                                composer.endReplaceGroup()
                                // This differs from the ordinal 2 disabled bar only in its second
                                // flag, which is true here.
                                TaskActionsBar(true, true, onConfirmFn, onDismissFn, composer, 54)
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }

                        0 -> {
                            composer.startReplaceGroup(-1697796599)
                            composer.startReplaceGroup(1330712205)
                            val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                composer.changedInstance(viewModel)
                            var onConfirm = composer.rememberedValue()
                            if (invalid || onConfirm === empty) {
                                onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 6)
                                composer.updateRememberedValue(onConfirm)
                            }
                            val onConfirmFn = onConfirm as Function0<*>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1330717514)
                            val routerChanged = composer.changedInstance(router)
                            var onDismiss = composer.rememberedValue()
                            if (routerChanged || onDismiss === empty) {
                                onDismiss = DismissAction(router, 25)
                                composer.updateRememberedValue(onDismiss)
                            }
                            val onDismissFn = onDismiss as Function0<*>
                            composer.endReplaceGroup()
                            // Ordinals 0 and 1 ignore enabled and always show the action bar with
                            // its first flag false.
                            TaskActionsBar(false, false, onConfirmFn, onDismissFn, composer, 54)
                            composer.endReplaceGroup()
                        }

                        1 -> {
                            composer.startReplaceGroup(-1697176630)
                            composer.startReplaceGroup(1330732173)
                            val invalid = composer.changedInstance(state) or composer.changedInstance(router) or
                                composer.changedInstance(viewModel)
                            var onConfirm = composer.rememberedValue()
                            if (invalid || onConfirm === empty) {
                                onConfirm = TaskConfirmAction(state as List<*>, router, viewModel, 7)
                                composer.updateRememberedValue(onConfirm)
                            }
                            val onConfirmFn = onConfirm as Function0<*>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1330737482)
                            val routerChanged = composer.changedInstance(router)
                            var onDismiss = composer.rememberedValue()
                            if (routerChanged || onDismiss === empty) {
                                onDismiss = DismissAction(router, 26)
                                composer.updateRememberedValue(onDismiss)
                            }
                            val onDismissFn = onDismiss as Function0<*>
                            composer.endReplaceGroup()
                            TaskActionsBar(false, true, onConfirmFn, onDismissFn, composer, 54)
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // An ordinal outside 0 to 4 opens and closes an empty group and then
                            // throws NoWhenBranchMatchedException, so composing this variant fails
                            // for such a mode.
                            composer.startReplaceGroup(1330622507)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Closes the column for every ordinal that did not throw.
                    composer.endNode()
                }
            }

            else -> {
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Overlay variant: a full-size box anchored top-start, with the overlay
                    // controls aligned to its bottom center.
                    val fillModifier = Modifier.fillMaxSize()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The alignment comes from BoxScopeInstance and takes effect because the
                    // controls are emitted as children of the box node above.
                    val alignedModifier = with(BoxScopeInstance) { modifier.align(Alignment.BottomCenter) }
                    composer.startReplaceGroup(384032437)
                    val onDismiss = handler as Function0<*>
                    // The wrapped dismiss is rebuilt only when onDismiss compares unequal to the
                    // previous value. A new but equal lambda keeps the cached CallbackAction.
                    val dismissChanged = composer.changed(onDismiss)
                    var wrapped = composer.rememberedValue()
                    if (dismissChanged || wrapped === empty) {
                        wrapped = CallbackAction(5, onDismiss)
                        composer.updateRememberedValue(wrapped)
                    }
                    val wrappedFn = wrapped as Function0<*>
                    composer.endReplaceGroup()
                    // The action and close callbacks are passed straight through without caching.
                    // Only the dismiss callback is wrapped.
                    val onAction = model as Function0<*>
                    val isEnabled = this.enabled
                    // Arguments follow the overlay constructor's fields: localizer, label text,
                    // action, enabled flag, wrapped dismiss and close.
                    OverlayControls(
                        alignedModifier, host as Localizer, label as String, onAction, isEnabled, wrappedFn,
                        state as Function0<*>, composer, 0
                    )
                    // Closes the box node opened for the overlay.
                    composer.endNode()
                }
            }
        }
    }
}
