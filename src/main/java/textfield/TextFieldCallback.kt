/*
 * Implements one callback class whose behaviour depends on the integer in originatedFromIme. The
 * first constructor fixes it at 2 for filling a lazy list, and the second takes it as a parameter
 * for focus handling. The same fields carry different values per kind: resolvedText is the input
 * list in the list kind but the active text style in the focus kinds, so each branch casts fields
 * to what its constructor stored. Focus branches write shared MutableState objects for the focus
 * flag, style and message, plus an error BooleanRef, and then notify onFocusChanged.
 */
package textfield

import actions.ItemActions
import host.ContentHost
import inputs.FieldValidator
import inputs.FormValidator
import kotlin.jvm.internal.Ref
import lists.KeySelector
import model.Suggestion
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextStyle
import suggestions.SuggestionRow
import text.MessageFormatter
import text.TextUtils
import validation.ValidationRule
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Kinds 0 and 1 react to focus changes of a text field, each with its own validator;
 * any other kind fills the suggestion list with items that are distinct by key.
 */
class TextFieldCallback : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value other than 0 and 1, including the 2 set by the list
     * constructor, means the list kind.
     */
    @JvmField val originatedFromIme: Int
    @JvmField val resolvedText: Any?
    @JvmField val baseValue: Any?
    @JvmField val focusedState: MutableState<Any?>
    @JvmField val cursorColor: MutableState<Any?>
    @JvmField val focusHistoryCallback: MutableState<Any?>
    @JvmField val currentSyncedText: String
    @JvmField val resetSelectionToDefault: Any?
    @JvmField val selectionColors: Any?
    @JvmField val transformedText: Boolean
    @JvmField val textStyleValue: Boolean
    @JvmField val textColors: Function<*>
    @JvmField val isEnabled: Any?
    @JvmField val messageState: MutableState<Any?>

    /**
     * List-kind constructor. It stores the suggestion list, host, actions and shared states so
     * invoke can hand them on to SuggestionRow.
     */
    constructor(
        inputItems: SnapshotStateList<Any?>,
        host: ContentHost,
        focusedState: MutableState<Any?>,
        cursorColor: MutableState<Any?>,
        focusHistoryCallback: MutableState<Any?>,
        currentSyncedText: String,
        resetSelectionToDefault: String,
        itemActions: ItemActions,
        transformedText: Boolean,
        textStyleValue: Boolean,
        primaryAction: Function4<*, *, *, *, *>,
        secondaryAction: Function4<*, *, *, *, *>,
        messageState: MutableState<Any?>
    ) {
        originatedFromIme = 2
        resolvedText = inputItems
        baseValue = host
        this.focusedState = focusedState
        this.cursorColor = cursorColor
        this.focusHistoryCallback = focusHistoryCallback
        this.currentSyncedText = currentSyncedText
        this.resetSelectionToDefault = resetSelectionToDefault
        selectionColors = itemActions
        this.transformedText = transformedText
        this.textStyleValue = textStyleValue
        textColors = primaryAction
        isEnabled = secondaryAction
        this.messageState = messageState
    }

    /**
     * Focus-kind constructor. The focus branches need kind to be 0 or 1, since any other value
     * makes invoke cast its argument to LazyListScope.
     */
    constructor(
        currentSyncedText: String,
        activeStyle: P_2,
        idleStyle: P_2,
        validate: Boolean,
        rule: ValidationRule,
        validator: Function1<*, *>,
        suppressMessage: Boolean,
        formatter: MessageFormatter,
        isErrorRef: Ref.BooleanRef,
        onFocusChanged: Function1<*, *>,
        focusedState: MutableState<Any?>,
        textStyleState: MutableState<Any?>,
        valueState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        kind: Int
    ) {
        originatedFromIme = kind
        this.currentSyncedText = currentSyncedText
        resolvedText = activeStyle
        baseValue = idleStyle
        transformedText = validate
        resetSelectionToDefault = rule
        selectionColors = validator
        textStyleValue = suppressMessage
        isEnabled = isErrorRef
        textColors = onFocusChanged
        this.focusedState = focusedState
        cursorColor = textStyleState
        focusHistoryCallback = valueState
        this.messageState = messageState
    }

    override fun invoke(p1: Any?): Any? {
        when (originatedFromIme) {
            0 -> {
                val it = p1 as FocusState
                val isZoneFocused = it.isFocused
                focusedState.value = isZoneFocused
                // Style choice example: an unfocused field with empty synced text gets the idle
                // style, while a focused field, or an unfocused one with text such as "ab", gets
                // the active style.
                val currentText = (if (!it.isFocused && currentSyncedText.length <= 0) baseValue else resolvedText) as TextStyle
                cursorColor.value = currentText
                // Validation runs only while the field is focused and validation is enabled. It
                // checks the current text held in the TextFieldValue state.
                if ((focusedState.value as Boolean) && transformedText) {
                    val validationResult = FieldValidator.validate((focusHistoryCallback.value as TextFieldValue).text, resetSelectionToDefault as ValidationRule, selectionColors as Function1<*, *>)
                    if (!textStyleValue) {
                        // orEmpty turns a null result or null message into an empty message, so an
                        // earlier message is replaced unless messages are suppressed.
                        val message = TextUtils.orEmpty(validationResult?.message)
                        messageState.value = message
                    }
                    // A null result counts as no error, so the shared ref is reset to false.
                    val isError = validationResult != null && validationResult.isError
                    (isEnabled as Ref.BooleanRef).element = isError
                }
                // The callback receives the focus flag written above, whether or not validation
                // ran.
                val focused = focusedState.value as Boolean
                val changedCallback = textColors as Function1<Boolean, Any?>
                changedCallback.invoke(focused)
                return Unit
            }
            // Follows the same steps as kind 0, except that it validates with FormValidator
            // instead of FieldValidator.
            1 -> {
                val it = p1 as FocusState
                val isZoneFocused = it.isFocused
                focusedState.value = isZoneFocused
                val currentText = (if (!it.isFocused && currentSyncedText.length <= 0) baseValue else resolvedText) as TextStyle
                cursorColor.value = currentText
                if ((focusedState.value as Boolean) && transformedText) {
                    val validationResult = FormValidator.validate((focusHistoryCallback.value as TextFieldValue).text, resetSelectionToDefault as ValidationRule, selectionColors as Function1<*, *>)
                    if (!textStyleValue) {
                        val message = TextUtils.orEmpty(validationResult?.message)
                        messageState.value = message
                    }
                    val isError = validationResult != null && validationResult.isError
                    (isEnabled as Ref.BooleanRef).element = isError
                }
                val focused = focusedState.value as Boolean
                val changedCallback = textColors as Function1<Boolean, Any?>
                changedCallback.invoke(focused)
                return Unit
            }
            else -> {
                val scope = p1 as LazyListScope
                // Keeps the first item for each Suggestion key in list order. For keys a, b, a,
                // only the first a and b remain, so two rows are registered.
                val seenKeys = HashSet<Any?>()
                val filteredItems = ArrayList<Any?>()
                val inputItems = resolvedText as SnapshotStateList<Any?>
                val iterator = inputItems.listIterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (seenKeys.add((element as Suggestion).key)) {
                        filteredItems.add(element)
                    }
                }
                val keySelector = KeySelector(9)
                val size = filteredItems.size
                // Both the item count and the keys come from the filtered copy, not from the
                // snapshot list.
                val itemKey = { index: Int -> (keySelector as (Any?) -> Any)(filteredItems[index]) }
                // Every item reports a null content type.
                val itemContentType = { index: Int -> null }
                val host = baseValue as ContentHost
                val itemActions = selectionColors as ItemActions
                val secondaryAction = isEnabled as Function4<*, *, *, *, *>
                val syncedText = resetSelectionToDefault as String
                val primaryAction = textColors as Function4<*, *, *, *, *>
                // SuggestionRow receives both the filtered copy and the original snapshot list,
                // together with the shared states and both actions.
                val row = SuggestionRow(filteredItems, host, focusedState, cursorColor, focusHistoryCallback, currentSyncedText, syncedText, itemActions, transformedText, textStyleValue, inputItems, primaryAction, secondaryAction, messageState)
                // Registers one lazy item per distinct key, with the row as the content of each
                // item.
                scope.items(size, itemKey, itemContentType, composableLambdaInstance(-1091073711, true, row) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
