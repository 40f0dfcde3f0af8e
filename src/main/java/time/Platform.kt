package time

/** What the preset detail screen navigates with; seen only in casts and parameters. */
open class Platform
