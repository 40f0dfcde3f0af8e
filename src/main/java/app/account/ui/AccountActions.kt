package app.account.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.button.ButtonStyle
import app.connectivity2.ResourceStrings
import components.AppButton

/**
 * The account actions of the terms screen: the action that closes it ([onClose]). [modifier],
 * when given, places the row.
 */
@Composable
fun AccountActions(modifier: Modifier?, onClose: () -> Unit) {
    Row(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        AppButton(
            text = ResourceStrings.getString2(Keys.keyOf("Close_Button")),
            style = ButtonStyle.GHOST,
            onClick = onClose,
        )
    }
}
