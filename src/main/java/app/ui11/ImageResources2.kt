package app.ui11

/**
 * One icon-and-text entry of a row (app.ui11.ImageResources is the object of
 * drawable look-ups): the icon's name ([iconName], null for none) and the [text].
 */
data class ImageResources2(val iconName: String?, val text: String)
