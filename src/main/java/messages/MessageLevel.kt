package messages

/** How a snackbar message is shown (information or warning): the snackbar's own levels. */
typealias MessageLevel = app.animation.LogLevel2
