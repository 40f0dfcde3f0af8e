@file:JvmMultifileClass
@file:JvmName("PanelKt")
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import theme.GradientBrush

/**
 * [TokenBackground] painted with a gradient [brush] (app.navigation.ComposeContentLambda kind 27):
 * the same strip of itemGap height.
 */
@Composable
fun TokenBackground(modifier: Modifier, brush: GradientBrush) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.itemGap)
            .background(brush),
    )
}
