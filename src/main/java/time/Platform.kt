package time

/** What the preset detail screen navigates with; seen only in casts and parameters (CYCLE.md ruling 5). */
open class Platform
