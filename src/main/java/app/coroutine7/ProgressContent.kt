/*
 * Fills all the available width and height and shows one loading indicator centred both
 * horizontally and vertically, for use while content is still loading.
 */
package app.coroutine7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.progress.LoadingIndicator

object ProgressContent {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoadingIndicator()
        }
    }
}
