// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package atd.aa

import androidx.compose.runtime.Composer
import app.text.TextKeys
import localization.Localization

/** The text of a key given by name, in the compiled form composables call it (composer and group key are not needed). */
object a_2 {
    @JvmStatic
    fun k(key: String, composer: Composer, groupKey: Int): String = Localization.text(TextKeys.of(key))

    /** A one-entry map of [key] to [value], as an event's attributes are built (app/ui10/ProgramSettings.kt). */
    @JvmStatic
    fun q(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
