package app.tile

/**
 * The display item that a tile provider gives for an item: a [display.DisplayItem], or null
 * where the provider builds none.
 */
typealias DisplayItem = display.DisplayItem?
