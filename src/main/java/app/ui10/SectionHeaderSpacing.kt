package app.ui10

import app.ui.panel.HeaderSpacing
import app.ui.panel.PanelHeader

/** The header of a sheet panel that only keeps the [spacing] above the panel's content. */
fun SectionHeader(spacing: HeaderSpacing): PanelHeader = PanelHeader(spacing)
