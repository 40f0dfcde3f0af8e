package textfield

import S0.T_2
import autofill.AutofillHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref
import o0.X_2
import s1.P_2
import t0.J2_2
import t0.TextFieldColors
import text.MessageFormatter
import theme.AppTheme
import tokens.Dimensions
import tokens.Shapes
import validation.ValidationRule
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import androidx.compose.ui.Modifier
/** Body of the text field: colors, text style, modifiers, keyboard options and the basic text field itself. */
class TextFieldContent3(
    @JvmField val indicatorColor: Long,
    @JvmField val textStyleValue: P_2,
    @JvmField val isPassword: Boolean,
    @JvmField val focusRequester: Q0.u_2,
    @JvmField val autofillTypes: List<*>,
    @JvmField val onFill: Function1<*, *>,
    @JvmField val borderColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val isErrorRef: Ref.ObjectRef<MutableState>,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val keyboardType: Int,
    @JvmField val hasNextField: Boolean,
    @JvmField val keyboardActions: o0.W_2,
    @JvmField val passwordMaskedState: MutableState,
    @JvmField val resolvedText: String,
    @JvmField val activeTextStyle: P_2,
    @JvmField val validateOnFocus: Boolean,
    @JvmField val validationRule: ValidationRule,
    @JvmField val validator: Function1<*, *>,
    @JvmField val suppressMessage: Boolean,
    @JvmField val messageFormatter: MessageFormatter,
    @JvmField val onFocusChanged: Function1<*, *>,
    @JvmField val focusedState: MutableState,
    @JvmField val textStyleState: MutableState,
    @JvmField val valueState: MutableState,
    @JvmField val onTextChange: Function1<*, *>,
    @JvmField val messageState: MutableState,
    @JvmField val countRef: kotlin.jvm.internal.y_2,
    @JvmField val pendingState: MutableState,
    @JvmField val editedState: MutableState,
    @JvmField val label: String
) : Function2<Composer, Int, Unit> {
    /**
     * Two low bits of changed equal to 2 means nothing changed, so the body is skipped when the
     * composer permits.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = AppTheme.colors(composer).content()
            val transparent = S0.t_2.k
            val accent = AppTheme.colors(composer).accent()
            val error = AppTheme.colors(composer).error()
            val secondContent = AppTheme.colors(composer).content()
            val thirdContent = AppTheme.colors(composer).content()
            val hint = AppTheme.colors(composer).hint()
            // The three transparent arguments clear the container backgrounds; the border and
            // background are drawn by the modifiers further down.
            val colors: TextFieldColors = J2_2.e(content, indicatorColor, secondContent, thirdContent, transparent, transparent, transparent, accent, error, hint, composer, 1736322)
            val baseStyle = P_2.a(textStyleValue, 0L, 0L, null, null, null, 0L, null, 5, 0L, null, null, 0, 0, 16744447)
            composer.startReplaceGroup(-817951341)
            val styleColor = baseStyle.b()
            // 16L is the unspecified color; fall back to the text color of the colors.
            val textColor = if (styleColor == 16L) (colors.c(enabled, composer).getValue() as S0.t_2).a else styleColor
            composer.endReplaceGroup()
            val textStyle = baseStyle.d(P_2(textColor, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214))
            // Masking is applied only while the field is a password and the masked flag is true;
            // otherwise the identity transformation shows the text as typed.
            val visualTransformation: VisualTransformation = if (isPassword && passwordMaskedState.getValue() as Boolean) y1.t_2() else y1.I_2.a
            val tagged = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.platform.a_2.a(Modifier, "Edit TextInput"), 1.0f)
            val fieldHeight = (AppTheme.tokens.dimensions as Dimensions).fieldHeight()
            // Minimum height is fieldHeight plus fieldPadding, so the border drawn below fits
            // around the text.
            val sized = androidx.compose.foundation.layout.c_2.h(tagged, (AppTheme.tokens.dimensions as Dimensions).fieldPadding() + fieldHeight, 0.0f, 2)
            val focusable = androidx.compose.ui.focus.a_2.b(sized, focusRequester)
            val autofill = L0.a_2.b(focusable, AutofillHandler(1, onFill, autofillTypes))
            val borderWidth = AppTheme.borders(composer).thin().width
            val shape = n0.e_2.a((AppTheme.tokens.shapes as Shapes).cornerRadius())
            val bordered = app.ui11.X3_2.i(autofill, borderWidth, borderColor, shape)
            val focusObserved = androidx.compose.ui.focus.a_2.d(bordered, FocusChangeHandler(resolvedText, activeTextStyle, textStyleValue, validateOnFocus, validationRule, validator, suppressMessage, messageFormatter, isErrorRef, onFocusChanged, focusedState, textStyleState, valueState, onTextChange, messageState))
            composer.startReplaceGroup(-817883762)
            // The tap handler is remembered: it is created only when the slot is still empty, so
            // the same instance is reused across recompositions and the pointer input is not
            // restarted.
            var tapHandler = composer.rememberedValue()
            if (tapHandler === Composer.Empty) {
                tapHandler = FocusOnTap(focusRequester, null)
                composer.updateRememberedValue(tapHandler)
            }
            val pointerBlock = tapHandler as Function2<*, *, *>
            composer.endReplaceGroup()
            val background = androidx.compose.foundation.a_2.b(d1.y_2.a(focusObserved, Unit, pointerBlock), (colors.a(composer).getValue() as S0.t_2).a, n0.e_2.a((AppTheme.tokens.shapes as Shapes).cornerRadius()))
            val isError = isErrorRef.element.getValue() as Boolean
            val noPadding = 0f
            // Padding 0 is passed because contentPadding in the decoration box sets the inner
            // spacing.
            val modifier = androidx.compose.foundation.layout.c_2.a(J2_2.d(background, enabled, isError, interactionSource, colors, noPadding, noPadding), J2_2.c, J2_2.b)
            val value = valueState.getValue() as TextFieldValue
            // The cursor color follows the current error flag, so it changes with validation.
            val cursorColor = (colors.b(isErrorRef.element.getValue() as Boolean, composer).getValue() as S0.t_2).a
            val cursorBrush = T_2(cursorColor)
            // A following field gets IME action 6, otherwise 1, so the keyboard action moves on or
            // finishes.
            val imeAction = if (hasNextField) 6 else 1
            val keyboardOptions = X_2(keyboardType, imeAction, 115)
            val onValueChange = ValueChangeHandler(validateOnFocus, countRef, pendingState, validationRule, validator, suppressMessage, messageFormatter, isErrorRef, valueState, editedState, onTextChange, messageState)
            // The decoration takes the same error ref and value state as the field, so its label,
            // padding and trailing icon stay in step with edits and focus changes.
            val decorationBox = G0.g.c(-135811248, TextFieldDecoration(isErrorRef, resolvedText, enabled, visualTransformation, interactionSource, colors, valueState, focusedState, label, textStyleState, isPassword, passwordMaskedState, validationRule, validator, suppressMessage, messageFormatter, editedState, onTextChange, messageState), composer)
            o0.i_2.b(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, visualTransformation, null, interactionSource, cursorBrush, decorationBox, composer, 100663296, 199680)
        }
    }
}
