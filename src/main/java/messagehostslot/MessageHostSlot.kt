package messagehostslot

import androidx.compose.runtime.Composer
import app.ui11.composeInline
import messages.MessageHost
import messages.MessageHostState

/** A scaffold's message slot in compiled form: the messages of [state] ([kind] as the caller numbers it). */
class MessageHostSlot(
    val state: MessageHostState,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeInline(composer, 0) { MessageHost(state) }
    }
}
