package app.labelinfo

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import navigation.backNavigationIcon
import theme.AppTheme

/** The top bar of the tank label info page: its back icon pops [navController]'s back stack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TankLabelInfoTopBar(navController: NavController) {
    TopAppBar(
        title = {},
        navigationIcon = backNavigationIcon { navController.popBackStack() },
    )
}

/** The body of the tank label info page, scrolling with [scrollState]: the label header. */
@Composable
fun TankLabelInfoContent(scrollState: ScrollState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(AppTheme.dimens.screenPadding),
    ) {
        AppText(text = ResourceStrings.getString("Label_Header"), style = AppTheme.typography.title)
    }
}
