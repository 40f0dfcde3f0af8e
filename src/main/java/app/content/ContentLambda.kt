/*
 * Builds the body of an empty-state card as a composable lambda that takes a Composer and a
 * changed-flags value, and kind chooses one of two layouts. Both layouts emit column nodes by
 * hand. Each node is started as reusable, then created or reused, then given its measure policy,
 * composition locals, key hash and modifier before its children are emitted and endNode closes it.
 * The EmptyCard state drives the content: showProgress replaces everything with a progress
 * indicator, and in layout 0 a non-null onClose adds a close button and switches the header
 * paddings. Every start call must stay paired with its end call, in order.
 */
package app.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.di.lambdas.EmptyCard
import tokens.AppSpacing
import theme.AppTheme
import app.icons.AppIcons
import app.ui.semantics.SemanticsBlock2 as SemanticsBlock
import app.content.ContentLambdaCalls.ComposeScreens2
import app.content.ContentLambdaCalls.CleaningComposeKt
import app.ui11.DividerComposable
import app.content.ContentLambdaCalls.EmptyCardComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds the EmptyCard and a layout selector. A kind of 0 gives the header-style layout with an
 * optional close button. Any other value gives the padded, evenly spaced card layout.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ContentLambda(
    @JvmField val state: EmptyCard,
    @JvmField val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val state = this.state
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Skips the whole body when the low two bits of changedArg equal 2 and the
                // composer reports that it may skip. For example, changedArg 2 gives 2 and 3 = 2,
                // so a skipping composer jumps to the group end and the existing nodes keep their
                // content. A value of 0 or 1 always composes the body.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column: optional close button above the card content
                    val arrangement = Arrangement.Center
                    val alignment = Alignment.CenterHorizontally
                    // The outer column centers its children on both axes and uses a plain Modifier
                    // with no padding.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    // materialize resolves the modifier against this composer, giving the form
                    // that SetModifier stores on the node.
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // createNode runs only while the composer is inserting new content. On
                    // recomposition, useNode moves onto the node that already sits at this
                    // position, so the setters below update it in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes a value into the node only on insert or when it differs
                    // from the value remembered for that slot. Unchanged policies and locals
                    // therefore cause no node update.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same rule written out by hand: it is applied on
                    // insert or when the remembered hash differs, then remembered so the next pass
                    // compares against it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val onClose = state.onClose
                    // The replace group around the optional close button keeps later slot
                    // positions stable whether onClose is null or not. Toggling it therefore does
                    // not shift the remembered values of the nodes that follow.
                    composer.startReplaceGroup(-693276067)
                    if (onClose != null) {
                        val icons = AppIcons
                        val tint = AppTheme.colors(composer).iconTint()
                        val end = Alignment.End
                        // The button is aligned to the column's end edge, tinted with the theme's
                        // iconTint and given onClose. The remaining arguments are passed through
                        // as they stand.
                        ComposeScreens2.iconButton(HorizontalAlignElement(end), 2131165787, false, tint, false, onClose, composer, 0, 20)
                    }
                    composer.endReplaceGroup()
                    val onCloseForPadding = state.onClose
                    // Each padding switches to a WithClose value whenever a close button is shown.
                    // Horizontal uses headerPaddingHorizontal or headerPaddingHorizontalWithClose.
                    // Top uses headerPaddingVertical or headerPaddingTopWithClose. Bottom uses
                    // headerPaddingVertical or headerPaddingBottomWithClose. The first padding
                    // sets vertical to 0, so only the second one supplies top and bottom. The
                    // casts to AppSpacing throw if the theme's dimensions are of another type.
                    val paddedModifier = modifier.padding(horizontal = Dp(if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingHorizontal()
                            else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingHorizontalWithClose()), vertical = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingVertical()
                        else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingTopWithClose()), end = Dp(0.0f), bottom = Dp(if (onCloseForPadding == null) (AppTheme.tokens.dimensions as AppSpacing).headerPaddingVertical()
                        else (AppTheme.tokens.dimensions as AppSpacing).headerPaddingBottomWithClose()))
                    // The inner column stacks its content from the top while keeping horizontal
                    // centering. It reuses the constructor and setters taken for the outer node.
                    val innerMeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materialize(paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(innerMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        composer.updateRememberedValue(innerKeyHash)
                        composer.apply(innerKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                    // With showProgress set, only a progress indicator with its width set to
                    // progressSize is shown, and the header, title, description and action are not
                    // composed at all. The two branches use different replace-group keys, so
                    // switching between them discards the other branch's slots.
                    if (state.showProgress) {
                        composer.startReplaceGroup(38316963)
                        DividerComposable.ProgressIndicator(
                            modifier.width(Dp((AppTheme.tokens.dimensions as AppSpacing).progressSize())),
                            0L, composer, 0, 2
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(38473513)
                        // The four parts are emitted in this order, which is the order they appear
                        // top to bottom in the inner column.
                        EmptyCardComposables.Header(state, composer, 0)
                        EmptyCardComposables.Title(state, composer, 0)
                        EmptyCardComposables.Description(state, composer, 0)
                        EmptyCardComposables.Action(state, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // The first endNode closes the inner column and the second closes the outer
                    // one. Dropping or reordering either would leave the composer's node stack
                    // unbalanced.
                    composer.endNode()
                    composer.endNode()
                }
            }

            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer node's modifier is the one n returns when given the card's
                    // cardPadding and cardPaddingVertical values.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        modifier,
                        (AppTheme.tokens.dimensions as AppSpacing).cardPadding(),
                        (AppTheme.tokens.dimensions as AppSpacing).cardPaddingVertical()
                    )
                    val alignment = Alignment.CenterHorizontally
                    val horizontalStart = Arrangement.Start
                    // Children are centered horizontally and separated by itemSpacing through
                    // spacedBy, so no spacer nodes are needed between them.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Dp((AppTheme.tokens.dimensions as AppSpacing).itemSpacing())), alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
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
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    if (state.showProgress) {
                        composer.startReplaceGroup(-700927585)
                        // Unlike layout 0, the indicator here gets no modifier, so its width is
                        // not set from progressSize.
                        DividerComposable.ProgressIndicator(null, 0L, composer, 0, 3)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-700860315)
                        CleaningComposeKt.Header(state, composer, 0)
                        composer.startReplaceGroup(-1823719081)
                        // The semantics block is remembered in its own replace group. It is built
                        // once, while the slot still holds Composer.Empty, and the same instance
                        // is returned on later passes, so the semantics modifier below stays equal
                        // across recompositions.
                        var block = composer.rememberedValue()
                        if (block == Composer.Empty) {
                            block = SemanticsBlock(25)
                            composer.updateRememberedValue(block)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val semanticsBlock = block as (SemanticsPropertyReceiver) -> Unit
                        composer.endReplaceGroup()
                        // mergeDescendants set to true folds Title and Description into one
                        // accessibility node, and the testTag lets tests find that merged node by
                        // the name EmptyCardTitleAndDescription.
                        val guideModifier = modifier.semantics(true, semanticsBlock).testTag("EmptyCardTitleAndDescription")
                        val innerMeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.spacedBy(Dp((AppTheme.tokens.dimensions as AppSpacing).itemSpacing())), alignment, composer, 48)
                        val innerKeyHash = composer.compoundKeyHash
                        val innerLocals = composer.currentCompositionLocalMap
                        val innerMaterialized = composer.materialize(guideModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(innerMeasurePolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                            composer.updateRememberedValue(innerKeyHash)
                            composer.apply(innerKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                        CleaningComposeKt.Title(state, composer, 0)
                        CleaningComposeKt.Description(state, composer, 0)
                        // This endNode closes only the Title and Description column. Action is
                        // then emitted as a sibling in the outer column and stays outside the
                        // merged semantics.
                        composer.endNode()
                        CleaningComposeKt.Action(state, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer padded column that was opened before the showProgress
                    // check.
                    composer.endNode()
                }
            }
        }
    }
}
