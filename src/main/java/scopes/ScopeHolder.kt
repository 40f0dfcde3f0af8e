package scopes

/** Seen only as a parameter and in casts: a type with no members. */
class ScopeHolder
