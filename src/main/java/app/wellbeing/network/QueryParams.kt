package app.wellbeing.network

/** The body of an air conditioner query command (seen only as a parameter, no members). */
class QueryParams
