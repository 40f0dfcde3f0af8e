package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's frame: [topBar] at the top and [content] filling the rest of the screen below it. */
@Composable
fun ScreenScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        topBar()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
        }
    }
}
