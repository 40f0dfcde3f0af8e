package composelambdas

import androidx.compose.runtime.Composer
import app.display.mode.PowerModeSetting
import app.power.PowerModeSelector

/**
 * A list item body in compiled form (item scope, composer, changed flags) bound to one [value];
 * [kind] picks the body. Kind 14: the power mode section, the mode picker showing [value] as the
 * current mode.
 */
class BoundContent(
    val kind: Int,
    val value: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            14 -> PowerModeSelector({ _, _ -> }, value as PowerModeSetting, composer, 0)
            else -> Unit
        }
    }
}
