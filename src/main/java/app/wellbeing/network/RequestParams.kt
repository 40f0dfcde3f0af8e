package app.wellbeing.network

/** The body of a dehumidifier resource command (seen only as a parameter, no members). */
class RequestParams
