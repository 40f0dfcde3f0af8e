package app.ui10

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.topbar.TopBarActions
import app.topbar.TopBarTitle

/** A screen's top bar: its [title], a back button that runs [onBack] and the [actions] at its end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: TopBarTitle, actions: TopBarActions, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title.text) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = { actions.content() },
    )
}
