/*
 * Shows one provisioning body text in the theme's bodyMedium style, with the caller's modifier
 * passed straight to Text.
 */
package app.ui.provisioning

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A body text of the provisioning screens. */
@Composable
fun ProvisioningBody(modifier: Modifier = Modifier, text: String) {
    Text(modifier = modifier, text = text, style = MaterialTheme.typography.bodyMedium)
}
