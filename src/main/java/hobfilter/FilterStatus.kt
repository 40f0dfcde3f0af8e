package hobfilter

/** The hob filter's status as the filter reset screen is handed it (CYCLE.md ruling 5: seen only as a parameter). */
class FilterStatus
