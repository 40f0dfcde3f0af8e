package hobfilter

/** The hob filter's status as the filter reset screen is handed it (seen only as a parameter). */
class FilterStatus
