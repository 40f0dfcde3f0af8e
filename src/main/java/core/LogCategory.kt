package core

/** The LogCategory values that its callers name, in the order of their names. */
enum class LogCategory {
    General,
}
