package placeholder

/** The source of placeholder entries that the weight inputs are built with; seen only as a type. */
class PlaceholderSource
