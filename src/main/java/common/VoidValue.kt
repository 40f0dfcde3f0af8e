package common

/** What a compiled callback hands back when it has nothing to return. */
object VoidValue
