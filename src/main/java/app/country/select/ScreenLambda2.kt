package app.country.select

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import geojson.GeoFeature
import geojson.GeoJsonData
import theme.AppTheme

/**
 * The foot of a place search (the contact information search), beside the [ScreenLambda] of
 * another shape: once a suggestion is taken ([querySelected]), the chosen
 * [place]'s address and the button that takes it, back to the screen that asked for it. [data]
 * and [viewModel] are the search's, which its host hands on.
 */
class ScreenLambda2(
    private val labelResolver: LabelResolver,
    private val data: GeoJsonData,
    private val viewModel: ActionViewModel,
    private val navController: NavController,
    private val querySelected: MutableState<Any?>,
    private val place: MutableState<Any?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val chosen = place.value as? GeoFeature
        if (querySelected.value != true || chosen == null) return
        Column(Modifier.padding(horizontal = AppTheme.tokens.spacing.horizontalPadding)) {
            Text(chosen.geometry?.address ?: chosen.geometry?.label.orEmpty())
            TextButton(onClick = { navController.popBackStack() }) {
                Text(labelResolver.getString(Keys.keyOf("Save_Button")))
            }
        }
    }
}
