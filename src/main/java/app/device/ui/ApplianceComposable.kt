/*
 * Supplies the bodies of six appliance screens through one two-argument function object. Each
 * secondary constructor fixes a type code from 0 to 5 and packs its arguments into seven untyped
 * slots, and invoke casts those slots back according to that code, so each constructor and its
 * branch must agree on the slot layout. invoke expects the active Composer and an int of change
 * flags. Each branch either skips its group or emits layout nodes by hand and hands work to shared
 * composables. Nodes are started, filled and ended, and remembered values are read in a fixed
 * order, so the sequence of composer calls must stay the same from one composition to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.device.ui

import app.analytics.AnalyticsTracker as Tracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.device.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.appliance.model.CalneTec
import app.button.ButtonStyle
import care.SolroNix
import caresettings.CareSettings
import caretitles.CareButtonTitles
import careui.CareUiState
import app.progress.MaterialTheme as ColorRole
import commit.ValueCommitHandler
import components.ModifierUtils
import components.Texts
import handlers.StateUpdater
import indicator.IndicatorType
import input.InputRule
import localization.Localizer
import localization.Translations
import app.maps.MapActions
import mapconfig.MapConfig
import app.map.MapMode
import mapmodel.MapState
import notifications.Notifier
import overview.OverviewContent
import panels.DefaultPanelStyle
import panels.PanelConfig
import panels.Panels
import scaffold.ClearFocusOnTap
import rename.SaveNameAction
import repository.ApplianceRepository
import router.Router
import screens.ApplianceScreens
import app.widgets.Buttons
import screens.CareScreens
import screens.FormModifiers
import screens.Indicators
import screens.Loaders
import screens.MapViews
import screenstate.ScreenState
import sections.SectionContent
import slider.SliderStep
import sliderinput.SliderChangeHandler
import app.appliance.snapshot.ApplianceSnapshot
import app.text.TextKeys
import theme.AppTheme
import tokens.Dimensions
import tokens.TextStyles
import widgets.TextFields
import widgets.Transitions
import kotlin.reflect.KFunction

/**
 * Composable content for several appliance screens; [type] selects which one is drawn.
 */
