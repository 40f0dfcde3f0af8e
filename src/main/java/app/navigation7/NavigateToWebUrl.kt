package app.navigation7

/** Opens the web page at [webUrl] in the browser. */
class NavigateToWebUrl(@JvmField val webUrl: String) : NavigationAction()
