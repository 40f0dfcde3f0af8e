package app.ui5

import app.panel.PanelStyle

/** The layout of a full panel, by the name screens hand it to a top bar: the default (scrolling) one. */
val FullPanel: PanelStyle
    get() = PanelStyle.Default
