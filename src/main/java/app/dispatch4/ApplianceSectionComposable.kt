/*
 * Renders one of two column layouts for a found-appliance screen, picked by mode. Mode 0 shows an
 * optional page indicator above an add button that also has a secondary action. Mode 1 shows a
 * title above a pager whose pages come from PageContentLambda. The instance is called as a
 * composable body with a Composer and a changed bitmask, and it emits its column node by hand:
 * start a reusable node, create or reuse it, then set the measure policy, composition locals, key
 * hash and modifier. The button callbacks are kept in composer slots, so they keep the same
 * identity across recompositions until the objects they capture change.
 */
package app.dispatch4

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.actions2.ActionViewModel
import androidx.compose.ui.platform.testTag
import common.PagerComponents
import components.ActionButtons
import content.PageContentLambda
import core.OverloadMarker
import texts.Texts
import edges.Side
import extensions.ModifierExtensions
import app.setup.ButtonStyle
import app.setup.SecondApplianceFound
import presenters.AppliancePresenter
import tokens.AppSpacing
import texts.TitleTexts
import theme.AppTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ApplianceSectionComposable private constructor(
    val mode: Int,
    val uiState: SecondApplianceFound,
    val items: PagerState,
    val callbacks: ActionViewModel,
    val presenter: AppliancePresenter,
) : (Any?, Any?) -> Any? {
    // The marker parameter only tells the two constructors apart.
    constructor(
        marker: OverloadMarker,
        uiState: SecondApplianceFound,
        items: PagerState,
        callbacks: ActionViewModel,
        presenter: AppliancePresenter,
    ) : this(1, uiState, items, callbacks, presenter)

    /**
     * Passing items first selects mode 0, the indicator-and-button layout; the marker-first
     * constructor selects mode 1, the title-and-pager layout.
     */
    constructor(
        items: PagerState,
        marker: OverloadMarker,
        uiState: SecondApplianceFound,
        callbacks: ActionViewModel,
        presenter: AppliancePresenter,
    ) : this(0, uiState, items, callbacks, presenter)

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val modifier = Modifier
        // When the low two bits of changed equal 2 and the composer reports skipping, the previous
        // output is reused and nothing is emitted or updated.
        if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Mode 0: page indicator and add button; mode 1: title and pager.
        if (mode == 0) {
            val defaultArrangement = Arrangement.Start
            // Children are spaced by the theme's item spacing and centred horizontally.
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Dp((AppTheme.spacing as AppSpacing).itemSpacing())), Alignment.CenterHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // A node is created only while inserting for the first time; on later recompositions
            // the existing node is reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on first insertion or when it differs from
            // the remembered value, which avoids an update on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The replace group wraps the conditional indicator, so the slots that follow stay
            // aligned whether or not the indicator is emitted.
            composer.startReplaceGroup(-236592780)
            // The indicator appears only when there is more than one page; with a single page this
            // group stays empty.
            if (items.pageCount > 1) {
                PagerComponents.indicator(
                    items,
                    ModifierExtensions.edgePadding(modifier, listOf(*arrayOf(Side.START, Side.END))),
                    0.0f,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    28
                )
            }
            composer.endReplaceGroup()
            val buttonModifier = modifier.testTag("New appliance found add button")
            val label = Texts.resolve(uiState.addButtonLabel)
            val secondaryLabelKey = uiState.secondaryLabel
            // Uses the secondary label key when it is present and otherwise falls back to
            // fallbackSecondaryLabel.
            val secondaryLabel = if (secondaryLabelKey != null) Texts.resolve(secondaryLabelKey) else Texts.resolve(uiState.fallbackSecondaryLabel)
            val style = ButtonStyle.TEXT
            val enabled = !uiState.isLoading
            composer.startReplaceGroup(-236571014)
            // The secondary callback captures only callbacks and presenter, so a new uiState on
            // its own keeps the remembered instance.
            val secondaryChanged = composer.changedInstance(callbacks) or composer.changedInstance(presenter)
            var secondaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, so the first composition
            // always builds the thunk.
            if (secondaryChanged || secondaryAction == empty) {
                secondaryAction = ActionPresenterThunk(callbacks, presenter, 2)
                composer.updateRememberedValue(secondaryAction)
            }
            val onSecondary = secondaryAction as () -> Any?
            composer.endReplaceGroup()
            composer.startReplaceGroup(-236539437)
            // The add callback also captures uiState, so any new uiState instance rebuilds it.
            val addChanged = composer.changedInstance(uiState) or composer.changedInstance(callbacks) or composer.changedInstance(presenter)
            var addAction = composer.rememberedValue()
            if (addChanged || addAction == empty) {
                addAction = ApplianceActionThunk(uiState, callbacks, presenter, 1)
                composer.updateRememberedValue(addAction)
            }
            val onAdd = addAction as () -> Any?
            composer.endReplaceGroup()
            // isLoading sets the button's loading flag and also disables it through enabled.
            ActionButtons.button(
                buttonModifier,
                label,
                null,
                false,
                uiState.isLoading,
                null,
                onSecondary,
                secondaryLabel,
                style,
                enabled,
                onAdd,
                false,
                composer,
                100663302,
                48,
                44
            )
            // Closes the column node started above; every startReusableNode needs this matching
            // call.
            composer.endNode()
        } else {
            // Mode 1 fills the available space, and SpaceBetween pushes the title and the pager to
            // opposite ends.
            val fill = Modifier.fillMaxSize()
            val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.SpaceBetween, Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fill)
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
            TitleTexts.title(
                null,
                Texts.resolve(uiState.title),
                null,
                0,
                null,
                composer,
                0,
                29
            )
            val pagerModifier = ModifierExtensions.edgePadding(modifier, listOf(*arrayOf(Side.START, Side.END)))
            // The page content is wrapped in a tracked composable lambda, so pages can recompose
            // from uiState, callbacks and presenter.
            val content = composableLambda(composer, 893_492_777, true, PageContentLambda(uiState, callbacks, presenter, 11))
            PagerComponents.pager(items, pagerModifier, null, 0.0f, content, composer, 24576, 12)
            // Matching end for the mode 1 column node.
            composer.endNode()
        }
        return Unit
    }
}
