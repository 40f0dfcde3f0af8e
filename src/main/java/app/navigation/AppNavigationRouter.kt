package app.navigation

import app.screen.ScreenState

/** The app's navigation screens, in the order the module definitions list them. */
class AppNavigationRouter(val screens: List<ScreenState>)
