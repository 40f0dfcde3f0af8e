package core

/** The part of the app that a log line comes from; its name is the line's tag. */
enum class LogArea {
    ConsumerAccount,
}
