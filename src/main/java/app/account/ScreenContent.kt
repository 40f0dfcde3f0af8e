/*
 * Renders one of two composable bodies, chosen by kind, when invoked with a Composer and its
 * change flags. Kind 0 builds a column and fills it with the DebugMenu header, options and footer,
 * passing the provider lambdas through unchanged. Kind 1 builds a padded column for address
 * search: a text input followed by three animated sections for an address header, the suggestion
 * list and a footer. Both branches skip when the flags allow and emit their layout node by hand
 * through startReusableNode, Updater calls and endNode, keeping that start and end paired. The
 * MutableStates given to kind 1 are read during composition and passed on to its remembered
 * callbacks and child content.
 */
package app.account

import androidx.compose.ui.focus.onFocusChanged

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.address.AddressResult
import app.address.format.AddressFormatter
import app.address.ui.SectionContent
import app.config6.AppConfig
import app.resources.AppResources
import app.core.ScreenModel
import core.TextResolver
import app.debug.DebugMenu
import app.environment.Environment
import app.environment.ServerRegion
import app.map2.OnFocusChangedCallback
import app.map2.OnQueryChangedCallback
import app.map2.SuggestionsContent
import androidx.navigation.NavController as Navigator
import app.care.debugmenu.AppState
import app.api.Keys as AppStrings
import theme.AppTheme
import app.theme.tokens.Spacing
import app.ui.input.TextInput

