package appliances

import app.api.TextKey

/**
 * One row of the home screen's item list (app.home2.ItemList): the [label] drawn in its label
 * column and the text key of the [value] drawn beside it.
 */
data class SteamMode(val label: String, val value: TextKey)
