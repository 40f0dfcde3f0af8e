package app.navigation12

/**
 * The icon at the start or end of a list item, under the package that the location and
 * air-quality rows name it in; the one class is app.listitem.BadgeContent.
 */
typealias BadgeContent = app.listitem.BadgeContent
