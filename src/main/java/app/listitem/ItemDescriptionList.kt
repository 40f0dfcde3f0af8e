package app.listitem

/** A list item description of several lines, shown one under another at [size]. */
data class ItemDescriptionList(val lines: List<DescriptionPart>, val size: TextSize = TextSize.MEDIUM)
