package app.toast

/** The icon a toast shows beside its text. */
enum class ToastIcon {
    CHECK,
    WARNING,
    ERROR,
}
