@file:JvmName("IndexedLabels")

package app.ui11

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.api.TextKey
import app.connectivity2.ResourceStrings
import theme.AppTheme

/**
 * The text of [key] as the [index]-th entry of a numbered list ("1. ..." for index 0): the label
 * that app/device/ui/IntDispatchLambda draws through ContentConfig.IndexedLabel.
 */
@Composable
fun IndexedLabel(index: Int, key: TextKey) {
    Text(
        text = "${index + 1}. ${ResourceStrings.getString2(key)}",
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
    )
}
