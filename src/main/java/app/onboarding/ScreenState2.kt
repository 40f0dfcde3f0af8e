package app.onboarding

import app.ui11.TopNavScreenState
import data.json.ModelJsonConverter

/**
 * The screens of the hob's shell (app/ui10/HobComposables.kt's showHobScreen) by kind, beside
 * [ScreenState] (that class keeps the shape its other importers use).
 */
sealed class ScreenState2 {

    /**
     * A screen of pages with a top navigation bar: its bar and layout ([topNav]) and its [pages],
     * each drawn by its place in the list.
     */
    data class MapsScreen(
        val topNav: TopNavScreenState = TopNavScreenState(),
        val pages: List<ModelJsonConverter> = emptyList(),
    ) : ScreenState2() {
        companion object {
            /**
             * The screen that [state] describes: its content where that is one, else its pages
             * where the content lists them, with the plain bar.
             */
            @JvmStatic
            fun of(state: ScreenState): MapsScreen = when (val content = state.content) {
                is MapsScreen -> content
                is TopNavScreenState -> MapsScreen(topNav = content)
                is List<*> -> MapsScreen(pages = content.filterIsInstance<ModelJsonConverter>())
                is ModelJsonConverter -> MapsScreen(pages = listOf(content))
                else -> MapsScreen()
            }
        }
    }
}