/**
 * Opts into the internal and experimental Compose APIs used to build layout nodes by hand in
 * invoke.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenContent : (Any?, Any?) -> Unit {
    /**
     * Set to 0 by the AppConfig constructor and to 1 by the other constructor; invoke treats every
     * non-zero value as the address-search body.
     */
    @JvmField val kind: Int
    /**
     * Holds the AppConfig for kind 0 and the query MutableState for kind 1.
     */
    @JvmField val source: Any?
    @JvmField val eventSink: ActionViewModel
    @JvmField val resources: AppResources
    /**
     * For kind 0, this field and most later ones hold Function0 providers that are passed through
     * to DebugMenu. For kind 1 they hold the concrete states, list, formatter, focus manager and
     * navigator that invoke casts them to.
     */
    @JvmField val model: Any?
    @JvmField val items: Any?
    @JvmField val addressState: Any?
    @JvmField val resultState: Any?
    @JvmField val formatter: Any?
    @JvmField val nameState: Any?
    @JvmField val typeState: Any?
    @JvmField val focusHandle: Any?
    @JvmField val selectedIndex: Any?
    @JvmField val searchActive: MutableState<*>
    @JvmField val errorState: Any?
    @JvmField val navigator: Any?

    constructor(
        config: AppConfig,
        eventSink: ActionViewModel,
        resources: AppResources,
        model: ScreenModel,
        items: Function0<*>,
        addressState: Function0<*>,
        resultState: Function0<*>,
        formatter: Function0<*>,
        nameState: Function0<*>,
        typeState: Function0<*>,
        focusHandle: Function0<*>,
        selectedIndex: Function0<*>,
        searchActive: MutableState<*>,
        errorState: Function0<*>,
        navigator: Function0<*>,
        extraAction: Function0<*>,
    ) {
        this.kind = 0
        this.source = config
        this.eventSink = eventSink
        this.resources = resources
        this.model = model
        this.items = items
        this.addressState = addressState
        this.resultState = resultState
        this.formatter = formatter
        this.nameState = nameState
        this.typeState = typeState
        this.focusHandle = focusHandle
        this.selectedIndex = selectedIndex
        this.searchActive = searchActive
        this.errorState = errorState
        this.navigator = navigator
    }

    constructor(
        searchActive: MutableState<*>,
        query: MutableState<*>,
        eventSink: ActionViewModel,
        model: MutableState<*>,
        resources: AppResources,
        items: List<*>,
        addressState: MutableState<*>,
        resultState: MutableState<*>,
        formatter: AddressFormatter,
        nameState: MutableState<*>,
        typeState: MutableState<*>,
        focusHandle: androidx.compose.ui.focus.FocusManager,
        selectedIndex: androidx.compose.runtime.MutableFloatState,
        errorState: MutableState<*>,
        navigator: Navigator,
    ) {
        this.kind = 1
        this.searchActive = searchActive
        this.source = query
        this.eventSink = eventSink
        this.model = model
        this.resources = resources
        this.items = items
        this.addressState = addressState
        this.resultState = resultState
        this.formatter = formatter
        this.nameState = nameState
        this.typeState = typeState
        this.focusHandle = focusHandle
        this.selectedIndex = selectedIndex
        this.errorState = errorState
        this.navigator = navigator
    }

    override fun invoke(composerArg: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // When the low two bits of the change flags equal 2 and the composer may skip, the
                // group is skipped and the previously emitted UI is kept.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val config = source as AppConfig
                    val environment = config.server.environment
                    // Only the three listed environments render the menu; any other environment
                    // throws NoWhenBranchMatchedException.
                    when (environment) {
                        Environment.BackendDevs,
                        Environment.TestRegression,
                        Environment.Production,
                        -> {
                            val server = config.server
                            val serverKey = server.serverKey()
                            ServerRegion.fromKey(serverKey).name
                            val viewModel = eventSink
                            val activeDevice = (viewModel.store.current() as AppState).deviceState.active.device
                            if (activeDevice != null) {
                                activeDevice.type?.name
                            }
                            val alignment = Alignment.Start
                            val modifier = Modifier
                            // Column layout node setup
                            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                            // The key hash, composition locals and materialized modifier are
                            // captured before the node is started and applied to it just after.
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(modifier)
                            val factory = ComposeUiNode.Constructor
                            // Opens the node that the DebugMenu calls emit their children into; it
                            // stays open until endNode closes it.
                            composer.startReusableNode()
                            // A new node is created only on first insertion. On recomposition the
                            // existing node is reused and only updated.
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            // The key hash is pushed to the node only on insertion or when it
                            // differs from the remembered hash, so an unchanged hash costs no
                            // update.
                            if (composer.inserting || composer.rememberedValue() != keyHash) {
                                composer.updateRememberedValue(keyHash)
                                composer.apply(keyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                            val res = resources
                            val screenModel = model as ScreenModel
                            // Header, options and footer run in this order, so they appear top to
                            // bottom in the column.
                            DebugMenu.header(
                                res,
                                viewModel,
                                screenModel,
                                items as Function0<*>,
                                addressState as Function0<*>,
                                resultState as Function0<*>,
                                formatter as Function0<*>,
                                nameState as Function0<*>,
                                typeState as Function0<*>,
                                composer,
                                0
                            )
                            DebugMenu.options(
                                screenModel,
                                res,
                                focusHandle as Function0<*>,
                                selectedIndex as Function0<*>,
                                searchActive,
                                composer,
                                24576
                            )
                            DebugMenu.footer(
                                screenModel,
                                res,
                                viewModel,
                                errorState as Function0<*>,
                                navigator as Function0<*>,
                                composer,
                                0
                            )
                            composer.startReplaceGroup(-995322932)
                            composer.endReplaceGroup()
                            // Closes the node opened by startReusableNode above.
                            composer.endNode()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            else -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The outer column gets large top padding and extra-large bottom padding from
                    // the theme spacing, converted to Dp.
                    val columnModifier = modifier
                        .padding(top = Dp((AppTheme.spacing as Spacing).large()))
                        .padding(bottom = Dp((AppTheme.spacing as Spacing).extraLarge()))
                    // Column layout node setup
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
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
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val columnScope = ColumnScopeInstance
                    // Built from the bare Modifier rather than the column's modifier, so the text
                    // field carries only its own medium start, end and bottom padding.
                    val fieldModifier = modifier
                        .padding(start = Dp((AppTheme.spacing as Spacing).medium()))
                        .padding(end = Dp((AppTheme.spacing as Spacing).medium()))
                        .padding(bottom = Dp((AppTheme.spacing as Spacing).medium()))
                    // The replace group keeps the remembered focus callback in its own slot, so it
                    // is found again on recomposition.
                    composer.startReplaceGroup(1442800746)
                    val active = searchActive
                    val query = source as MutableState<*>
                    val viewModel = eventSink
                    val modelState = model as MutableState<*>
                    // The non-short-circuit or is needed here. Every changed call must run on each
                    // composition to record its current key, and || would skip the later calls
                    // once an earlier key differed.
                    val focusKeysChanged = composer.changed(active) or composer.changed(query) or
                        composer.changedInstance(viewModel) or composer.changed(modelState)
                    // Holds the cached callback, or Composer.Empty on the first composition.
                    var onFocusChanged = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    val address = addressState as MutableState<*>
                    val result = resultState as MutableState<*>
                    // The callback is rebuilt when any key has changed or when nothing is cached
                    // yet.
                    if (focusKeysChanged || onFocusChanged == empty) {
                        onFocusChanged = OnFocusChangedCallback(viewModel, active as MutableState<Boolean>, query as MutableState<String>, modelState as MutableState<String>, address as MutableState<Boolean>, result as MutableState<geojson.GeoFeature?>, 0)
                        composer.updateRememberedValue(onFocusChanged)
                    }
                    composer.endReplaceGroup()
                    // The focus listener is added after the paddings, on the same modifier that is
                    // passed to the text input.
                    val focusModifier = fieldModifier.onFocusChanged(onFocusChanged as (androidx.compose.ui.focus.FocusState) -> Unit)
                    val queryText = query.value as String
                    val addressResult = result.value as AddressResult?
                    val res = resources
                    // Uses the current address result's header when there is one. It falls back to
                    // the resolved TypeAddress_Header string when there is no result or the result
                    // has no header.
                    val header = addressResult?.details?.header
                        ?: TextResolver.resolve(AppStrings.get("TypeAddress_Header"))
                    composer.startReplaceGroup(1442855350)
                    // The query callback is keyed on model, query and view model only, and is
                    // cached the same way as the focus callback above.
                    val queryKeysChanged = composer.changed(modelState) or composer.changed(query) or composer.changedInstance(viewModel)
                    var onQueryChanged = composer.rememberedValue()
                    if (queryKeysChanged || onQueryChanged == empty) {
                        onQueryChanged = OnQueryChangedCallback(viewModel, address as MutableState<Boolean>, modelState as MutableState<String>, query as MutableState<String>, 0)
                        composer.updateRememberedValue(onQueryChanged)
                    }
                    composer.endReplaceGroup()
                    val searchState: State<*> = active
                    // The input shows the current query text and sends edits to the remembered
                    // query callback. Reading query.value here makes this body recompose when the
                    // query changes.
                    TextInput.textInput(
                        focusModifier,
                        queryText,
                        onQueryChanged as Function1<*, *>,
                        header,
                        1,
                        null,
                        null,
                        null,
                        composer,
                        24576,
                        224
                    )
                    // Weight 1 lets the address header section take the column's remaining height.
                    val weightedModifier = with(ColumnScopeInstance) { modifier.weight(1.0f) }
                    // Header and footer are shown only while search is inactive. For example, with
                    // searchActive true both are hidden, and only the suggestions section may stay
                    // visible.
                    val showHeader = !(searchState.value as Boolean)
                    val addressFormatter = formatter as AddressFormatter
                    val name = nameState as MutableState<*>
                    val type = typeState as MutableState<*>
                    // The content is wrapped by rememberComposableLambda under a fixed key.
                    // SectionContent receives the formatter together with the name, type and
                    // result states.
                    ComposeBridge.AnimatedVisibility(
                        columnScope, showHeader, weightedModifier, null, null, null,
                        ComposeBridge.rememberComposableLambda(-379674166, true, SectionContent(addressFormatter, name, type, result), composer, 54) as Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit>,
                        composer, 1572870, 28
                    )
                    val suggestions = items as List<*>
                    // Suggestions are shown only while the list is non-empty. The list is the one
                    // passed to the constructor, so new suggestions arrive only with a new
                    // instance.
                    val hasSuggestions = suggestions.isNotEmpty()
                    val error = errorState as MutableState<*>
                    val focus = focusHandle as androidx.compose.ui.focus.FocusManager
                    val index = selectedIndex as androidx.compose.runtime.MutableFloatState
                    ComposeBridge.AnimatedVisibility(
                        columnScope, hasSuggestions, null, null, null, null,
                        ComposeBridge.rememberComposableLambda(
                            315321089, true,
                            SuggestionsContent(suggestions, query, focus, viewModel, address, result, index, error),
                            composer, 54
                        ) as Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit>,
                        composer, 1572870, 30
                    )
                    val showFooter = !(searchState.value as Boolean)
                    val nav = navigator as Navigator
                    ComposeBridge.AnimatedVisibility(
                        columnScope, showFooter, null, null, null, null,
                        ComposeBridge.rememberComposableLambda(491649346, true, SectionContent(res, viewModel, nav, address, result, 4), composer, 54) as Function3<androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int, Unit>,
                        composer, 1572870, 30
                    )
                    // Closes the column node started above; every child emitted since
                    // startReusableNode belongs to it.
                    composer.endNode()
                }
            }
        }
    }
}
