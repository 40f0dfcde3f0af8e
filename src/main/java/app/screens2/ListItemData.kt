package app.screens2

/**
 * What a list item shows in its right-hand part: a badge (app.listitem.BadgeData), a styled text
 * (app.listitem.TextData) or a switch (app.listitem.ToggleData).
 */
abstract class ListItemData
