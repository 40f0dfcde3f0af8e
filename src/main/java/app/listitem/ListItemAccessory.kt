package app.listitem

/** Something a list item shows beside its content. */
interface ListItemAccessory
