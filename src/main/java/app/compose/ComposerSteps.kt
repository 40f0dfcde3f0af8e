package app.compose

import androidx.compose.runtime.Composer

/** Steps of the hand-compiled composition that several written-out bodies repeat. */
object ComposerSteps {
    /**
     * Closes the current replace group and opens the next one under [key], then gives the value
     * remembered in it; [invalid] (an input of the remembered value changed) gives Composer.Empty,
     * so that the caller builds the value again.
     */
    fun nextRemembered(key: Int, composer: Composer, invalid: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        val remembered = composer.rememberedValue()
        return if (invalid) Composer.Empty else remembered
    }
}
