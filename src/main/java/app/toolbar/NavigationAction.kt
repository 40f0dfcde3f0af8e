package app.toolbar

/** What the navigation slot of a panel's header holds (a back navigation, for one). */
interface NavigationAction
