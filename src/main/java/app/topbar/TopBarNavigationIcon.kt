package app.topbar

/** The top bar's navigation (back) icon: what a tap does ([onClick]) and what is read out ([contentDescription]). */
class TopBarNavigationIcon(val onClick: () -> Unit, val contentDescription: String? = null)
