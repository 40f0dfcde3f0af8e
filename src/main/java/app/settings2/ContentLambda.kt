/*
 * Draws one of twelve small Compose UI fragments from a function object that takes a Composer and
 * a change mask; the integer kind picks the fragment. Each secondary constructor fixes a kind and
 * places its arguments into five untyped slots (model, data, callbacks, state, extra) plus a
 * visible flag. invoke casts those slots back to the types its branch expects. Six branches open a
 * column layout node by hand before emitting children. Click and change handlers are kept in the
 * composer's remembered slots and reused until one of their keyed inputs changes. Every branch
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings2

import android.content.Context
import app.aircare.GalriRixMode
import app.alertactions.DismissAlertAction
import app.alerts.AlertViewModel
import app.alerts.AlertViewState
import app.alerts.TextChangeHandler
import app.button.ButtonStyle
import app.cards.CardKind
import cards.CardStyle
import cards.Cards
import app.composable.ComposableLambdas
import app.composeutil.ComposeHelpers
import app.createmap.CreateMapClick
import app.galririx.GalriRixOptionsContent
import app.filter3.FilterResetAction2 as FilterResetAction
import app.filters.FilterViewModel
import app.focus.FocusHandle
import app.format.ValueFormatter
import app.functions.Action
import app.functions.ValueAction
import localization.Localizer
import localization.Translations
import app.map.MapViewModel
import app.map.actions.MapEditActions
import app.map.MapEditMode
import app.map.rooms.RoomSelection
import app.map.screens.MapEditModeSwitchMap
import app.map.tools.MapToolState
import app.mapprompts.CleanInsteadClick
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierFactory
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController as Navigator
import app.notices.NoticeDismissAction
import app.notices.NoticeViewModel
import app.notices.NoticeViewState
import app.panels.FilterNotice
import app.panels.Gaps
import app.panels.NoticeCards
import app.panels.TextInputs
import app.places.RoutineLocation
import app.routinelocation.LocationPickAction
import app.routines.RoutineScreenModel
import app.routinetoggle.RoutineToggleAction
import app.rowcontent.IconValue
import app.rowcontent.TextValue
import app.rows.Indicators
import app.rows.ListRows
import app.rows.MapEditor
import rows.ToggleRows
import app.schedule.ScheduleModel
import app.scroll.ListScrollState
import app.semantics.SemanticsModifiers
import app.semanticsactions.SemanticsLabelSetter
import app.settingsactions.SaveSettingAction
import app.settingscontrol.SettingController
import app.settingsmodel.SettingModel
import app.store.FilterStore
import app.strings.ComposeStrings
import app.api.TextKey
import theme.AppTheme
import app.theme.tokens.Spacing
import tokens.TextStyles
import app.timeactions.TimePickAction
import app.timepicker.TimePickerController
import app.timeractions.DelayedStartClick
import app.timers.DelayedStartState
import app.uinode.UiNodeOps
import app.widgets.AnimatedIllustration
import app.widgets.Buttons
import app.widgets.IconLookup
import app.widgets.ScreenClass
import app.widgets.StatusViews
import app.widgets.TextViews
import app.wrapper.ComposeNodeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ui.layout.Arrangement
import ui.layout.ColumnItems
import ui.layout.ColumnLayout
import common.Spacers

/**
 * The meaning of each slot depends on kind, so the secondary constructors are the intended entry
 * points. A slot holding the wrong type for its kind fails with a ClassCastException only when
 * invoke reaches the cast, not at construction.
 */
