package notices

/** The kind of message a snackbar host shows: information or the host's default. */
enum class SnackbarKind {
    Default,
    Info,
}
