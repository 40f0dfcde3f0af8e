package app.icons

/**
 * The state of an icon that app.ui10.UiHelpers.DrawIconContent draws: seen only in casts and
 * parameters, no members.
 */
open class IconState
