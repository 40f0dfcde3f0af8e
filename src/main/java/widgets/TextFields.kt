// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shared.LabelVisibility
import uibodies.Bodies

/**
 * A text input in compiled form: [value] with its [placeholder], the label [hint] (shown when
 * [labelVisibility] says so), [keyboardActions]; each change goes to [onChange].
 */
object TextFields {
    /**
     * A text field in compiled form (app/device/ui/ApplianceComposable.kt): [value] under its [label]; an edit that
     * [inputRule] lets through goes to [onChange]. The other slots are the compiled call's, left at their defaults.
     */
    fun textField(
        modifier: Modifier, value: String?, label: String, a: Any?, b: Boolean, c: Any?, d: Boolean, e: Boolean,
        f: Boolean, g: Any?, h: Boolean, i: Int, j: Any?, k: Boolean, colorRole: app.progress.MaterialTheme,
        inputRule: input.InputRule, l: Any?, m: Any?, onChange: Function1<*, *>, composer: Composer, changed: Int,
        changed1: Int, changed2: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val change = onChange as (String) -> Any?
        Bodies.show(composer, 2118) {
            OutlinedTextField(
                value = value.orEmpty(),
                onValueChange = { if (inputRule.validator()(it) == null) change(it) },
                modifier = modifier,
                label = { Text(label) },
                singleLine = true,
            )
        }
    }

    fun input(
        modifier: Modifier, value: String, placeholder: String, hint: String, singleLine: Boolean, a: Any?, b: Boolean, c: Boolean,
        d: Boolean, e: Any?, f: Any?, g: Boolean, maxLines: Int, keyboardActions: KeyboardActions, h: Boolean, fieldType: Any?,
        labelVisibility: LabelVisibility, i: Any?, j: Any?, onChange: Function1<*, *>, composer: Composer, changed: Int, changed1: Int,
        changed2: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val change = onChange as (String) -> Any?
        Bodies.show(composer, 2117) {
            OutlinedTextField(
                value = value,
                onValueChange = { change(it) },
                modifier = modifier,
                label = if (labelVisibility == LabelVisibility.Visible) ({ Text(hint) }) else null,
                placeholder = { Text(placeholder) },
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = if (singleLine) 1 else maxOf(maxLines, 1)
            )
        }
    }
}
