package app.form

/** What a form does with its input when it is submitted. */
fun interface FormCallbacks {
    /** Sends [input]; true when it was taken. */
    suspend fun onSubmit(input: Any?): Boolean
}
