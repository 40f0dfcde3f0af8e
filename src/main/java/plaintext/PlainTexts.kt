package plaintext

/** A text shown as it is (a place's name), not looked up as a key. */
data class PlainText(val value: String)

/** Builds [PlainText]s for the places where a text key could stand. */
object PlainTexts {
    @JvmStatic
    fun of(text: String): PlainText = PlainText(text)
}
