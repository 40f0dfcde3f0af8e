package app.ui11

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.AppButton

/** The checkout pieces that the settings and cart screens share. */
object CheckoutUtils {
    /** The full-width button that starts the checkout: [text] on it, [onClick] when tapped. */
    @JvmStatic
    @Composable
    fun CheckoutButton(text: String, onClick: () -> Unit) {
        AppButton.Button(modifier = Modifier.fillMaxWidth(), text = text, onClick = onClick)
    }
}
