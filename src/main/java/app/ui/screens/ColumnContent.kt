/*
 * Draws a full-size column for a lazy list item, arranged from the top and aligned to the start,
 * holding a header, a summary and a button bar whose content gets the entry, header state and
 * spacing. invoke builds the column node by hand: it sets the measure policy, composition locals,
 * key hash and modifier, then emits the three children and closes the node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui.screens

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import buttonbar.ButtonBar
import cards.CardStyle as ButtonParams
import app.buttons.ButtonStyles
import app.connectivity2.LabelResolver
import app.map.MapState
import app.ui10.ScreenHelpers
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning

class ColumnContent(
    val headerState: WellbeingRvcI9HistoryCleaning,
    val style: MapState,
    val footerModel: ListItemState,
    val entry: LabelResolver,
    val spacing: Float,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int): Unit {
        // The body is bypassed only when changed masked with 17 equals 16 and the composer allows
        // skipping. For example, changed 16 gives 16 and may skip, while changed 17 gives 17 and
        // always recomposes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-size column layout node holding the header, summary and button bar.
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(fillModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is remembered and applied to the node only on insertion or when it
            // differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            val headerState = this.headerState
            ScreenHelpers.Header(headerState, composer, 0)
            ScreenHelpers.Summary(this.style, this.footerModel, composer, 0)
            ButtonBar.Bar(null, ButtonParams(ButtonStyles.Default, null, 6), false,
                androidx.compose.runtime.internal.composableLambda(composer, -1311075103, true, ContentLambda(this.entry, headerState, this.spacing)), composer, 3072, 5)
            // The children emitted above belong to the column because they fall between
            // startReusableNode and endNode.
            composer.endNode()
        }
        return Unit
    }
}
