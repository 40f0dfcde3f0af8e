package app.refresh2

/** Something that runs one action when asked (the shape beside [ActionHandler] that the wheel picker's callbacks call). */
fun interface ActionHandler3 {
    fun onAction()
}
