package textfield

import app.settings2.TrailingIconContent
import appliance.config.ValidationConfig
import app.connectivity2.LabelResolver
import fv.ShapeScale
import fv.SpacingScale
import ui.layout.w0_2
import kotlin.jvm.internal.Ref
import app.ui10.FieldValidation
import t0.J2_2
import t0.e0_2
import theme.AppTheme
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
class ContentComposable(
    @JvmField val isForceUpload: Ref.BooleanRef,
    @JvmField val errorMessage: String,
    @JvmField val enableErrorA11yActions: Boolean,
    @JvmField val transformation: y1.J_2,
    @JvmField val textItemTextStyle: f0.k_2,
    @JvmField val uriHandler: e0_2,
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
) : Function3 {

    /**
     * This is the decoration box content of the text field: the inner text field comes in o, the
     * composer in o1 and the change bits in o2.
     */
    override fun g(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerTextField = o as Function2<*, *, *>
        val composer = o1 as Composer
        var changed = (o2 as Number).toInt()
        // When the inner field's change bits are not yet known, they are worked out from the
        // composer: 4 if it reports the argument as changed, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // Work is skipped only when nothing relevant changed and the composer allows skipping.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val defaults = J2_2.a
            val errorRef = isForceUpload
            val isError = errorRef.element
            // The text is read from the value state, so recomposition tracks that state.
            val text = (focusRequester.value as y1.z_2).a.a
            val shape = n0.e_2.a((AppTheme.current.shapes as ShapeScale).cornerSize())
            val start = (AppTheme.current.dimensions as SpacingScale).standard()
            val isSet = FieldValidation.isSet(enabled)
            val message = errorMessage
            // Without a set state and without an error message the top padding stays at the standard spacing.
            val top = if (!isSet && message.length <= 0) (AppTheme.current.dimensions as SpacingScale).standard()
                else (AppTheme.current.dimensions as SpacingScale).large() - (AppTheme.current.dimensions as SpacingScale).small()
            val end = (AppTheme.current.dimensions as SpacingScale).standard()
            val bottom = (AppTheme.current.dimensions as SpacingScale).standard()
            val padding = w0_2(start, top, end, bottom)
            val label = fileItemFocusRequester
            val labelState = infoTextItemFocusRequester
            val labelContent = G0.g.c(-1907015937, LabelContent(label, labelState, 1), composer)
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
            val trailingContent = G0.g.c(
                -2140065617,
                TrailingIconContent(trailingState, resolver, maxCount, message, itemTypeState, closeAction, color, enabledState, config,
                    keyboardHandler, selected, errorRef, valueState, pointerInputState, suggestionState),
                composer,
            )
            val colors = uriHandler
            val visualTransformation = transformation
            // The shift moves the innerTextField change bits into the position of the second
            // parameter of the defaults call.
            defaults.c(text, innerTextField, enableErrorA11yActions, true, visualTransformation, textItemTextStyle, isError, labelContent, null, null,
                trailingContent, shape, colors, padding, composer, ((changed shl 3) and 0x70) or 0xc30c00, 24582, 768)
        }
        return Unit
    }
}
