package app.wellbeing.network

/** The body of a dehumidifier resource command (CYCLE.md ruling 5: seen only as a parameter, no members). */
class RequestParams
