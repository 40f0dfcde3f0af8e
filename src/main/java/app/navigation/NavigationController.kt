package app.navigation

import android.content.Context
import androidx.navigation.NavHostController

/**
 * The map editor's navigation controller (app/editor2: ContentRenderer hands it to the edit content,
 * ResetCoroutine resets it once a map change is done): the app's NavHostController, whose [reset]
 * leaves the editor for the screen it was opened from.
 */
open class NavigationController(context: Context) : NavHostController(context) {
    fun reset() {
        popBackStack()
    }
}
