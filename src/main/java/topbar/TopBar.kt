package topbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

/**
 * A top bar alone (no screen around it) showing [title] laid out as [type] says (centred for
 * [TopBarType.CENTRED], beside the navigation icon otherwise), with a close button at its start
 * that calls [navigationAction] and is read out as its content description, drawn in
 * [navigationTint]; no button where [navigationAction] is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    type: TopBarType,
    title: String,
    navigationAction: ActionHandler?,
    navigationTint: Color,
    modifier: Modifier = Modifier,
) {
    val navigationIcon: @Composable () -> Unit = {
        if (navigationAction != null) {
            IconButton(onClick = navigationAction.onClick) {
                Icon(Icons.Filled.Close, contentDescription = navigationAction.contentDescription, tint = navigationTint)
            }
        }
    }
    if (type == TopBarType.CENTRED) {
        CenterAlignedTopAppBar(title = { Text(title) }, modifier = modifier, navigationIcon = navigationIcon)
    } else {
        TopAppBar(title = { Text(title) }, modifier = modifier, navigationIcon = navigationIcon)
    }
}
