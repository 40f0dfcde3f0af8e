package app.ui10

/** The supporting content of a list item, shown under its title. */
interface SupportingContent