class ContentLambda(
    val kind: Int,
    val model: Any?,
    val data: Any?,
    val callbacks: Any?,
    val state: Any?,
    val extra: Any?,
    val visible: Boolean,
) : (Any?, Any?) -> Any {

    /**
     * Kind 6 slot order: model is the focus handle, data the text state, callbacks the localizer,
     * state the second mutable state and extra the initial text.
     */
    constructor(
        localizer: Localizer,
        focus: FocusHandle,
        visible: Boolean,
        text: String,
        textState: MutableState<Any?>,
        otherState: MutableState<Any?>,
    ) : this(6, focus, textState, localizer, otherState, text, visible)

    /**
     * Kind 5 slot order: model is the optional location, data the screen model, callbacks the pick
     * action, state the done action and extra the navigator.
     */
    constructor(
        localizer: Localizer,
        location: RoutineLocation?,
        screenModel: RoutineScreenModel,
        onPick: ValueAction,
        visible: Boolean,
        onDone: Action,
        navigator: Navigator,
    ) : this(5, location, screenModel, onPick, onDone, navigator, visible)

    /**
     * Shared by kinds 0, 4, 10 and the default branch, so the caller passes kind; state must be a
     * ListScrollState and extra a State holding a Boolean for the 4, 10 and default
     * branches.
     */
    constructor(
        localizer: Localizer,
        model: Any?,
        data: Any?,
        visible: Boolean,
        scrollState: ListScrollState,
        showNotice: State<Any?>,
        kind: Int,
    ) : this(kind, model, data, localizer, scrollState, showNotice, visible)

    /**
     * Kind 9 slot order: model is the formatter, data the setting, callbacks the save action,
     * state the controller and extra the value state.
     */
    constructor(
        formatter: ValueFormatter,
        setting: SettingModel,
        visible: Boolean,
        onSave: ValueAction,
        controller: SettingController,
        valueState: MutableState<Any?>,
    ) : this(9, formatter, setting, onSave, controller, valueState, visible)

    /**
     * Kind 8 slot order: model is the button modifier, data the delayed-start state, callbacks the
     * emphasis state, state the toggle action and extra the description text.
     */
    constructor(
        description: String,
        buttonModifier: UiModifier,
        delayState: DelayedStartState,
        visible: Boolean,
        emphasized: MutableState<Any?>,
        onToggle: ValueAction,
    ) : this(8, buttonModifier, delayState, emphasized, onToggle, description, visible)

    /**
     * Kind 2 slot order: model is the map model, data the create action, callbacks the close
     * action, state the clean-instead action and extra the prompt state.
     */
    constructor(
        mapModel: MapViewModel,
        onCreateMap: Action,
        onClose: Action,
        visible: Boolean,
        onCleanInstead: Action,
        prompt: MutableState<Any?>,
    ) : this(2, mapModel, onCreateMap, onClose, onCleanInstead, prompt, visible)

    /**
     * Kind 3 slot order: model is the edit mode, data the map model, callbacks the room selection,
     * state the tool state and extra the edit actions. The localizer argument is not stored in any
     * slot.
     */
    constructor(
        visible: Boolean,
        editMode: MapEditMode,
        localizer: Localizer,
        mapModel: MapViewModel,
        rooms: RoomSelection,
        toolState: MapToolState,
        actions: MapEditActions,
    ) : this(3, editMode, mapModel, rooms, toolState, actions, visible)

    /**
     * Kind 7 slot order: model is the title, data the context, callbacks the picker controller,
     * state the time-set action and extra the displayed value.
     */
    constructor(
        visible: Boolean,
        value: String,
        title: String,
        context: Context,
        controller: TimePickerController,
        onTimeSet: ValueAction,
    ) : this(7, title, context, controller, onTimeSet, value, visible)

    /**
     * p1 must be a Composer and p2 a Number, or the casts below throw. The integer value of p2 is
     * the change mask that every branch tests before doing any work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // A single base modifier instance serves every branch as the start of its modifier chains.
        // Composer.Empty is the marker that an unfilled remembered slot returns, so it is what the
        // remember checks compare against.
        val modifier = BaseModifier.instance
        val empty = Composer.Empty
        val c = p1 as Composer
        val changed = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                // When the low two bits of the mask equal 2 and the composer reports it is
                // skipping, the whole body is skipped and the previous output stays. For example,
                // a mask of 6 has low bits 2 and skips while skipping; a mask of 5 has low bits 1
                // and always draws. Kind 0 draws nothing when visible is false.
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else if (visible) {
                    // The column node is built in a fixed order: measure policy, key hash and
                    // locals first; then start the node, creating it on first insertion or reusing
                    // the existing one otherwise; then push the policy, locals and modifier into
                    // it.
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the current hash. This avoids rewriting an unchanged node on
                    // every pass.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    // The model slot must hold a GalriRixMode here. Its ordinal is mapped through
                    // the switch table to choose an animation name.
                    val mode = model as GalriRixMode
                    // Index comes from the compiler's when-mapping for GalriRixMode
                    val animation = when (SwingModeSwitchMap.galriRixMode[mode.ordinal]) {
                        1 -> "AP_Fuji_GalriRix_Swing"
                        2 -> "AP_Fuji_GalriRix_Front_Back"
                        3 -> "AP_Fuji_GalriRix_Front"
                        4 -> "AP_Fuji_GalriRix_NoSwing"
                        5 -> "AP_Verbier_GalriRix_NoSwing"
                        6 -> "AP_Verbier_GalriRix_Wide"
                        7 -> "AP_Verbier_GalriRix_Narrow"
                        8 -> "AP_Verbier_GalriRix_NaturalBreeze"
                        else -> ""
                    }
                    // Any mode whose table entry falls outside 1 through 8 reaches this call with
                    // an empty animation name.
                    AnimatedIllustration.show(animation, c, 0)
                    // The same 16 is used for the spacer width in dp and for both float arguments
                    // passed to a_2.n, so changing it changes all three together.
                    val spacing = 16f
                    Spacers.spacer(modifier.width(spacing.dp), c)
                    val cardModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, spacing)
                    // The card uses the primary card kind with no second argument, and 6 is passed
                    // as its third constructor value.
                    val cardStyle = CardStyle(CardKind.primary, null, 6)
                    val label = extra as String
                    val options = data as List<*>
                    val localizer = callbacks as Localizer
                    // The state slot holds the two-argument selection callback. It is handed to
                    // the options content together with the options list, the current mode, the
                    // localizer and the label.
                    val onSelect = state as (Any?, Any?) -> Any
                    // The card body is a composable lambda created with a fixed key wrapping the
                    // options content. 3072 and 4 are passed as the card's trailing integer
                    // arguments.
                    Cards.card(
                        cardModifier,
                        cardStyle,
                        false,
                        ComposableLambdas.create(
                            -1284382166,
                            GalriRixOptionsContent(options, mode, localizer, onSelect, label, 15),
                            c
                        ),
                        c,
                        3072,
                        4
                    )
                    // Closes the column node opened by startNode above.
                    c.endGroup(true)
                }
                Unit
            }

            1 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The toggle's checked value is read from the state slot before the remember
                    // group starts, so a change to that state redraws the row with the new value.
                    val checked = (state as MutableState<Any?>).value as Boolean
                    c.startGroup(-779727093)
                    val screenChanged = c.changedInstance(model as RoutineScreenModel)
                    val schedule = data as ScheduleModel
                    // The chain uses non-short-circuit or, so every changedInstance check runs on
                    // every pass whatever the earlier results were, and the sequence of checks
                    // stays the same each time.
                    val invalid = screenChanged or c.changedInstance(schedule) or c.changedInstance(callbacks as Navigator)
                    var remembered = c.rememberedValue()
                    // A new toggle action is built on the first pass or when the screen model,
                    // schedule or navigator instance changes. The enabled and prompt states are
                    // captured but are not keys, so swapping only those keeps the earlier action.
                    if (invalid || remembered === empty) {
                        val promptState = extra as MutableState<Any?>
                        val navigator = callbacks as Navigator
                        val enabledState = state as MutableState<Any?>
                        val screenModel = model as RoutineScreenModel
                        remembered = RoutineToggleAction(screenModel, navigator, enabledState, schedule, promptState)
                        c.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as Action
                    c.endGroup(false)
                    // The visible flag is the first argument to the toggle row, with the checked
                    // value and remembered action after it.
                    ToggleRows.toggle(visible, checked, onToggle, c, 0)
                }
                Unit
            }

            2 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // Kind 2 draws its column whether or not visible is set; visible controls only
                    // the second, clean-instead button.
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    val primaryStyle = ButtonStyle.EMPHASIS
                    // The create label is looked up by its localization key, with an integer that
                    // stays fixed for this call site.
                    val createLabel = ComposeStrings.localized("CreateMap_CTA", c, 69178483)
                    val mapModel = model as MapViewModel
                    val mapChanged = c.changedInstance(mapModel)
                    val onCreateMap = data as Action
                    // The create-map click is rebuilt when the map model instance or either action
                    // changes. The prompt state in extra is captured but is not a key.
                    val createChanged = mapChanged or c.changed(onCreateMap)
                    val onClose = callbacks as Action
                    val invalid = createChanged or c.changed(onClose)
                    var remembered = c.rememberedValue()
                    if (invalid || remembered === empty) {
                        val prompt = extra as MutableState<Any?>
                        // The create-map click receives the map model, the prompt state and both
                        // the create and close actions.
                        remembered = CreateMapClick(mapModel, prompt, onCreateMap, onClose, 15)
                        c.updateRememberedValue(remembered)
                    }
                    val onCreateClick = remembered as Action
                    c.endGroup(false)
                    // The primary create button gets no modifier and the emphasis style; 24576 and
                    // 237 are its trailing integer arguments.
                    Buttons.button(null, createLabel, null, false, primaryStyle, null, false, false, onCreateClick, c, 24576, 237)
                    c.startGroup(69190153)
                    // The clean-instead button appears only when visible is true. It sits below
                    // the create button, with the theme's button spacing passed as the second
                    // float to a_2.q.
                    if (visible) {
                        val padded = androidx.compose.foundation.layout.a_2.q(
                            modifier,
                            0.0f,
                            (AppTheme.instance.spacing as Spacing).buttonSpacing(),
                            0.0f,
                            0.0f,
                            13
                        )
                        val subtleStyle = ButtonStyle.SUBTLE
                        val cleanLabel = ComposeStrings.localized("CleanInstead_CTA", c, 69199652)
                        val onCleanInstead = state as Action
                        // The clean-instead click is keyed on both the clean-instead and close
                        // actions, because it captures both of them.
                        val cleanInvalid = c.changed(onCleanInstead) or c.changed(onClose)
                        var cleanRemembered = c.rememberedValue()
                        if (cleanInvalid || cleanRemembered === empty) {
                            cleanRemembered = CleanInsteadClick(onCleanInstead, onClose, 0)
                            c.updateRememberedValue(cleanRemembered)
                        }
                        val onCleanClick = cleanRemembered as Action
                        c.endGroup(false)
                        // The secondary button uses the subtle style and the padded modifier;
                        // 24576 and 236 are its trailing integer arguments.
                        Buttons.button(padded, cleanLabel, null, false, subtleStyle, null, false, false, onCleanClick, c, 24576, 236)
                    }
                    c.endGroup(false)
                    c.endGroup(true)
                }
                Unit
            }

            3 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else if (visible) {
                    // When visible, a full-size column centered both ways shows only a spinner.
                    // The negated header overlap from the theme spacing is the second float given
                    // to a_2.k.
                    c.startGroup(-1710340360)
                    val center = Alignments.centerHorizontally
                    val arrangement = Arrangement.center
                    val offsetModifier = androidx.compose.foundation.layout.a_2.k(
                        UiModifier.fillMaxSize(),
                        0.0f,
                        -(AppTheme.instance.spacing as Spacing).headerOverlap(),
                        1
                    )
                    // 54 is the flag value passed along with the center arrangement and horizontal
                    // centering. The other column branches pass 0 or 48.
                    val policy = ColumnLayout.measurePolicy(arrangement, center, c, 54)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(offsetModifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    StatusViews.spinner(null, 0L, c, 0, 3)
                    // Closes the spinner column node and then the group that wraps it. The two
                    // closes must stay in this order to match the two opens.
                    c.endGroup(true)
                    c.endGroup(false)
                } else {
                    // When not visible, a full-size column shows a description above the map
                    // editor. It uses a different group key from the spinner branch, so switching
                    // between them replaces the content instead of reusing it.
                    c.startGroup(-1709967461)
                    val fill = UiModifier.fillMaxSize()
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, Alignments.start, c, 0)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(fill, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    // The description text spans the full width, and the result is then passed
                    // through applyFactor with 1.0.
                    val textModifier = ModifierFactory.applyFactor(
                        modifier.fillMaxWidth(1.0f),
                        1.0f
                    )
                    // The edit mode's ordinal is looked up in its switch table to choose which
                    // localized description to show.
                    val editMode = model as MapEditMode
                    // Index comes from the compiler's when-mapping for MapEditMode
                    val description = when (MapEditModeSwitchMap.mapEditMode[editMode.ordinal]) {
                        1 -> Translations.resolve(TextKey.of("Maps_Edit_Desc"))
                        // Table entries 3 and 6 share the zone text. Entry 2 and any entry outside
                        // 1 through 8 fall to the empty string.
                        3, 6 -> Translations.resolve(TextKey.of("Maps_Zone_Body"))
                        4 -> Translations.resolve(TextKey.of("Maps_NewWall_Desc"))
                        5 -> Translations.resolve(TextKey.of("Maps_EditWall_Body"))
                        7 -> Translations.resolve(TextKey.of("Maps_Divide_Desc"))
                        8 -> Translations.resolve(TextKey.of("Map_Merge_Desc"))
                        else -> ""
                    }
                    // The description uses the theme's body style and secondary text color; 3812
                    // is the last integer argument.
                    TextViews.text(
                        textModifier,
                        description,
                        null,
                        (AppTheme.instance.typography as TextStyles).body(),
                        AppTheme.colors(c).secondaryText(),
                        0,
                        0.0f,
                        0.0,
                        3,
                        0,
                        0.0f,
                        0.0,
                        c,
                        6,
                        0,
                        3812
                    )
                    // The map editor gets weight 1 inside the column, so it takes the height left
                    // after the description. Its modifier also goes through a_2.k with the negated
                    // content overlap from the theme spacing.
                    MapEditor.content(
                        androidx.compose.foundation.layout.a_2.k(
                            ColumnItems.weight(modifier, 1.0f),
                            0.0f,
                            -(AppTheme.instance.spacing as Spacing).contentOverlap(),
                            1
                        ),
                        data as MapViewModel,
                        callbacks as RoomSelection,
                        editMode,
                        state as MapToolState,
                        extra as MapEditActions,
                        c,
                        0
                    )
                    // Closes the editor column node and then the outer group opened for the
                    // non-visible branch.
                    c.endGroup(true)
                    c.endGroup(false)
                }
                Unit
            }

            4 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val center = Alignments.centerHorizontally
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, center, c, 48)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    // Two nested groups surround the notice logic. The inner one wraps only the
                    // reads that decide whether the notice is shown.
                    c.startGroup(-1360411219)
                    c.startGroup(-1360411537)
                    // The filter notice appears only when the Boolean in extra is true and the
                    // screen is not wide. For example, true on a narrow screen shows it; true on a
                    // wide screen or false on any screen hides it.
                    val showNotice = ((extra as State<Any?>).value as Boolean) && !ScreenClass.isWide(c)
                    c.endGroup(false)
                    if (showNotice) {
                        val filterModel = model as FilterViewModel
                        val filterState = filterModel.viewState()
                        c.startGroup(-1360404158)
                        val store = data as FilterStore
                        // The reset action is rebuilt when the store instance or the filter model
                        // changes. It is built only while the notice is shown, because it lives
                        // inside that branch.
                        val invalid = c.changedInstance(store) or c.changed(filterModel)
                        var remembered = c.rememberedValue()
                        if (invalid || remembered === empty) {
                            // The reset action wraps the filter store and filter model; 1 is its
                            // trailing constructor value.
                            remembered = FilterResetAction(store, filterModel, 1)
                            c.updateRememberedValue(remembered)
                        }
                        val onDismiss = remembered as Action
                        c.endGroup(false)
                        // The notice gets the localizer from callbacks, the view state read from
                        // the filter model, and the remembered reset action. An item-spacing gap
                        // follows it.
                        FilterNotice.show(callbacks as Localizer, filterState, onDismiss, c, 0)
                        Gaps.vertical((AppTheme.instance.spacing as Spacing).itemSpacing(), c, 0)
                    }
                    c.endGroup(false)
                    c.startGroup(-1360395912)
                    if (visible) {
                        // The scroll indicator appears only when visible is true and reads the
                        // list scroll state held in the state slot.
                        Indicators.scrollIndicator(state as ListScrollState, null, 0.0f, 0.0f, 0.0f, c, 0, 30)
                    }
                    c.endGroup(false)
                    // Closes the column node opened for kind 4.
                    c.endGroup(true)
                }
                Unit
            }

            5 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The row title and the fallback place text are resolved directly through
                    // Translations, not through the composer-aware lookup used in kind 2.
                    val title = Translations.resolve(TextKey.of("AddEvent_LeaveArrive"))
                    // When the location, its place or the place name is null, the row shows the
                    // localized no-location text instead.
                    val location = model as RoutineLocation?
                    val placeName = location?.place?.name
                        ?: Translations.resolve(TextKey.of("Routine_Location_None"))
                    val value = TextValue(placeName)
                    // The icon value is built from a fixed resource integer with no second value.
                    val icon = IconValue(2131166300, null)
                    c.startGroup(792963439)
                    // All five inputs captured by the pick action are keys, including the visible
                    // flag through changedFlag. Changing any one of them rebuilds the action.
                    val invalid = c.changedInstance(data as RoutineScreenModel) or
                        c.changed(callbacks as ValueAction) or
                        c.changedFlag(visible) or
                        c.changed(state as Action) or
                        c.changedInstance(extra as Navigator)
                    var remembered = c.rememberedValue()
                    if (invalid || remembered === empty) {
                        val onPick = callbacks as ValueAction
                        val isVisible = visible
                        val screenModel = data as RoutineScreenModel
                        val onDone = state as Action
                        val navigator = extra as Navigator
                        // The pick action receives the screen model, pick callback, visible flag,
                        // done action and navigator; 3 is its trailing constructor value.
                        remembered = LocationPickAction(screenModel, onPick, isVisible, onDone, navigator, 3)
                        c.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    c.endGroup(false)
                    // Only the title, value, icon and click action are set on the row; 3827 is its
                    // final integer argument.
                    ListRows.row(null, false, title, value, null, null, null, null, icon, null, false, null, onClick, c, 0, 0, 3827)
                }
                Unit
            }

            6 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The field's current text comes from the mutable state in data. Reading it
                    // here means a change to that state redraws the field.
                    val textState = data as MutableState<Any?>
                    val text = textState.value as String
                    c.startGroup(-1030494420)
                    val isVisible = visible
                    // The change handler is keyed on the visible flag and the initial text in
                    // extra. The two mutable states it captures are not keys.
                    val visibleChanged = c.changedFlag(isVisible)
                    val initialText = extra as String
                    val invalid = visibleChanged or c.changed(initialText)
                    var remembered = c.rememberedValue()
                    if (invalid || remembered === empty) {
                        val otherState = state as MutableState<Any?>
                        // The handler receives the visible flag, initial text, text state and the
                        // second state; 6 is its trailing constructor value.
                        remembered = TextChangeHandler(isVisible, initialText, textState, otherState, 6)
                        c.updateRememberedValue(remembered)
                    }
                    val onChange = remembered as ValueAction
                    c.endGroup(false)
                    // The field gets the current text, the localizer from callbacks, the focus
                    // handle from model and the remembered change handler; 384 is its integer
                    // argument.
                    TextInputs.field(text, callbacks as Localizer, model as FocusHandle, onChange, c, 384)
                }
                Unit
            }

            7 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The row carries a fixed test tag, so UI tests can find it by that tag.
                    val tagged = modifier.testTag("TimePicker tag for isolated test")
                    // The row's second argument is the inverse of visible. For example, visible
                    // true passes false.
                    val inverted = !visible
                    // The displayed value comes from the extra slot, and the title from the model
                    // slot passed to the row below.
                    val value = TextValue(extra as String)
                    c.startGroup(1340149944)
                    val context = data as Context
                    // The time-pick action is rebuilt when the context instance, the controller
                    // instance or the time-set callback changes.
                    val contextChanged = c.changedInstance(context)
                    val controller = callbacks as TimePickerController
                    val controllerChanged = contextChanged or c.changedInstance(controller)
                    val onTimeSet = state as ValueAction
                    val invalid = controllerChanged or c.changed(onTimeSet)
                    var remembered = c.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = TimePickAction(context, controller, onTimeSet, 11)
                        c.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    c.endGroup(false)
                    // Unlike kind 5, this row gets the tagged modifier and no icon; 6 and 4080 are
                    // its outer integer arguments.
                    ListRows.row(tagged, inverted, model as String, value, null, null, null, null, null, null, false, null, onClick, c, 6, 0, 4080)
                }
                Unit
            }

            8 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The semantics setter depends only on the description, so it is keyed on that
                    // text alone.
                    c.startGroup(1084378708)
                    val description = extra as String
                    val descriptionChanged = c.changed(description)
                    var remembered = c.rememberedValue()
                    if (descriptionChanged || remembered === empty) {
                        remembered = SemanticsLabelSetter(description, 21)
                        c.updateRememberedValue(remembered)
                    }
                    val applySemantics = remembered as ValueAction
                    c.endGroup(false)
                    // The semantics modifier with the remembered description setter comes first in
                    // the chain. The caller's modifier from model is appended after it with then.
                    val buttonModifier = SemanticsModifiers.semantics(modifier, false, applySemantics).then(model as UiModifier)
                    val delayState = data as DelayedStartState
                    // The button is disabled only when the delayed-start state is locked and
                    // visible is false. For example, locked with visible true stays enabled, and
                    // unlocked is enabled either way.
                    val enabled = !delayState.locked || visible
                    // The Boolean in the callbacks state picks the style: true gives emphasis and
                    // false gives subtle.
                    val style = if ((callbacks as MutableState<Any?>).value as Boolean) ButtonStyle.EMPHASIS else ButtonStyle.SUBTLE
                    // The icon is looked up by name and may be null, which is why it is typed as a
                    // nullable Int.
                    val icon: Int? = IconLookup.find("iconDelayedFunction")
                    c.startGroup(1084392019)
                    val onToggle = state as ValueAction
                    // The click is rebuilt when the toggle action or the delayed-start state
                    // instance changes; 5 is the first constructor value of the click.
                    val invalid = c.changed(onToggle) or c.changedInstance(delayState)
                    var clickRemembered = c.rememberedValue()
                    if (invalid || clickRemembered === empty) {
                        clickRemembered = DelayedStartClick(5, onToggle, delayState)
                        c.updateRememberedValue(clickRemembered)
                    }
                    val onClick = clickRemembered as Action
                    c.endGroup(false)
                    // This button has an icon and no text label; 106 is its final integer
                    // argument.
                    Buttons.button(buttonModifier, null, icon, false, style, null, false, enabled, onClick, c, 0, 106)
                }
                Unit
            }

            9 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The label is produced by passing the setting's current value through the
                    // formatter in model, and is recomputed on every pass.
                    val setting = data as SettingModel
                    val measure = setting.current.value()
                    val label = (model as ValueFormatter).format(measure)
                    val style = ButtonStyle.EMPHASIS
                    c.startGroup(-1412175362)
                    val onSave = callbacks as ValueAction
                    val saveChanged = c.changed(onSave)
                    val controller = state as SettingController
                    // The save action is rebuilt when the save callback, the controller instance
                    // or the setting instance changes. The value state in extra is captured but is
                    // not a key.
                    val invalid = saveChanged or c.changedInstance(controller) or c.changedInstance(setting)
                    var remembered = c.rememberedValue()
                    if (invalid || remembered === empty) {
                        val valueState = extra as MutableState<Any?>
                        remembered = SaveSettingAction(onSave, controller, setting, valueState, 2)
                        c.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    c.endGroup(false)
                    // The visible flag is passed as the seventh argument to the button, after the
                    // style and the null slot.
                    Buttons.button(null, label, null, false, style, null, visible, false, onClick, c, 24576, 173)
                }
                Unit
            }

            10 -> {
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val center = Alignments.centerHorizontally
                    // Kind 10 has the same shape as kind 4 and the default branch: a column with
                    // an optional dismissible card, then an optional scroll indicator.
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, center, c, 48)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    c.startGroup(-893965854)
                    // The notice card and its trailing gap appear only while the Boolean in the
                    // extra state is true.
                    if ((extra as State<Any?>).value as Boolean) {
                        c.startGroup(-893963328)
                        val noticeModel = data as NoticeViewModel
                        val invalid = c.changedInstance(noticeModel)
                        var remembered = c.rememberedValue()
                        if (invalid || remembered === empty) {
                            // The dismiss action depends only on the notice model, so it is keyed
                            // on that instance; 1 is its trailing constructor value.
                            remembered = NoticeDismissAction(noticeModel, 1)
                            c.updateRememberedValue(remembered)
                        }
                        val onDismiss = remembered as Action
                        c.endGroup(false)
                        // The card gets the localizer from callbacks, the notice view state from
                        // model and the remembered dismiss action.
                        NoticeCards.card(callbacks as Localizer, model as NoticeViewState, onDismiss, c, 0)
                        Gaps.vertical((AppTheme.instance.spacing as Spacing).itemSpacing(), c, 0)
                    }
                    c.endGroup(false)
                    c.startGroup(-893957367)
                    // The scroll indicator here follows the same rule as kind 4: it appears only
                    // when visible is true and reads the state slot.
                    if (visible) {
                        Indicators.scrollIndicator(state as ListScrollState, null, 0.0f, 0.0f, 0.0f, c, 0, 30)
                    }
                    c.endGroup(false)
                    c.endGroup(true)
                }
                Unit
            }

            else -> {
                // Any kind not matched above, including negative values and values above 10, lands
                // here and shows the alert banner layout.
                if ((changed and 3) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val center = Alignments.centerHorizontally
                    val policy = ColumnLayout.measurePolicy(Arrangement.top, center, c, 48)
                    val keyHash = c.compositeKeyHash
                    val locals = c.currentLocals()
                    val materialized = ModifierFactory.materialize(modifier, c)
                    val factory = UiNodeOps.factory
                    c.startNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setMeasurePolicy, policy, c)
                    ComposeNodeUpdater.update(UiNodeOps.setLocals, locals, c)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdater.update(UiNodeOps.setModifier, materialized, c)
                    c.startGroup(1847069799)
                    // The alert banner and its gap appear only while the Boolean in the extra
                    // state is true.
                    if ((extra as State<Any?>).value as Boolean) {
                        c.startGroup(1847072325)
                        val alertModel = data as AlertViewModel
                        val invalid = c.changedInstance(alertModel)
                        var remembered = c.rememberedValue()
                        if (invalid || remembered === empty) {
                            // The dismiss action takes the alert model as its second constructor
                            // value, after 6. It is rebuilt only when that model instance changes.
                            remembered = DismissAlertAction(6, alertModel)
                            c.updateRememberedValue(remembered)
                        }
                        val onDismiss = remembered as Action
                        c.endGroup(false)
                        // The banner gets the localizer from callbacks, the alert view state from
                        // model and the remembered dismiss action.
                        StatusViews.banner(callbacks as Localizer, model as AlertViewState, onDismiss, c, 0)
                        Gaps.vertical((AppTheme.instance.spacing as Spacing).itemSpacing(), c, 0)
                    }
                    c.endGroup(false)
                    c.startGroup(1847078689)
                    // As in kinds 4 and 10, the indicator depends on visible and the list scroll
                    // state held in the state slot.
                    if (visible) {
                        Indicators.scrollIndicator(state as ListScrollState, null, 0.0f, 0.0f, 0.0f, c, 0, 30)
                    }
                    c.endGroup(false)
                    // Closes the column node opened for the default branch.
                    c.endGroup(true)
                }
                Unit
            }
        }
    }
}
