package app.wrapper

/** A text label shown beside a marker on the map (ViewHelpers2.showLabel). */
data class LabelData(val text: String)
