package app.status

/** Seen only as a parameter and in casts (CYCLE.md 5): a type with no members. */
class StatusInfo
