package app.ui5

/** One of the theme-defaults options the debug theme picker offers beside the card defaults. */
object ChecksumHelper : AppThemeDefaults()
