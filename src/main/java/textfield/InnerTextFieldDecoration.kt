/*
 * Builds one layout node that fills its bounds, pads top and bottom by the theme's medium spacing,
 * centers its content and composes the supplied inner text field inside it. The object is used as
 * a three-argument composable lambda: the caller supplies the inner field, the composer and the
 * change bits. When those bits show no change and the composer may skip, nothing is emitted again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package textfield

import theme.AppTheme
import tokens.Dimensions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

/** Places the inner text field in a box with vertical padding. */
object InnerTextFieldDecoration : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // An identity comparison with the remembered instance decides the bits only when the
        // caller gave no change information for innerTextField.
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(vertical = Dp((AppTheme.tokens.dimensions as Dimensions).spacingMedium()))
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the updaters below reapply its measure policy, locals and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompoundHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied to the node only on insert or when it differs from the
            // remembered one, so an unchanged hash is not reapplied.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompoundHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The inner field is composed as the node's only child, between startReusableNode and
            // endNode, and receives just its own change bits.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.endNode()
        }
    }
}
