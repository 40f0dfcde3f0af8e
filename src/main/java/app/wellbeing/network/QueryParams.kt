package app.wellbeing.network

/** The body of an air conditioner query command (CYCLE.md ruling 5: seen only as a parameter, no members). */
class QueryParams
