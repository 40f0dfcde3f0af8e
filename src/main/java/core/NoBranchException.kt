package core

/** Thrown where a `when` meets a value that none of its branches takes ([ordinal] is the value's position). */
class NoBranchException(val ordinal: Int) : RuntimeException("No branch for value " + ordinal)
