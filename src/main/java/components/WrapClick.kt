package components

import androidx.compose.runtime.Composable
import app.ui.rememberSingleClick

/** [onClick] as a button's action that runs at most once per 500 ms however fast it is tapped. */
@Composable
fun wrapClick(onClick: () -> Unit): () -> Unit = rememberSingleClick(onClick)
