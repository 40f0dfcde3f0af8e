package app.ui5

/** The close button of a panel's top bar: it calls [onClick]; [testTag] names it for tests. */
class NavBarCloseButton(val onClick: () -> Unit, val testTag: String? = null)

/** The default look of a panel's navigation bar (the panel's own colours). */
object DefaultNavBarStyle
