/*
 * Draws the beta program screen in three pieces, all reading their texts from the same
 * BetaProgramViewState: a head with the image and title, a scrolling column of the program's
 * texts, and an enroll section whose button opens the store's testing page for this app. The
 * pieces keep no state of their own. The caller supplies the view state and, for the scrolling
 * part, the ScrollState it keeps.
 */
package app.ui11

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance10.BetaProgramViewModel
import app.appliance10.BetaProgramViewState
import widgets.TokenImage

/** The head of the beta program screen: its image and title. */
@Composable
fun InstallAppComposable(navController: NavController, viewState: BetaProgramViewState) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TokenImage(url = viewState.imageToken, modifier = Modifier.fillMaxWidth())
        Text(text = viewState.title)
    }
}

/** The beta program's texts: the header, the intro and how to get started, scrolling with [scrollState]. */
@Composable
fun BetaProgramContent(scrollState: ScrollState, viewState: BetaProgramViewState) {
    // verticalScroll comes before padding, so the padding lies inside the scrolling area and
    // scrolls with the texts.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp)) {
        Text(text = viewState.header)
        Text(modifier = Modifier.padding(top = 8.dp), text = viewState.intro)
        // The 16dp gap sets the get-started part apart from the intro, and the two info texts
        // follow at the usual 8dp.
        Text(modifier = Modifier.padding(top = 16.dp), text = viewState.getStartedHeader)
        Text(modifier = Modifier.padding(top = 8.dp), text = viewState.getStartedInfo1)
        Text(modifier = Modifier.padding(top = 8.dp), text = viewState.getStartedInfo2)
    }
}

/** The button that opens the app's beta testing page in the store, and the fine print under it. */
@Composable
fun EnrollNowSection(viewState: BetaProgramViewState, viewModel: BetaProgramViewModel) {
    // The context is read during composition, because LocalContext can only be read in a
    // composable; the click lambda below captures it.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The page address ends with the running app's package name. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity run when the context is not an activity.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val page = Uri.parse("https://play.google.com/apps/testing/" + context.packageName)
                context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            },
        ) {
            Text(text = viewState.joinBetaButton)
        }
        Text(modifier = Modifier.padding(top = 8.dp), text = viewState.stopTesting)
    }
}
