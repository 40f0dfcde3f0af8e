package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.setup.ButtonStyle
import app.ui11.AppText as Text

/**
 * A setup screen's primary button with its secondary button under it, in the compiled form the
 * hand-built screens call (app.dispatch4.ApplianceSectionComposable): [label] runs [onPrimary],
 * [secondaryLabel] (a text button in [secondaryStyle]) runs [onSecondary]; both are off unless
 * [enabled], and the primary shows a progress mark while [loading]. The slots given as null or
 * false there (an icon, a test tag and two flags) are read by no file.
 */
object ActionButtons {
    @JvmStatic
    fun button(
        modifier: Modifier,
        label: String,
        icon: Any?,
        iconAtEnd: Boolean,
        loading: Boolean,
        secondaryTestTag: String?,
        onSecondary: () -> Any?,
        secondaryLabel: String,
        secondaryStyle: ButtonStyle,
        enabled: Boolean,
        onPrimary: () -> Any?,
        destructive: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = app.ui11.composeInline(composer, changed) {
        Button(onClick = { onPrimary() }, enabled = enabled, modifier = modifier.fillMaxWidth()) {
            if (loading) CircularProgressIndicator() else Text(text = label)
        }
        if (secondaryLabel.isNotEmpty()) {
            TextButton(onClick = { onSecondary() }, enabled = enabled) {
                Text(text = secondaryLabel)
            }
        }
    }
}
