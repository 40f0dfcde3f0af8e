package app.feedback5

/** Success feedback shown as a snackbar with its (optional) message: [Success]. */
typealias ShowSuccessSnackBar = Success

/** Failure feedback shown as a snackbar with its (optional) message: [Error]. */
typealias ShowErrorSnackBar = Error
