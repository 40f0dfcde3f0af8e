package insets

import app.ui5.DefaultInsets
import app.ui5.InsetsProvider

/** The content padding of a settings panel: the theme's default spacing on all four sides. */
val DefaultContentInsets: InsetsProvider get() = DefaultInsets.INSTANCE
