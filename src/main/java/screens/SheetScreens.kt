package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import backgrounds.ScreenBackground
import topbar.BackHandlerState
import topbar.TitleAlignment

/** Screens laid out as a sheet: a top bar with a title and a back icon over the sheet's content. */
object SheetScreens {
    /**
     * A sheet titled [title] (centred when [titleAlignment] says so), whose back icon and the
     * system back run [navigation], drawn on [background], with [content] below the top bar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderSheet(
        titleAlignment: TitleAlignment,
        title: String?,
        navigation: BackHandlerState,
        background: ScreenBackground,
        content: @Composable () -> Unit,
    ) {
        BackHandler(enabled = navigation.enabled) { navigation.onClick() }
        val color = background.color()
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = color, scrolledContainerColor = color)
        val titleText: @Composable () -> Unit = { if (title != null) Text(title) }
        val backIcon: @Composable () -> Unit = {
            IconButton(onClick = navigation.onClick, enabled = navigation.enabled) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigation.contentDescription)
            }
        }
        Scaffold(
            topBar = {
                if (titleAlignment == TitleAlignment.CENTRED) {
                    CenterAlignedTopAppBar(titleText, navigationIcon = backIcon, colors = colors)
                } else {
                    TopAppBar(titleText, navigationIcon = backIcon, colors = colors)
                }
            },
            containerColor = color,
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) { content() }
        }
    }
}
