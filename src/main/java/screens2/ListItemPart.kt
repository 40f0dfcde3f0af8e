package screens2

/**
 * What a list item shows in its content part beside the texts: an icon from the resources
 * (app.listitem.ResourceIcon) or a progress bar (app.listitem.ProgressData).
 */
abstract class ListItemPart
