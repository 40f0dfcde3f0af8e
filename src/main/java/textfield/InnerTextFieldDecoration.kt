package textfield

import theme.AppTheme
import tokens.Dimensions
import androidx.compose.runtime.Composer

/** Places the inner text field in a box with vertical padding. */
object InnerTextFieldDecoration : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * Changed-mask handling matches TextFieldDecoration: bit 4 means innerTextField changed, 2
     * means unchanged, and the body is skipped only when it is unchanged and skipping is allowed.
     */
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c, 0.0f, (AppTheme.tokens.dimensions as Dimensions).spacingMedium(), 1)
            val measurePolicy = g0.s_2.e(L0.b_2.x, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = L0.a_2.d(modifier, composer)
            val factory = j1.j.b
            // The node is created when inserting and reused otherwise; the setters below apply
            // only the values that changed.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            y0.d_2.Y(j1.j.g, measurePolicy, composer)
            y0.d_2.Y(j1.j.f, localMap, composer)
            val setCompoundHash = j1.j.j
            // The compound hash is written again only for a new node or when the stored hash
            // differs.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                Z.a_2.z(compoundKeyHash, composer, compoundKeyHash, setCompoundHash)
            }
            y0.d_2.Y(j1.j.d, materialized, composer)
            // Only innerTextField's own change bits are forwarded.
            innerTextField.invoke(composer, dirty and 0xe)
            composer.endNode()
        }
    }
}
