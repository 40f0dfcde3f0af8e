package app.robot

/** How a robot cleans; ExploreClean maps the home while cleaning. */
enum class CleanMode { ExploreClean }
