package app.feed.ui

/**
 * One entry of the configuration list: its [name], shown in its row, and the [route] its row
 * opens. No file gives the routes, so an entry's route is its name (placeholder).
 */
data class AppConfig(val name: String, val route: String = name)
