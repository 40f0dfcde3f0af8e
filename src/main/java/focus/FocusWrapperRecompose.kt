/*
 * Holds every argument of one TextFieldFocusWrapper call so Compose can run that call again with
 * the same values. The composer and an Int are passed to invoke. invoke rebuilds the call with the
 * stored values and adjusted changed flags.
 */
package focus

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui10.TextFieldFocusWrapper
import input.InputDecoration
import theme.TextFieldSurface

/** Redraws a focused text field ([TextFieldFocusWrapper]) with the same arguments (its restart lambda). */
class FocusWrapperRecompose(
    private val modifier: Modifier,
    private val value: String,
    private val label: String,
    private val placeholder: String?,
    private val isError: Boolean,
    private val supportingText: String?,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val maxLength: Int?,
    private val showTrailingIcon: Boolean,
    private val maxLines: Int,
    private val keyboardOptions: KeyboardActions?,
    private val isPassword: Boolean,
    private val surface: TextFieldSurface?,
    private val decoration: InputDecoration?,
    private val onClick: (() -> Unit)?,
    private val onFocusChanged: ((Any?) -> Unit)?,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; only the stored changed values decide the flags passed on.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets its lowest bit set, which marks the call as a forced
        // re-run so it is not skipped. Both flag words go through updateChangedFlags, and defaults
        // is passed as stored.
        TextFieldFocusWrapper(
            modifier, value, label, placeholder, isError, supportingText, readOnly, singleLine, enabled, maxLength,
            showTrailingIcon, maxLines, keyboardOptions, isPassword, surface, decoration, onClick, onFocusChanged,
            onValueChange, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
