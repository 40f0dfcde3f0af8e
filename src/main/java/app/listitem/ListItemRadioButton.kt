package app.listitem

/** A radio button at the end of a list item, chosen when [selected]; [contentDescription] is read out when given. */
data class ListItemRadioButton(val contentDescription: String?, val selected: Boolean, val flags: Int = 0)
