package app.ui.scaffold

/** The default look of a scaffold's content. */
object ScaffoldDefaultStyle
