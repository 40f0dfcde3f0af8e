package app.coroutine5

/** A one-shot sink a view model hands values to (a snackbar message, a navigation target ...). */
fun interface JobHandle {
    operator fun invoke(value: Any?)
}
