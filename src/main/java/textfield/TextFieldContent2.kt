package textfield

import S0.T_2
import androidx.compose.runtime.MutableState
import fields.FieldFocus
import kotlin.jvm.internal.Ref
import app.connectivity2.LabelResolver
import o0.W_2
import o0.X_2
import s1.P_2
import sizes.FieldSizes
import t0.J2_2
import t0.e0_2
import theme.AppTheme
import app.ui11.X3_2
import validation.Validator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
class TextFieldContent2(
    val backgroundColor: Long,
    val textStyle: P_2,
    val isEditable: Boolean,
    val focusRequester: Q0.u_2,
    val outlineColor: Long,
    val singleLine: Boolean,
    val focusState: Ref.BooleanRef,
    val indicatorShape: f0.k_2,
    val maxLines: Int,
    val isMultiline: Boolean,
    val cursorBrush: W_2,
    val isFocusedState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val hint: String,
    val placeholderStyle: P_2,
    val isReadOnly: Boolean,
    val validator: Validator,
    val onFocusChange: (Any?) -> Any?,
    val isInitiallyFocused: Boolean,
    val keyboardOptions: LabelResolver,
    val onSubmit: (Any?) -> Any?,
    val textColorState: MutableState<Any?>,
    val stateHolder: MutableState<Any?>,
    val errorBorderState: MutableState<Any?>,
    val visualTransformation: Ref.IntRef,
    val selectionState: MutableState<Any?>,
    val label: String,
    val maxLength: Int?,
    val onClear: () -> Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Receives the composer and the changed-flags bitmask; only the low two bits are read to
     * decide whether this call may be skipped.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt() and 3
        // A value of 2 in the low bits with a composer that allows skipping means no input
        // changed, so the whole body is skipped.
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textPrimary = AppTheme.colors(composer).textPrimary
            val presetColor = S0.t_2.k
            val accent = AppTheme.colors(composer).accent
            val iconTint = AppTheme.colors(composer).iconTint
            val cursorColor = AppTheme.colors(composer).textPrimary
            val selectionColor = AppTheme.colors(composer).textPrimary
            val outline = AppTheme.colors(composer).outline
            // Several roles share one preset color, while text, cursor and selection all take the
            // theme's primary text color.
            val colors: e0_2 = J2_2.e(
                textPrimary, backgroundColor, cursorColor, selectionColor, presetColor, presetColor, presetColor,
                accent, iconTint, outline, composer, 1736322
            )
            // The last argument is a bitmask selecting which fields are overridden; this call
            // keeps almost every field of the caller's text style.
            val baseStyle = P_2.a(textStyle, 0L, 0L, null, null, null, 0L, null, 5, 0L, null, null, 0, 0, 16744447)
            // The group opened here is closed by q(false) after the text color is resolved; the
            // two calls must stay paired.
            composer.startReplaceGroup(1766126053)
            val styleColor = baseStyle.b()
            // An unspecified style color falls back to the field colors' text color.
            val textColor = if (styleColor == 16L) (colors.c(singleLine, composer).value as S0.t_2).a else styleColor
            composer.endReplaceGroup()
            // Only the color is overridden on the merged style; every other field keeps the base
            // style's value.
            val mergedStyle = baseStyle.d(P_2(textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214))
            val transformation: y1.J_2 =
                if (isEditable && (isFocusedState.value as Boolean)) y1.t_2() else y1.I_2.a
            val taggedModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.ui.platform.a_2.a(Modifier, "Edit TextInput"), 1.0f
            )
            // Gives the field a minimum height of 72.
            val sizedModifier = androidx.compose.foundation.layout.c_2.h(taggedModifier, 72f, 0.0f, 2)
            val focusModifier = androidx.compose.ui.focus.a_2.b(sizedModifier, focusRequester)
            // A border is drawn only when the error state is set; otherwise its width is 0 and
            // only the outline color is passed along.
            val borderWidth =
                if (FieldFocus.isSet(errorState)) FieldSizes.border.resolve().width.toFloat() else 0f
            val corners = FieldSizes.corners
            val borderPercent = corners.percent()
            // All four corners use the same percentage, so the border shape is uniform.
            val borderCorner = n0.c_2(borderPercent.toFloat())
            val borderShape = n0.d_2(borderCorner, borderCorner, borderCorner, borderCorner)
            val borderedModifier = X3_2.i(focusModifier, borderWidth, outlineColor, borderShape)
            val focusChangeModifier = androidx.compose.ui.focus.a_2.d(
                borderedModifier,
                FocusChangeListener(
                    hint, placeholderStyle, textStyle, isReadOnly, validator, onFocusChange, isInitiallyFocused,
                    keyboardOptions, focusState, onSubmit, errorState, textColorState, stateHolder,
                    errorBorderState, 1
                )
            )
            composer.startReplaceGroup(1766193026)
            // The tap gesture is created once and cached in the composition, so recompositions
            // reuse the same block instead of restarting pointer input.
            var gesture = composer.rememberedValue()
            if (gesture === Composer.Empty) {
                gesture = TapFocusGesture(focusRequester, null)
                composer.updateRememberedValue(gesture)
            }
            val gestureBlock = gesture as (Any?, Any?) -> Any?
            composer.endReplaceGroup()
            val pointerModifier = d1.y_2.a(focusChangeModifier, Unit, gestureBlock)
            val background = (colors.a(composer).value as S0.t_2).a
            // The background uses the same corner percentage as the border, so the fill matches
            // the outline.
            val backgroundPercent = corners.percent().toFloat()
            val backgroundCorner = n0.c_2(backgroundPercent)
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                pointerModifier, background,
                n0.d_2(backgroundCorner, backgroundCorner, backgroundCorner, backgroundCorner)
            )
            val isError = focusState.element
            // Both indicator widths are zero, so no underline indicator is drawn.
            val indicatorThickness = 0f
            val fieldModifier = androidx.compose.foundation.layout.c_2.a(
                J2_2.d(backgroundModifier, singleLine, isError, indicatorShape, colors, indicatorThickness, indicatorThickness),
                J2_2.c, J2_2.b
            )
            val value = stateHolder.value as y1.z_2
            val cursorColorValue = (colors.b(focusState.element, composer).value as S0.t_2).a
            val solidCursor = T_2(cursorColorValue)
            // Multiline fields get one IME action and single-line fields another, chosen by a
            // plain numeric code.
            val imeAction = if (isMultiline) 6 else 1
            val keyboardType = maxLines
            val keyboard = X_2(keyboardType, imeAction, 115)
            val onValueChange = ValueChangeListener(
                isReadOnly, visualTransformation, validator, onFocusChange, isInitiallyFocused, keyboardOptions,
                focusState, stateHolder, selectionState, errorBorderState, 1
            )
            // The decoration box is remembered under a fixed group key, so it stays the same
            // across recompositions.
            val decorationBox = G0.g.c(
                2057512136,
                DecorationBoxContent(
                    focusState, hint, singleLine, transformation, indicatorShape, colors, stateHolder, errorState,
                    label, textColorState, isEditable, maxLength, isFocusedState, onClear, keyboardOptions,
                    validator, onFocusChange, isInitiallyFocused, selectionState, errorBorderState
                ),
                composer
            )
            o0.i_2.b(
                value, onValueChange, fieldModifier, singleLine, false, mergedStyle, keyboard, cursorBrush, true,
                0, 0, transformation, null, indicatorShape, solidCursor, decorationBox, composer, 100663296, 199680
            )
        }
        return Unit
    }
}
