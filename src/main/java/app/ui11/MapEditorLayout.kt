package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The map editor's layout: the map ([mapContent]) filling the space the [panelContent] under it leaves. */
@Composable
fun MapEditorLayout(mapContent: @Composable () -> Unit, panelContent: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { mapContent() }
        panelContent()
    }
}