@Suppress("UNCHECKED_CAST")
class ApplianceComposable private constructor(
    val type: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Type 2, the rename form. Slots: first localizer, second tracker, third applianceId, fourth
     * notifier, fifth repository, sixth router, seventh nameState. Later, a true flag disables the
     * save button.
     */
    constructor(
        localizer: Localizer,
        flag: Boolean,
        tracker: Tracker,
        applianceId: String,
        notifier: Notifier,
        repository: ApplianceRepository,
        router: Router,
        nameState: MutableState<*>,
    ) : this(2, flag, localizer, tracker, applianceId, notifier, repository, router, nameState)

    /**
     * Type 4, the titled step slider. The arguments are reordered into slots: first title, second
     * description, third onValueChange, fourth onValueCommit, fifth indicatorType, sixth steps,
     * seventh stepState. In this type a true flag enables the slider.
     */
    constructor(
        title: String,
        description: String?,
        flag: Boolean,
        steps: List<*>,
        onValueChange: (Any?) -> Unit,
        onValueCommit: (Any?) -> Unit,
        indicatorType: IndicatorType,
        stepState: MutableState<*>,
    ) : this(4, flag, title, description, onValueChange, onValueCommit, indicatorType, steps, stepState)

    /**
     * Type 5, the care controls. Slots: first uiState, second settings, third onControl, fourth
     * onOption, fifth onBack, sixth titles, seventh appliance. The flag is passed on to
     * CareScreens.careControls unchanged.
     */
    constructor(
        uiState: CareUiState,
        settings: CareSettings,
        titles: CareButtonTitles,
        appliance: SolroNix,
        flag: Boolean,
        onControl: (Any?) -> Unit,
        onOption: (Any?) -> Unit,
        onBack: () -> Unit,
    ) : this(5, flag, uiState, settings, onControl, onOption, onBack, titles, appliance)

    /**
     * Type 3, the appliance screen. Slots: first info, second tracker, third notifier, fourth
     * localizer, fifth onEvent, sixth repository, seventh snapshotState. Nothing is drawn while
     * flag is true.
     */
    constructor(
        flag: Boolean,
        tracker: Tracker,
        info: CalneTec,
        repository: ApplianceRepository,
        notifier: Notifier,
        localizer: Localizer,
        onEvent: (Any?, Any?) -> Any?,
        snapshotState: MutableState<*>,
    ) : this(3, flag, info, tracker, notifier, localizer, onEvent, repository, snapshotState)

    /**
     * Type 0, the faded overview. Slots: first screenState, second tracker, third onFirst, fourth
     * onSecond, fifth onThird, sixth router, seventh state. The flag is handed to
     * Transitions.fade.
     */
    constructor(
        flag: Boolean,
        screenState: ScreenState,
        tracker: Tracker,
        router: Router,
        state: MutableState<*>,
        onFirst: (Any?) -> Unit,
        onSecond: (Any?) -> Unit,
        onThird: (Any?) -> Unit,
    ) : this(0, flag, screenState, tracker, onFirst, onSecond, onThird, router, state)

    /**
     * Type 1, the map with a panel below it. Slots: first mapState, second tracker, third items,
     * fourth localizer, fifth applianceId, sixth mapConfig, seventh mapActions. A true flag shows
     * a loading indicator in place of the map.
     */
    constructor(
        flag: Boolean,
        mapState: MapState,
        mapConfig: MapConfig?,
        mapActions: MapActions,
        items: List<*>,
        localizer: Localizer,
        tracker: Tracker,
        applianceId: String,
    ) : this(1, flag, mapState, tracker, items, localizer, applianceId, mapConfig, mapActions)

    /**
     * p1 must be the running Composer and p2 a Number holding change flags; any other types fail
     * with ClassCastException. Each branch returns Unit whether it drew or skipped, so the result
     * carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Codes 0 to 4 have their own branches, and 5 reaches the else branch. The constructor
        // taking a raw code is private, so the only codes ever set are the six fixed by the
        // secondary constructors.
        when (type) {
            0 -> {
                val composer = p1 as Composer
                // The group is skipped only when the low two bits of p2 equal 2, meaning no
                // argument was reported changed, and the composer also allows skipping. For
                // example, p2 = 6 gives 6 and 3 = 2 and may skip, while p2 = 1 gives 1 and always
                // recomposes. Every branch opens with this same check.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // These casts follow the slot layout of the type 0 constructor. For the
                    // function slots only the function arity is checked at runtime, not the
                    // parameter types.
                    val state = seventh as MutableState<*>
                    val screenState = first as ScreenState
                    val tracker = second as Tracker
                    val onSecond = fourth as (Any?) -> Unit
                    val onThird = fifth as (Any?) -> Unit
                    val router = sixth as Router
                    val onFirst = third as (Any?) -> Unit
                    // The overview content sits in a remembered composable lambda that is kept in
                    // the slot table and refreshed with the new OverviewContent on each pass.
                    // Transitions.fade receives it together with flag.
                    Transitions.fade(
                        48,
                        rememberComposableLambda(
                            -43295202,
                            true,
                            OverviewContent(screenState, tracker, router, state, onFirst, onSecond, onThird),
                            composer,
                        ),
                        composer,
                        flag,
                    )
                }
                // Unit is returned on both the skip path and the draw path.
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column
                    val fillMaxSize = Modifier.fillMaxSize()
                    // Each node in this file is built in the same order: the measure policy and
                    // the key data are read, then the node is started, then created or reused,
                    // then the policy, composition locals, key hash and modifier are set. The
                    // column stacks the map box above the panel.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fillMaxSize)
                    val constructor = ComposeUiNode.Constructor
                    // composer.inserting is true only the first time this position is composed.
                    // The node is created then and reused on every later pass, and the start call
                    // must be matched by an endNode further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes to the node only on insertion or when the value differs
                    // from the one stored at this slot, so an unchanged policy or unchanged locals
                    // cause no node update.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is checked by hand against the remembered slot and applied only
                    // on the first insertion or when it differs. This uses one slot, in the same
                    // place in the order as the Updater.set calls around it.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Box holding either the loading indicator or the map
                    val boxModifier = Modifier.aspectRatio(0.8f)
                        .offset(y = -(AppTheme.defaults.dimensions as Dimensions).spacingXl)
                    // The box aligns its child to the top start. The false argument means the box
                    // does not pass its minimum constraints down to that child.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // The box modifier sizes the box by an aspect ratio of 0.8, so a box 320 dp
                    // wide is 400 dp tall. The negative offset lifts the box by spacingXl, while
                    // the column still reserves its unshifted space.
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        composer.updateRememberedValue(boxHash)
                        composer.apply(boxHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    // The flag picks the box content: true gives a loading indicator centred in a
                    // full-size column, false gives the map. Each choice has its own replace group
                    // with its own key, so switching the flag swaps the content instead of reusing
                    // the other branch's slots.
                    if (flag) {
                        composer.startReplaceGroup(-1223947608)
                        val centerHorizontally = Alignment.CenterHorizontally
                        val loadingPolicy = columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54)
                        val loadingHash = composer.compoundKeyHash
                        val loadingLocals = composer.currentCompositionLocalMap
                        val loadingModifier = composer.materializeModifier(fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(loadingPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(loadingLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != loadingHash) {
                            composer.updateRememberedValue(loadingHash)
                            composer.apply(loadingHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(loadingModifier, setModifier)
                        Loaders.loadingIndicator(null, 0L, composer, 0, 3)
                        // This endNode closes the loading column only; the box is closed after the
                        // replace group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1223582025)
                        // A null MapConfig falls back to a fresh MapConfig(), so the map always
                        // receives a configuration. The map is drawn in MapMode.MapLayers and uses
                        // the actions from the seventh slot.
                        val config = sixth as MapConfig?
                        val mapConfig = config ?: MapConfig()
                        val mode = MapMode.MapLayers
                        MapViews.mapView(first as MapState, mapConfig, mode, seventh as MapActions, null, composer, 384, 16)
                        composer.endReplaceGroup()
                    }
                    // Closes the box while leaving the outer column open, so the panel that
                    // follows becomes the column's second child.
                    composer.endNode()
                    // The panel uses the default style, and its content is the sections built from
                    // items, localizer, tracker and applianceId, held in a remembered composable
                    // lambda.
                    val panelConfig = PanelConfig(DefaultPanelStyle)
                    val tracker = second as Tracker
                    val applianceId = fifth as String
                    val localizer = fourth as Localizer
                    val items = third as List<*>
                    Panels.panel(
                        null,
                        panelConfig,
                        false,
                        rememberComposableLambda(
                            1475421501,
                            true,
                            SectionContent(items, localizer, tracker, applianceId, 20),
                            composer,
                        ),
                        composer,
                        3072,
                        5,
                    )
                    // Closes the outer column opened at the start of this branch.
                    composer.endNode()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the focus manager from the composition locals ties this body to that
                    // local. The tap handler below is rebuilt only when the manager instance
                    // changes.
                    val focusManager = composer.consume(LocalFocusManager)
                    val fillMaxSize = Modifier.fillMaxSize()
                    composer.startReplaceGroup(-699378443)
                    val focusManagerChanged = composer.changedInstance(focusManager)
                    var clearFocus = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, which is the case
                    // on the first composition at this position.
                    if (focusManagerChanged || clearFocus === Composer.Empty) {
                        clearFocus = ClearFocusOnTap(focusManager, null)
                        composer.updateRememberedValue(clearFocus)
                    }
                    val clearFocusBlock = clearFocus as suspend PointerInputScope.() -> Unit
                    composer.endReplaceGroup()
                    // The remembered ClearFocusOnTap block receives pointer input across the whole
                    // full-size column. The Unit key gives the pointer input a key that never
                    // changes.
                    val tapModifier = fillMaxSize.pointerInput(Unit, clearFocusBlock)
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(tapModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    // The form field spans the full width, with spacingL of space below it before
                    // the save button.
                    val fieldModifier = FormModifiers.formField(
                        Modifier.fillMaxWidth(1.0f)
                            .padding(bottom = (AppTheme.defaults.dimensions as Dimensions).spacingL)
                    )
                    val nameState = seventh as MutableState<*>
                    // The current name is read from nameState. A null is passed to the text field
                    // as is, and reading the value subscribes this body to changes in nameState.
                    val value = nameState.value as String?
                    val labelKey = TextKeys.of("Appliance_Name")
                    val localizer = first as Localizer
                    // The label text comes from Translations by key. The localizer slot is not
                    // used for it and only feeds the save action and its change check.
                    val label = Translations.translate(labelKey)
                    val colorRole = ColorRole.OnSurface
                    val inputRule = InputRule.NAMING_24CHARS
                    composer.startReplaceGroup(900565268)
                    var nameChange = composer.rememberedValue()
                    // This handler has no keys. It is created on the first composition only, wraps
                    // the nameState seen at that moment, and is reused after that.
                    if (nameChange === Composer.Empty) {
                        nameChange = StateUpdater(5, nameState)
                        composer.updateRememberedValue(nameChange)
                    }
                    val onNameChange = nameChange as (Any?) -> Unit
                    composer.endReplaceGroup()
                    TextFields.textField(
                        fieldModifier, value, label, null, false, null, false, false, false, null, false, 0, null,
                        false, colorRole, inputRule, null, null, onNameChange, composer, 0, 100884480, 212984,
                    )
                    composer.startReplaceGroup(900572954)
                    // A saving flag that belongs to this composition starts as false and survives
                    // recomposition. It is passed to the button as its saving value and to the
                    // save action, and a change to it redraws the button.
                    var saving = composer.rememberedValue()
                    if (saving === Composer.Empty) {
                        saving = mutableStateOf(false, structuralEqualityPolicy())
                        composer.updateRememberedValue(saving)
                    }
                    val savingState = saving as MutableState<Boolean>
                    composer.endReplaceGroup()
                    val saveLabel = Translations.translate(TextKeys.of("Save_Button"))
                    // The save button is enabled only while flag is false.
                    val enabled = !flag
                    val buttonStyle = ButtonStyle.EMPHASIS
                    val isSaving = savingState.value
                    composer.startReplaceGroup(900583693)
                    val tracker = second as Tracker
                    // The infix or is not short-circuiting, so every changed check runs. That
                    // matters because each check reads and writes its own slot; with ||, an early
                    // true would skip later calls and shift every slot after it.
                    val trackerChanged = composer.changedInstance(tracker)
                    val applianceId = third as String
                    val idChanged = trackerChanged or composer.changed(applianceId)
                    val notifier = fourth as Notifier
                    val notifierChanged = idChanged or composer.changedInstance(notifier)
                    val repository = fifth as ApplianceRepository
                    val repositoryChanged = notifierChanged or composer.changedInstance(repository) or
                        composer.changedInstance(localizer)
                    val router = sixth as Router
                    val dependenciesChanged = repositoryChanged or composer.changedInstance(router)
                    var save = composer.rememberedValue()
                    // The save action is rebuilt on the first composition or when any of tracker,
                    // applianceId, notifier, repository, localizer or router changes. nameState
                    // and savingState are not checked.
                    if (dependenciesChanged || save === Composer.Empty) {
                        save = SaveNameAction(
                            tracker, applianceId, nameState, notifier, savingState, repository, localizer, router, 1
                        )
                        composer.updateRememberedValue(save)
                    }
                    val onSave = save as () -> Unit
                    composer.endReplaceGroup()
                    Buttons.actionButton(
                        null, saveLabel, null, false, buttonStyle, null, isSaving, enabled, onSave, composer, 24576, 45
                    )
                    // Closes the column, whose only children are the text field and the button.
                    composer.endNode()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!flag) {
                    // Reading the snapshot state's value makes this body recompose whenever that
                    // state changes. A null snapshot is passed to applianceScreen unchanged.
                    val snapshot = (seventh as MutableState<*>).value as ApplianceSnapshot?
                    val info = first as CalneTec
                    val name = info.name
                    val tracker = second as Tracker
                    val notifier = third as Notifier
                    val localizer = fourth as Localizer
                    ApplianceScreens.applianceScreen(
                        tracker,
                        snapshot,
                        name,
                        sixth as ApplianceRepository,
                        notifier,
                        localizer,
                        info,
                        fifth as (Any?, Any?) -> Any?,
                        composer,
                        0,
                    )
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    // The outer column has no modifier. It stacks the header row above the slider
                    // row.
                    val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

                    // Header row
                    val centerVertically = Alignment.CenterVertically
                    // The header row centres its children vertically and holds only the weighted
                    // column of texts.
                    val headerPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        composer.updateRememberedValue(headerHash)
                        composer.apply(headerHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)

                    // Title and description column
                    val rowScope = RowScopeInstance
                    // A weight of 1 with fill set to true gives the text column all the width left
                    // in the row.
                    val textsModifier = rowScope.weight(Modifier, 1.0f, true)
                    val textsPolicy = columnMeasurePolicy(top, start, composer, 0)
                    val textsHash = composer.compoundKeyHash
                    val textsLocals = composer.currentCompositionLocalMap
                    val textsMaterialized = composer.materializeModifier(textsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(textsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(textsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textsHash) {
                        composer.updateRememberedValue(textsHash)
                        composer.apply(textsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textsMaterialized, setModifier)
                    composer.startReplaceGroup(-1502733977)
                    val title = first as String
                    // An empty title draws no text, but it still feeds the description's test tag.
                    // For example, an empty title gives the tag "CardControlAdvanced
                    // description_".
                    if (title.length > 0) {
                        Texts.text(
                            null, title, 0, (AppTheme.defaults.typography as TextStyles).title,
                            AppTheme.colors(composer).textPrimary, 0, 0, 0, false, null, false, null, composer, 0, 0,
                            4069,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1502724228)
                    // A null description draws nothing. Otherwise the description sits 4 dp below
                    // the title, and its tag ends with the title, so the title Speed gives
                    // "CardControlAdvanced description_Speed".
                    val description = second as String?
                    if (description != null) {
                        Texts.text(
                            Modifier.padding(top = 4.dp).testTag("CardControlAdvanced description_" + title),
                            description, 0, (AppTheme.defaults.typography as TextStyles).caption,
                            AppTheme.colors(composer).textSecondary, 0, 0, 0, false, null, false, null, composer, 0,
                            0, 4068,
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the text column and the second closes the header
                    // row.
                    composer.endNode()
                    composer.endNode()

                    // Slider row
                    val sliderRowModifier =
                        Modifier.padding(top = (AppTheme.defaults.dimensions as Dimensions).spacingXs)
                    val noSpacing = 0.dp
                    // spacedBy(0.dp) leaves no gap between the slider and the indicator. The only
                    // space between them comes from the indicator's own start padding of spacingM.
                    val sliderRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(noSpacing), centerVertically, composer, 54)
                    val sliderRowHash = composer.compoundKeyHash
                    val sliderRowLocals = composer.currentCompositionLocalMap
                    val sliderRowMaterialized = composer.materializeModifier(sliderRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(sliderRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(sliderRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != sliderRowHash) {
                        composer.updateRememberedValue(sliderRowHash)
                        composer.apply(sliderRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(sliderRowMaterialized, setModifier)
                    val stepState = seventh as MutableState<*>
                    // The slider position comes from the step held in stepState. Reading that
                    // state here makes this body recompose whenever the step changes.
                    val sliderValue = (stepState.value as SliderStep).value
                    // In this type a true flag enables the slider. When flag is false the modifier
                    // is dimmed and the Slider is disabled.
                    val enabled = this.flag
                    val sliderModifier =
                        rowScope.weight(ModifierUtils.dimmed(Modifier, !enabled), 1.0f, true).padding(noSpacing)
                    val steps = sixth as List<*>
                    // The range runs from the first step's value to the last step's, so steps with
                    // values 1, 3 and 5 give the range 1..5. An empty list throws
                    // NoSuchElementException from first().
                    val rangeStart = (steps.first() as SliderStep).value
                    val rangeEnd = (steps.last() as SliderStep).value
                    val valueRange = rangeStart..rangeEnd
                    val thumbColor = AppTheme.colors(composer).primary
                    val activeTrackColor = AppTheme.colors(composer).primary
                    val transparent = Color.Transparent
                    val inactiveTrackColor = AppTheme.colors(composer).outline
                    val inactiveTickBase = AppTheme.colors(composer).disabled
                    // copy(alpha = 0.4f) replaces the alpha instead of scaling it, so the tick is
                    // drawn at 40 percent opacity whatever the alpha of the disabled colour.
                    val inactiveTickColor = inactiveTickBase.copy(alpha = 0.4f)
                    val disabledActiveTrackColor = AppTheme.colors(composer).disabled
                    val disabledActiveTickColor = AppTheme.colors(composer).disabled
                    val disabledInactiveTickBase = AppTheme.colors(composer).disabled
                    val disabledInactiveTickColor = disabledInactiveTickBase.copy(alpha = 0.4f)
                    // Following the parameter order of SliderDefaults.colors, the transparent
                    // colour goes to the active tick and to the disabled thumb. The outline colour
                    // serves as both the inactive track and the disabled inactive track.
                    val sliderColors = SliderDefaults.colors(
                        thumbColor,
                        activeTrackColor,
                        transparent,
                        inactiveTrackColor,
                        inactiveTickColor,
                        transparent,
                        disabledActiveTrackColor,
                        disabledActiveTickColor,
                        AppTheme.colors(composer).outline,
                        disabledInactiveTickColor,
                        composer,
                    )
                    composer.startReplaceGroup(-1809657070)
                    // The change handler receives the steps, the caller's callback and stepState.
                    // It is rebuilt when the steps instance or the callback changes, and the
                    // non-short-circuiting or keeps both slot checks running.
                    val stepsChanged = composer.changedInstance(steps)
                    val onValueChange = third as (Any?) -> Unit
                    val changeInputsChanged = stepsChanged or composer.changed(onValueChange)
                    var change = composer.rememberedValue()
                    if (changeInputsChanged || change === Composer.Empty) {
                        change = SliderChangeHandler(steps, onValueChange, stepState, 4)
                        composer.updateRememberedValue(change)
                    }
                    val onSliderChange = change as (Float) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1809642161)
                    val onValueCommit = fourth as (Any?) -> Unit
                    val commitChanged = composer.changed(onValueCommit)
                    var commit = composer.rememberedValue()
                    if (commitChanged || commit === Composer.Empty) {
                        // The commit handler is keyed only on onValueCommit. It holds the
                        // stepState captured when it was built.
                        commit = ValueCommitHandler(onValueCommit, stepState, 5)
                        composer.updateRememberedValue(commit)
                    }
                    val onSliderCommit = commit as () -> Unit
                    composer.endReplaceGroup()
                    // A steps count of 0 makes the Slider continuous, so any float inside
                    // valueRange reaches onSliderChange. Turning that float into a SliderStep is
                    // left to the handler that holds the step list. The null interaction source
                    // leaves that to the Slider.
                    Slider(
                        sliderValue, onSliderChange, sliderModifier, enabled, valueRange, 0, onSliderCommit,
                        sliderColors, null, composer, 0, 288,
                    )
                    composer.startReplaceGroup(-1809604718)
                    val none = IndicatorType.NONE
                    val indicatorType = fifth as IndicatorType
                    // IndicatorType.NONE hides the indicator. Any other type shows the label of
                    // the current step, with spacingM of start padding.
                    if (indicatorType != none) {
                        Indicators.levelIndicator(
                            Modifier.padding(
                                (AppTheme.defaults.dimensions as Dimensions).spacingM, noSpacing, noSpacing, noSpacing
                            ),
                            (stepState.value as SliderStep).label,
                            indicatorType,
                            composer,
                            0,
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the slider row and the second closes the outer
                    // column.
                    composer.endNode()
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The status is taken from uiState here, and the whole uiState is also passed
                    // separately to careControls.
                    val status = (first as CareUiState).status
                    val settings = second as CareSettings
                    composer.startReplaceGroup(-692632878)
                    val titles = sixth as CareButtonTitles
                    // The bound reference to titles::controlButtonTitle is remembered and rebuilt
                    // only when the titles instance changes, so careControls receives the same
                    // function object across recompositions.
                    val titlesChanged = composer.changedInstance(titles)
                    var titleReference = composer.rememberedValue()
                    if (titlesChanged || titleReference === Composer.Empty) {
                        titleReference = titles::controlButtonTitle
                        composer.updateRememberedValue(titleReference)
                    }
                    val titleFunction = titleReference as KFunction<*>
                    composer.endReplaceGroup()
                    // The cast to a one-argument function depends on controlButtonTitle taking
                    // exactly one argument. Its result is passed on untyped.
                    val buttonTitle = titleFunction as (Any?) -> Any?
                    val onOption = fourth as (Any?) -> Unit
                    // The arguments are read back from their slots: seventh appliance, third
                    // onControl, fourth onOption, fifth onBack. The flag and settings.options go
                    // through unchanged.
                    CareScreens.careControls(
                        seventh as SolroNix,
                        status,
                        this.flag,
                        settings.options,
                        sixth as CareButtonTitles,
                        buttonTitle,
                        third as (Any?) -> Unit,
                        onOption,
                        first as CareUiState,
                        fifth as () -> Unit,
                        composer,
                        0,
                    )
                }
                // Unit is returned whether the controls were drawn or the group was skipped.
                return Unit
            }
        }
    }
}
