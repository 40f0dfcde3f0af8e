package accessibility

import texts.toAccessibleText

/** Texts in the form a screen reader reads them out (appliance.ui.MelroZaContent's detail lines). */
object AccessibilityText {
    /** [text] as a screen reader reads it: markup dropped and white space read as one space ([toAccessibleText]). */
    fun describe(text: String): String = toAccessibleText(text)
}
