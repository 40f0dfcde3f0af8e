package entries

/** A component entry shown as a widget. */
interface WidgetEntry : ComponentEntry
