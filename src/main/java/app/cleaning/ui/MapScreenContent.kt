/*
 * Renders the map screen as a full-width column. It shows an app bar, then a header with either a
 * loading view or tabs and a pager when maps are available, then an actions section and the map
 * list, and finally an optional separator and footer. Callbacks handed to child sections are kept
 * in composer slots and rebuilt only when the instances they capture change. The two mutable
 * states drive page selection in the app bar and the selected page in the pager. Every group and
 * node opened in invoke is closed on the same path, which keeps the slot layout the same across
 * recompositions.
 */
package app.cleaning.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import callbacks.PageStateCallback
import components.LoadingViews
import components.MapScreenSections
import components.Separators
import design.DesignTokens
import dialog.DialogController
import tokens.Dimensions
import dispatch.ActionDispatcher
import external.LinkHandler
import flags.FeatureFlags
import handlers.DispatchCallback
import util.LocaleSettings
import logic.CapabilityChecker
import logic.RobotStateRules
import maplinks.MapLinkCallback
import mapstate.MapCollection
import mapstate.MapSelection
import mapviews.MapList
import model.ConnectivityState
import wellbeing.EnableState as InteractionState
import model.RobotState
import screens.MapScreenState
import session.SessionState
import spacing.SeparatorSize
import theme.SurfaceTone
import widgets.AppBars

