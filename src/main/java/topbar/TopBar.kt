package topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import appbar.StandardTopBarStyle
import navbar.TopBarState
import navbar.TopNavBarType

/** A screen with a top bar showing [headerText] and the back action of [topNavBarState]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    topNavBarType: TopNavBarType,
    headerText: String,
    topNavBarState: TopBarState,
    snackbarHost: @Composable () -> Unit = {},
    style: StandardTopBarStyle = StandardTopBarStyle,
    layout: StandardTopBarLayout = StandardTopBarLayout,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(headerText) },
                navigationIcon = {
                    IconButton(onClick = { topNavBarState.onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = topNavBarState.contentDescription)
                    }
                },
            )
        },
        snackbarHost = snackbarHost,
        content = content,
    )
}
