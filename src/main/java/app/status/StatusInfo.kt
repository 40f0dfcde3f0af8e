package app.status

/** Seen only as a parameter and in casts: a type with no members. */
class StatusInfo
