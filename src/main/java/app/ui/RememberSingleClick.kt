package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** [onClick], run at most once per 500 ms however fast it is tapped. */
@Composable
fun rememberSingleClick(onClick: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(onClick)
    return remember {
        var lastClick = 0L
        {
            val now = System.currentTimeMillis()
            if (now - lastClick >= 500L) {
                lastClick = now
                current.value()
            }
        }
    }
}
