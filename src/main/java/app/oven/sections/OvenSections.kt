package app.oven.sections

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance21.CavityAlertsViewState
import app.connectivity2.LabelResolver
import app.oven.favorites.OvenFavoritesViewState
import app.oven.theme.LocalCavityPosition
import appliance.oven.CavityPosition
import localization.localizedString

/** The oven screen's column scrolls with [state] (its scroll position is what the programs hint moves). */
fun Modifier.scrollWithIndicator(state: ScrollState): Modifier = verticalScroll(state)

/** A cavity's alerts (label keys), each with its action ([onAlertAction] gets the cavity and the alert). */
@Composable
fun CavityAlertsSection(
    state: CavityAlertsViewState,
    position: CavityPosition,
    labels: LabelResolver,
    onNavigate: (Any?, Any?) -> Unit,
    onAlertAction: (Any?, Any?) -> Unit,
) {
    state.alerts.forEach { alert ->
        ListItem(
            headlineContent = { Text(labels.resolveKey(alert) ?: alert, color = MaterialTheme.colorScheme.error) },
            modifier = Modifier.clickable { onAlertAction(position, alert) },
        )
    }
}

/** The cavity's favorite recipes; a tap hands the cavity and the recipe to [onRecipeClick]. */
@Composable
fun FavoriteRecipeList(labels: LabelResolver, recipes: List<String>, onRecipeClick: (Any?, Any?) -> Unit) {
    val position = LocalCavityPosition.current
    Column(Modifier.fillMaxWidth()) {
        recipes.forEach { recipe ->
            ListItem(
                headlineContent = { Text(labels.resolveKey(recipe) ?: recipe) },
                modifier = Modifier.clickable { onRecipeClick(position, recipe) },
            )
        }
    }
}

/**
 * The oven's favorites entry for a cavity: its title and, where favorites are available, a link
 * that [onNavigate] opens with the route name "favorites" and the cavity.
 */
@Composable
fun FavoritesSection(
    state: OvenFavoritesViewState,
    labels: LabelResolver,
    position: CavityPosition,
    onNavigate: (Any?, Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(localizedString(labels, "Favorites_Header"), style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = { onNavigate("favorites", position) }, enabled = state.areFavoritesAvailable && !state.progress) {
            Text(localizedString(labels, "Favorites_Add"))
        }
    }
}
