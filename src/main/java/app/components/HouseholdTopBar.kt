package app.components

import androidx.compose.runtime.Composable
import app.text.TitleText

/** The top bar of the household screens: their [title] and a back button that runs [onNavigationClick]. */
@Composable
fun HouseholdTopBar(title: TitleText, onNavigationClick: () -> Unit) {
    AppTopBar(title = title.text, showNavigationIcon = true, onNavigationClick = onNavigationClick)
}
