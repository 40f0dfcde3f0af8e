package app.ui.topbar.menu

import menumodel.MenuItem

/** The menu behind a top bar's "more" button: its [items] and what opening it does. */
data class TopBarMenu(
    val items: List<MenuItem>,
    val onMenuClick: () -> Unit,
)
