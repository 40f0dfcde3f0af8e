/*
 * Holds an appliance, a program template and a favorite, and on run passes all three to the
 * handler's syncFavorites.
 */
package app.shortcuts

import app.appliance.model.Appliance
import app.editor.ProgramTemplate
import app.favorite.Favorite

class SyncRunner(val handler: CycleShortcutProvider, val appliance: Appliance, val request: ProgramTemplate, val context: Favorite) {
    suspend fun run() {
        handler.syncFavorites(appliance, request, context)
    }
}
