package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The payment method composables as Kotlin callers name them (PaymentMethodComposables.X). */
object PaymentMethodCalls {
    /** The payment method dropdown: a row with the dropdown arrow; a tap calls [onClick]. */
    @Composable
    fun PaymentMethodDropdown(modifier: Modifier = Modifier, onClick: () -> Unit) {
        Row(modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
    }
}
