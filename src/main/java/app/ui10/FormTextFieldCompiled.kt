package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.input.AutofillKind
import app.map2.MapScreenCompose

/**
 * [formTextField] in its compiled form, as hand-compiled composables call it: [defaults] marks the
 * parameters left to their defaults (bit 3 the error, 4 isError, 8 readOnly, 9 isPassword, 12 the
 * supporting text, 13 enabled, 17 the hint, 19 the description).
 */
fun formTextField(
    modifier: Modifier, label: String, placeholder: String, error: String?, isError: Boolean, options: List<*>,
    onValueChange: Function1<*, *>, value: String, readOnly: Boolean, isPassword: Boolean, singleLine: Boolean,
    keyboardType: KeyboardType, supportingText: String?, enabled: Boolean, autofill: AutofillKind,
    onFocusChange: Function1<*, *>, tag: String?, hint: String?, onDone: Function1<*, *>, description: String?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    fun isDefault(bit: Int) = defaults and (1 shl bit) != 0
    MapScreenCompose.formTextField(
        modifier, label, placeholder, if (isDefault(3)) null else error, !isDefault(4) && isError, options, onValueChange, value,
        !isDefault(8) && readOnly, !isDefault(9) && isPassword, singleLine, keyboardType as Any,
        if (isDefault(12)) null else supportingText, isDefault(13) || enabled, autofill, onFocusChange, tag,
        if (isDefault(17)) null else hint, onDone, if (isDefault(19)) null else description, composer,
    )
}
