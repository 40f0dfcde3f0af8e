package timepicker

/** A view of the time picker that shows a time as text. */
interface TimeWidget {
    fun setText(text: String)
}
