package app.navigation12

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject

/** The home screen's header (HomeView): the home feed's actions, at the end of the row. */
@Composable
fun HomeHeader(navController: NavController) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        HomeFeedActions(navController)
    }
}

/** The home screen's body (HomeView): the home feed's body, with the app's label resolver. */
@Composable
fun HomeContent(onAddAppliance: () -> Unit, onSignIn: () -> Unit) {
    val labelResolver: LabelResolver = koinInject()
    HomeFeedContent(onAddAppliance, onSignIn, labelResolver)
}
