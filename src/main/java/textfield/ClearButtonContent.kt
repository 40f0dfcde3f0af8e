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
        val composer = o1 as y0.p_2
        if (((o2 as Number).toInt() and 3) == 2 && composer.A()) {
            composer.N()
        } else {
            val filters = S0.n_2.a
            val topStart = L0.b_2.a
            val modifier = L0.o_2.a
            if (isFocused) {
                composer.T(-1201916646)
                // The icon resource switches on the boolean state that the toggle flips.
                val iconRes = if (focusRequester.value as Boolean) 2131166696 else 2131166187
                val padded = androidx.compose.foundation.layout.a_2.q(
                    modifier, 0.0f, 0.0f, (AppTheme.current.dimensions as Dimensions).iconSpacing, 0.0f, 11
                )
                val measurePolicy = g0.s_2.e(topStart, false)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = L0.a_2.d(padded, composer)
                val factory = j1.j.b
                composer.X()
                // While inserting, the layout node is created with the factory; otherwise the
                // existing node is reused.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.g0()
                }
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                // The composite key hash is written only on insert or when it has changed, so
                // existing nodes are not rewritten.
                if (composer.O || composer.J() != keyHash) {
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
                composer.T(-1032997504)
                // The toggle action is cached in the composition, so its identity stays stable
                // across recompositions.
                var toggle = composer.J()
                if (toggle === y0.l_2.a) {
                    toggle = ToggleAction(2, focusRequester)
                    composer.d0(toggle)
                }
                val onToggle = toggle as () -> Any?
                composer.q(false)
                b4.a(
                    painter, "", androidx.compose.foundation.a_2.e(iconModifier, false, null, null, onToggle, 7),
                    null, null, 0.0f, colorFilter, composer, 48, 56
                )
                // Closes the node opened by X(); the following q(false) closes the group from T.
                composer.q(true)
                composer.q(false)
            } else if (text.length > 0 && FieldValidation.isActive(focusState)) {
                composer.T(-1200824671)
                val padded = androidx.compose.foundation.layout.a_2.q(
                    modifier, 0.0f, 0.0f, (AppTheme.current.dimensions as Dimensions).clearIconSpacing, 0.0f, 11
                )
                val measurePolicy = g0.s_2.e(topStart, false)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = L0.a_2.d(padded, composer)
                val factory = j1.j.b
                composer.X()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.g0()
                }
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                if (composer.O || composer.J() != keyHash) {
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
                composer.q(true)
                composer.q(false)
            } else {
                // An empty group keeps the group structure consistent across branch changes.
                composer.T(-1199225567)
                composer.q(false)
            }
        }
        return Unit
    }
}
