package checkboxes

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** Checkboxes of the hand-compiled screens, in the compiled form their calls use. */
object Checkboxes {
    /** A checkbox, [checked] or not, [enabled] or not, reporting the new value to [onCheckedChange]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun checkbox(
        modifier: Modifier?, checked: Boolean, enabled: Boolean, highlighted: Boolean,
        onCheckedChange: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val onChange = onCheckedChange as Function1<Boolean, Any?>?
        composeInline(composer, changed) {
            Checkbox(
                checked = checked,
                onCheckedChange = onChange?.let { change -> { value: Boolean -> change(value); Unit } },
                modifier = modifier ?: Modifier,
                enabled = enabled,
            )
        }
    }
}
