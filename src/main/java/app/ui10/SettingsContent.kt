package app.ui10

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The settings screen's body, scrolled by [scrollState] (created by the screen, which keeps it). */
@Composable
fun SettingsContent(scrollState: ScrollState) {
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {}
}

/** The main screen's body below its top bar. */
@Composable
fun ContainerContent() {
    Column(Modifier.fillMaxSize()) {}
}
