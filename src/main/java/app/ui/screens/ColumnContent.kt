package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.buttons.ButtonBar
import app.buttons.ButtonParams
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
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Full-size column layout node holding the header, summary and button bar.
            val fillModifier = Modifier.fillMaxSize()
            // Measure policy for the column node; it has to exist before the node is created or
            // reused.
            val measurePolicy = g0.z_2.a(g0.n_2.c, L0.b_2.r0, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = L0.a_2.d(fillModifier, composer)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            y0.d_2.Y(ComposeUiNode.SetMeasurePolicy, measurePolicy, composer)
            y0.d_2.Y(ComposeUiNode.SetResolvedCompositionLocals, localMap, composer)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs,
            // which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Z.a_2.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the policy and locals, matching how Compose sets up a
            // layout node.
            y0.d_2.Y(ComposeUiNode.SetModifier, modifier, composer)
            val headerState = this.headerState
            ScreenHelpers.Header(headerState, composer, 0)
            ScreenHelpers.Summary(this.style, this.footerModel, composer, 0)
            // The trailing slot passes the entry, header state and spacing to the button bar
            // content through a remembered lambda.
            ButtonBar.Bar(null, ButtonParams(ButtonStyles.Default, null, 6), false,
                G0.g.c(-1311075103, ContentLambda(this.entry, headerState, this.spacing), composer), composer, 3072, 5)
            // Closes the node opened by startReusableNode; a missing or extra endNode corrupts the
            // composition group structure.
            composer.endNode()
        }
        return Unit
    }
}
