package app.map2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.actions2.ActionViewModel
import app.address.ui.textLine
import geojson.GeoFeature

/**
 * The place suggestions of the address search (app.account.ScreenContent, shown while there are
 * any): one line per suggested place, its address; tapping one selects it as
 * OnFocusChangedCallback later reads it back: the place in [place], its address as the [query],
 * [querySelected] set, the search field's focus cleared and any error cleared.
 */
class SuggestionsContent(
    private val suggestions: List<*>,
    private val query: MutableState<*>,
    private val focus: FocusManager,
    private val viewModel: ActionViewModel,
    private val querySelected: MutableState<*>,
    private val place: MutableState<*>,
    private val index: MutableFloatState,
    private val error: MutableState<*>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        suggestions.forEachIndexed { position, item ->
            val feature = item as? GeoFeature ?: return@forEachIndexed
            val address = feature.geometry?.address ?: feature.geometry?.label ?: return@forEachIndexed
            textLine(address, Modifier.clickable {
                (place as MutableState<Any?>).value = feature
                (query as MutableState<Any?>).value = address
                (querySelected as MutableState<Any?>).value = true
                (error as MutableState<Any?>).value = null
                index.floatValue = position.toFloat()
                focus.clearFocus()
            }, composer)
        }
    }
}
