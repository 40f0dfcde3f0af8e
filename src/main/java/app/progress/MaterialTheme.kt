package app.progress

/**
 * The colour role a list row, section or setting control is drawn on: the theme's surface colour
 * or its background colour (see app.listitem.ListItemModifier, whose `when` lists every value).
 */
enum class MaterialTheme {
    OnSurface,
    OnBackground,
}