/**
 * invoke expects the Composer as its first argument and the changed flags as a Number in its
 * second. Any other types throw a ClassCastException at the casts.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class MapScreenContent(
    val navigator: androidx.navigation.NavController,
    val mapInteractor: RobotStateRules,
    val mapData: RobotState,
    val actionHandler: ActionDispatcher,
    val uiConfig: MapScreenState,
    val eventSink: MapSelection,
    val layoutConfig: MapCollection,
    val scaffoldState: SessionState,
    val dialogState: DialogController,
    val validator: CapabilityChecker,
    val onRetry: () -> Any?,
    val settings: LocaleSettings,
    val stringResolver: LinkHandler,
    val showButton: Boolean,
    val countState: FeatureFlags,
    val pageState: androidx.compose.runtime.MutableState<Int>,
    val themeSource: androidx.compose.runtime.MutableState<Int>
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        // When the caller reports unchanged inputs and the composer may skip, the whole column is
        // skipped and the output from the previous composition is kept.
        if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            val baseModifier = androidx.compose.ui.Modifier
            // The outer column takes the full width and only as much height as its children need,
            // aligned to the top.
            val columnModifier = baseModifier.fillMaxWidth(1.0f).wrapContentHeight(androidx.compose.ui.Alignment.Top)
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(columnModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // A node is created on first insertion and reused on later compositions, then its
            // measure policy, composition locals and modifier are set.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered in a slot, so it is pushed to the node only on insert or
            // when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materializedModifier, setModifier)

            composer.startReplaceGroup(46222271)
            var pageSlot = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The page callback is built only when the slot is empty, so the first pageState
            // instance stays captured for as long as this group remains in the composition.
            if (pageSlot === empty) {
                pageSlot = PageStateCallback(9, pageState)
                composer.updateRememberedValue(pageSlot)
            }
            val onPageSelected = pageSlot as (Any?) -> Any?
            composer.endReplaceGroup()
            val appBarNavigator = navigator
            AppBars.mapAppBar(null, appBarNavigator, onPageSelected, composer, 384, 1)

            composer.startReplaceGroup(46225608)
            val robot = mapData
            val interactor = mapInteractor
            val connectivity = robot.connectivity
            val mapEntries = robot.mapEntries
            // When this is false the header, loading view, tabs and pager are all left out, but
            // the actions, the map list and the footer still render below.
            val mapsAvailable = RobotStateRules.isMapAvailable(connectivity, mapEntries)
            val dispatcher = actionHandler
            val screenState = uiConfig
            if (mapsAvailable) {
                // While the robot is still processing its map only a loading view is shown.
                if (RobotStateRules.isProcessing(robot.mapProcessing)) {
                    // The two branches use different group keys, so switching between loading and
                    // loaded replaces the subtree instead of reusing its slots.
                    composer.startReplaceGroup(1433102691)
                    MapScreenSections.header(dispatcher, robot, composer, 0)
                    // The loader column is padded horizontally by the design token screen padding.
                    // The cast throws if the current tokens hold another dimensions type.
                    val loaderModifier = baseModifier.padding(
                        horizontal = Dp((DesignTokens.current.dimensions as Dimensions).screenPadding())
                    )
                    val loaderPolicy = adapters.ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val loaderKeyHash = composer.compoundKeyHash
                    val loaderLocalMap = composer.currentCompositionLocalMap
                    val loaderModifierMaterialized = composer.materialize(loaderModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(loaderPolicy, setMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(loaderLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != loaderKeyHash) {
                        composer.updateRememberedValue(loaderKeyHash)
                        composer.apply(loaderKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(loaderModifierMaterialized, setModifier)
                    val loading = screenState.isLoading
                    LoadingViews.mapLoading(0, robot.processingProgress, composer, loading)
                    // Closes the loader column opened above, before its branch group ends.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1433489292)
                    MapScreenSections.header(dispatcher, robot, composer, 0)
                    MapScreenSections.tabs(robot, composer, 0)
                    composer.startReplaceGroup(46249917)
                    var selectionSlot = composer.rememberedValue()
                    val selectionState = themeSource
                    // Like the page callback, the selection callback is built once per slot and
                    // keeps the first themeSource instance.
                    if (selectionSlot === empty) {
                        selectionSlot = PageStateCallback(10, selectionState)
                        composer.updateRememberedValue(selectionSlot)
                    }
                    val onSelected = selectionSlot as (Any?) -> Any?
                    composer.endReplaceGroup()
                    // Reading selectionState.value during composition makes this scope recompose
                    // whenever the selected page state changes.
                    MapScreenSections.pager(robot, screenState, onSelected, selectionState.value, composer, 384)
                    composer.endReplaceGroup()
                }
            }
            // Closes the group opened before the availability check, whichever branch ran.
            composer.endReplaceGroup()

            val session = scaffoldState
            val sessionSettings = session.settings
            val selection = eventSink
            val collection = layoutConfig
            MapScreenSections.actions(
                robot,
                dispatcher,
                selection,
                collection,
                interactor,
                sessionSettings.direction,
                dialogState,
                composer,
                0
            )
            val maps = collection.maps
            // The list is padded at the start by screen padding and at the top and end by item
            // spacing. The bottom keeps no padding.
            val listModifier = baseModifier.padding(
                start = Dp((DesignTokens.current.dimensions as Dimensions).screenPadding()),
                top = Dp((DesignTokens.current.dimensions as Dimensions).itemSpacing()),
                end = Dp((DesignTokens.current.dimensions as Dimensions).itemSpacing())
            )
            val selectedIndex = screenState.selectedIndex
            // Interaction is on only when the rules return exactly Enabled.
            val interactionEnabled =
                RobotStateRules.mapInteraction(connectivity, mapEntries) == InteractionState.Enabled
            // For example, a supported robot whose connectivity is Unavailable still gets
            // actionsDisabled set to true.
            val actionsDisabled =
                !validator.isSupported(robot, false) || connectivity == ConnectivityState.Unavailable
            val controlState = RobotStateRules.controlState(robot)
            val tone = SurfaceTone.OnBackground

            composer.startReplaceGroup(46284390)
            val dispatcherChanged = composer.changedInstance(dispatcher)
            var dispatchSlot = composer.rememberedValue()
            // The dispatch callback is rebuilt whenever a different dispatcher instance is passed
            // in.
            if (dispatcherChanged || dispatchSlot === empty) {
                dispatchSlot = DispatchCallback(dispatcher, 9)
                composer.updateRememberedValue(dispatchSlot)
            }
            val onDispatch = dispatchSlot as (Any?) -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(46302178)
            val localeSettings = settings
            val localeChanged = composer.changedInstance(localeSettings)
            val links = stringResolver
            // Non-short-circuit or makes every changedInstance call run. Each call reads and
            // updates its own slot, so skipping one would shift the slots that follow.
            val linkInputsChanged = localeChanged or composer.changedInstance(links) or composer.changedInstance(dispatcher) or composer.changedInstance(maps)
            var linkSlot = composer.rememberedValue()
            if (linkInputsChanged || linkSlot === empty) {
                linkSlot = MapLinkCallback(localeSettings, links, dispatcher, maps)
                composer.updateRememberedValue(linkSlot)
            }
            val onLink = linkSlot as (Any?, Any?) -> Any?
            composer.endReplaceGroup()

            composer.startReplaceGroup(46318041)
            val menuInputsChanged =
                composer.changedInstance(localeSettings) or composer.changedInstance(links) or composer.changedInstance(dispatcher) or composer.changedInstance(maps)
            var menuSlot = composer.rememberedValue()
            // The menu callback captures the same four inputs as the link callback and is rebuilt
            // on the same changes.
            if (menuInputsChanged || menuSlot === empty) {
                menuSlot = MapMenuCallback(localeSettings, links, dispatcher, maps)
                composer.updateRememberedValue(menuSlot)
            }
            val onMenu = menuSlot as (Any?, Any?, Any?, Any?) -> Any?

            val firstItemInputsChanged = run { composer.endReplaceGroup(); composer.startReplaceGroup(46336345); composer.changedInstance(dispatcher) } or composer.changedInstance(maps)
            var firstItemSlot = composer.rememberedValue()
            if (firstItemInputsChanged || firstItemSlot === empty) {
                // The two item callbacks differ only in the index they capture, 0 here and 1
                // below.
                firstItemSlot = MapItemCallback(dispatcher, maps, 0)
                composer.updateRememberedValue(firstItemSlot)
            }
            val onFirstItemAction = firstItemSlot as (Any?, Any?, Any?, Any?) -> Any?

            val secondItemInputsChanged = run { composer.endReplaceGroup(); composer.startReplaceGroup(46346483); composer.changedInstance(dispatcher) } or composer.changedInstance(maps)
            var secondItemSlot = composer.rememberedValue()
            if (secondItemInputsChanged || secondItemSlot === empty) {
                secondItemSlot = MapItemCallback(dispatcher, maps, 1)
                composer.updateRememberedValue(secondItemSlot)
            }
            val onSecondItemAction = secondItemSlot as (Any?, Any?, Any?, Any?) -> Any?
            composer.endReplaceGroup()

            MapList.mapList(
                listModifier,
                robot,
                robot.activeMap,
                selectedIndex,
                interactionEnabled,
                true,
                actionsDisabled,
                tone,
                controlState,
                onRetry,
                onDispatch,
                onLink,
                onMenu,
                onFirstItemAction,
                onSecondItemAction,
                composer,
                12779520,
                0,
                0
            )

            composer.startReplaceGroup(46358389)
            // The separator and footer appear only when showButton is true. The group around them
            // keeps the slot layout stable in both cases.
            if (showButton) {
                Separators.separator(
                    baseModifier.padding(
                        top = Dp((DesignTokens.current.dimensions as Dimensions).sectionSpacing()),
                        bottom = Dp((DesignTokens.current.dimensions as Dimensions).bottomSpacing())
                    ),
                    null,
                    SeparatorSize.Large,
                    0L,
                    composer,
                    384,
                    10
                )
                // When forceActions is set, the footer gets true for both flags, whatever the
                // read-only state and session lock say.
                val forced = countState.forceActions
                MapScreenSections.footer(
                    dispatcher,
                    robot,
                    forced || screenState.isReadOnly,
                    forced || session.isLocked,
                    appBarNavigator,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            // Closes the outer column node opened at the top of the non-skipped path.
            composer.endNode()
        }
        return Unit
    }
}
