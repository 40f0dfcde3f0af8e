package screens2

/**
 * What a list item shows in its leading part: an icon (app.listitem.BaseIcon and its kinds), an
 * icon under a badge (app.listitem.BadgeDataAndIcon) or nothing (app.listitem.NoBadgeData).
 */
abstract class IconBase
