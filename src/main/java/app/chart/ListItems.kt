package app.chart

/** The entries a selector offers. */
class ListItems(val items: List<ListItem>)
