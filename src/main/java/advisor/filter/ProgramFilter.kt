package advisor.filter

/** Which programs the care advisor lists; the advisor's reset (app/navigation/StateUpdater kind 8) goes back to [ALL]. */
enum class ProgramFilter {
    ALL,
}
