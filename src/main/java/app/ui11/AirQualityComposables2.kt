@file:JvmName("AirQualityComposables2")

package app.ui11

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Lays [content] out by the screen's orientation: side by side in landscape, one under the other
 * in portrait, inside [contentPadding] and spaced by [arrangement]. The form that
 * app.callbacks.DispatchLambda kind 26 calls under the name AirQualityComposables; that object
 * keeps its own shape, so this one stands beside it.
 */
@Composable
fun layoutByOrientation(
    modifier: Modifier,
    contentPadding: PaddingValues,
    arrangement: Arrangement.HorizontalOrVertical,
    content: @Composable () -> Unit,
) {
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Row(modifier = modifier.padding(contentPadding), horizontalArrangement = arrangement) { content() }
    } else {
        Column(modifier = modifier.padding(contentPadding), verticalArrangement = arrangement) { content() }
    }
}
