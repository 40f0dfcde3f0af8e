package registry

/** Where the SDK's features register what they offer others: the logger that takes crash reports (none until the logs feature registers one). */
object Registry {
    @Volatile
    var logger: Any? = null
}

/** The sources a crash report names (the one entry its caller names). */
enum class Source {
    SOURCE,
}
