package app.ui10

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.feed.ui.ShowcasePages

/** The top bar of the Pelrovo showcase page: the showcase pages' back bar. */
@Composable
internal fun ShowcasePages.Companion.navigate(navController: NavController) {
    ShowcaseTopBar(navController)
}

/** The body of the Pelrovo showcase page, scrolling with [screenState]: the Pelrovo components drawn as the screens use them. */
@Composable
internal fun ShowcasePages.Companion.render(screenState: ScrollState) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(screenState)) {
        PelrovoLowDetergentError()
    }
}
