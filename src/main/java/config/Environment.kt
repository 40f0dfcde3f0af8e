package config

/** The Environment values that its callers name, in the order of their names. */
enum class Environment {
    Production,
}
