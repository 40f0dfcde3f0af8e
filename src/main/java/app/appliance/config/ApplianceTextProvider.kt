package app.appliance.config

import app.api.TextKey
import app.connectivity2.LabelResolver

/** Turns the text keys of appliance texts into the texts shown, through [labelResolver]. */
interface ApplianceTextProvider {
    val labelResolver: LabelResolver

    /** The text of [text]. */
    fun formatText(text: TextKey): String

    /** The text of [key] with [params] put in its placeholders. */
    fun formatText(key: TextKey, vararg params: String): String
}
