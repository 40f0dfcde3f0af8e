/*
 * Error type that overrides message and passes it to PelrovoError's constructor.
 */
package shortcut

import app.flow12.PelrovoError

internal data class ShortcutError(
    override val message: String?
) : PelrovoError(message)
