package textfield

import app.screen2.ToggleAction
import android.graphics.BlendModeColorFilter
import androidx.compose.runtime.MutableState
import dimens.Dimensions
import fields.FieldValidation
import handlers.ClearAction
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import theme.AppTheme
import app.ui11.b4
import app.ui11.c6_2
import validation.Validator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
class ClearButtonContent(
    val isFocused: Boolean,
    val text: String,
    val focusRequester: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val validator: Validator,
    val onFocusChange: (Any?) -> Any?,
    val isEditable: Boolean,
    val keyboardOptions: LabelResolver,
    val errorState: Ref.ObjectRef<Any?>,
    val maxLength: MutableState<Any?>,
    val stateHolder: MutableState<Any?>,
    val onClear: (Any?) -> Any?,
    val messageState: MutableState<Any?>,
) : (Any?, Any?) -> Any? {

    /**
     * Draws one of three trailing slots: a toggle icon while focused, a clear icon when text
     * exists and the field is active, or nothing.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val filters = S0.n_2.a
            val topStart = L0.b_2.a
            val modifier = Modifier
            if (isFocused) {
                composer.startReplaceGroup(-1201916646)
                // The icon resource switches on the boolean state that the toggle flips.
                val iconRes = if (focusRequester.value as Boolean) 2131166696 else 2131166187
                val padded = androidx.compose.foundation.layout.a_2.q(
                    modifier, 0.0f, 0.0f, (AppTheme.current.dimensions as Dimensions).iconSpacing, 0.0f, 11
                )
                val measurePolicy = g0.s_2.e(topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = L0.a_2.d(padded, composer)
                val factory = j1.j.b
                composer.startReusableNode()
                // While inserting, the layout node is created with the factory; otherwise the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                // The composite key hash is written only on insert or when it has changed, so
                // existing nodes are not rewritten.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                y0.d_2.Y(j1.j.d, materialized, composer)
                val painter = c6_2.d(iconRes, composer, 0)
                val tint = AppTheme.colors(composer).iconTint
                val filter: BlendModeColorFilter = filters.a(tint, 5)
                val colorFilter = S0.m_2(tint, 5, filter)
                // The toggle icon is 24 while the clear icon is 16; the padding differs per branch
                // too.
                val iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, 24f)
                composer.startReplaceGroup(-1032997504)
                // The toggle action is cached in the composition, so its identity stays stable
                // across recompositions.
                var toggle = composer.rememberedValue()
                if (toggle === Composer.Empty) {
                    toggle = ToggleAction(2, focusRequester)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Any?
                composer.endReplaceGroup()
                b4.a(
                    painter, "", androidx.compose.foundation.a_2.e(iconModifier, false, null, null, onToggle, 7),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                // Closes the node opened by X(); the following q(false) closes the group from T.
                composer.endNode()
                composer.endReplaceGroup()
            } else if (text.length > 0 && FieldValidation.isActive(focusState)) {
                composer.startReplaceGroup(-1200824671)
                val padded = androidx.compose.foundation.layout.a_2.q(
                    modifier, 0.0f, 0.0f, (AppTheme.current.dimensions as Dimensions).clearIconSpacing, 0.0f, 11
                )
                val measurePolicy = g0.s_2.e(topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = L0.a_2.d(padded, composer)
                val factory = j1.j.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
                }
                y0.d_2.Y(j1.j.d, materialized, composer)
                val painter = c6_2.d(2131165787, composer, 0)
                val tint = AppTheme.colors(composer).iconTint
                val filter: BlendModeColorFilter = filters.a(tint, 5)
                val colorFilter = S0.m_2(tint, 5, filter)
                val iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, 16f)
                // ClearAction is rebuilt on each recomposition with the current state references.
                b4.a(
                    painter, "",
                    androidx.compose.foundation.a_2.e(
                        iconModifier, false, null, null,
                        ClearAction(
                            validator, onFocusChange, isEditable, keyboardOptions, errorState, maxLength,
                            stateHolder, onClear, messageState
                        ),
                        7
                    ),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // An empty group keeps the group structure consistent across branch changes.
                composer.startReplaceGroup(-1199225567)
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
