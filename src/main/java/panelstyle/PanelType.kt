package panelstyle

import androidx.compose.runtime.Composable

/** How a panel's top bar lays out its title (inline, centred or large): the top bar's type. */
typealias PanelType = topbar.TopBarType

/** The header of a panel that asks for the default one: no header of its own above the content. */
val DefaultPanelHeader: (@Composable () -> Unit)? = null
