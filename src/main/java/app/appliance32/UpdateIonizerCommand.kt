/*
 * Purifier command with the ionizer flag, optional favorites (null by default), a no-op favorite
 * selector by default and a required progress callback.
 */
package app.appliance32

import purifier.PurifierCommand

data class UpdateIonizerCommand(val applianceId: String,
        val ionizer: Boolean,
        val favorites: List<Any?>? = null,
        val selectFavorite: (Any?) -> Unit = {},
        val progress: (Any?) -> Any?
    ) : PurifierCommand()
