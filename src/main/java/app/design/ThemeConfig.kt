package app.design

/** Theme settings provided to a subtree through AppTheme.LocalThemeConfig. */
data class ThemeConfig(val darkTheme: Boolean = false)
