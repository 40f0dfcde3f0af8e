package app.ui.nav.model

/** The navigation button of a screen's top bar: its group key [id], what it does ([onClick]) and how it reads out ([contentDescription]). */
class NavigationAction(
    val id: Int,
    val onClick: () -> Unit,
    val contentDescription: String?,
)
