/*
 * Builds the decoration around a text field as a composable lambda that receives the inner text
 * field, the composer and its change flags. Each call reads the current field value, error flag
 * and theme tokens, then derives the shape and padding. It wraps a label and a trailing icon in
 * composable lambdas and hands them, with the stored colors, transformation and interaction
 * source, to the bridge's decoration box. The error flag ref itself goes to the trailing content,
 * so that content reads the flag when it runs instead of using the value read here.
 */
package textfield

import app.settings2.TrailingIconContent
import validation.ConfigHolder as ValidationConfig
import app.connectivity2.LabelResolver
import tokens.ShapeScale
import tokens.SpacingScale
import adapters.ComposeBridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import app.ui10.FieldValidation
import theme.AppTheme
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
/**
 * invoke must be called with a Function2 inner field, a Composer and a Number, or its casts fail.
 */
class ContentComposable(
    @JvmField val isForceUpload: Ref.BooleanRef,
    @JvmField val errorMessage: String,
    @JvmField val enableErrorA11yActions: Boolean,
    @JvmField val transformation: VisualTransformation,
    @JvmField val textItemTextStyle: MutableInteractionSource,
    @JvmField val uriHandler: TextFieldColors,
    @JvmField val focusRequester: MutableState<*>,
    @JvmField val enabled: MutableState<*>,
    @JvmField val fileItemFocusRequester: String,
    @JvmField val infoTextItemFocusRequester: MutableState<*>,
    @JvmField val state: Boolean,
    @JvmField val dropdownItemFocusRequester: LabelResolver,
    @JvmField val limit: Int?,
    @JvmField val columnItemType: MutableState<*>,
    @JvmField val closeItemFocusRequester: (() -> Any?)?,
    @JvmField val columnColor: String,
    @JvmField val onClick: ValidationConfig,
    @JvmField val includeCloseKeyboardHandler: (Any?) -> Any?,
    @JvmField val itemState: Boolean,
    @JvmField val pointerInputItemFocusRequester: MutableState<*>,
    @JvmField val suggestionContainerItemFocusRequester: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerTextField = o as Function2<Composer, Int, Unit>
        val composer = o1 as Composer
        var changed = (o2 as Number).toInt()
        // When the caller has not already reported the inner field's state, the composer is asked:
        // 4 marks it as changed, 2 as unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // The group is skipped only when the flags mark the inner field unchanged and the composer
        // allows skipping; any change rebuilds the whole decoration.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val errorRef = isForceUpload
            // isError is a snapshot of the ref taken now, while errorRef itself is passed to the
            // trailing content below.
            val isError = errorRef.element
            // focusRequester must hold a TextFieldValue; only its plain text is passed on.
            val text = (focusRequester.value as TextFieldValue).text
            // Corner size and all paddings are read from AppTheme.current on every rebuild, so
            // theme changes apply on the next recomposition.
            val shape = RoundedCornerShape(Dp((AppTheme.current.shapes as ShapeScale).cornerSize()))
            val start = (AppTheme.current.dimensions as SpacingScale).standard()
            val isSet = FieldValidation.isSet(enabled)
            val message = errorMessage
            // Without a set state and without an error message the top padding stays at the standard spacing.
            val top = if (!isSet && message.length <= 0) (AppTheme.current.dimensions as SpacingScale).standard()
                else (AppTheme.current.dimensions as SpacingScale).large() - (AppTheme.current.dimensions as SpacingScale).small()
            val end = (AppTheme.current.dimensions as SpacingScale).standard()
            val bottom = (AppTheme.current.dimensions as SpacingScale).standard()
            val padding = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
            val label = fileItemFocusRequester
            val labelState = infoTextItemFocusRequester
            val labelContent = composableLambda(composer, -1907015937, true, LabelContent(label, labelState, 1))
            val resolver = dropdownItemFocusRequester
            val config = onClick
            val pointerInputState = pointerInputItemFocusRequester
            val suggestionState = suggestionContainerItemFocusRequester
            val trailingState = state
            val maxCount = limit
            val itemTypeState = columnItemType
            val closeAction = closeItemFocusRequester
            val color = columnColor
            val enabledState = enabled
            val keyboardHandler = includeCloseKeyboardHandler
            val selected = itemState
            val valueState = focusRequester
            // The trailing icon receives the same error ref, message, limit, value state and
            // enabled state that the field uses, so both work from one source of state.
            val trailingContent = composableLambda(
                composer,
                -2140065617,
                true,
                TrailingIconContent(trailingState, resolver, maxCount, message, itemTypeState, closeAction, color, enabledState, config,
                    keyboardHandler, selected, errorRef, valueState, pointerInputState, suggestionState),
            )
            val colors = uriHandler
            val visualTransformation = transformation
            // The inner field's changed bits are shifted left by three and masked with 0x70 before
            // being merged with the fixed flags, so a changed value of 4 becomes 32.
            ComposeBridge.TextFieldDecorationBox(text, innerTextField, enableErrorA11yActions, true, visualTransformation, textItemTextStyle, isError, labelContent, null, null,
                trailingContent, shape, colors, padding, composer, ((changed shl 3) and 0x70) or 0xc30c00, 24582, 768)
        }
        return Unit
    }
}
