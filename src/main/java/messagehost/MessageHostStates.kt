package messagehost

import androidx.compose.runtime.Composer
import messages.MessageHostState

/** The screen's message host state, kept across recompositions of [composer]'s group. */
fun rememberMessageHostState(composer: Composer): MessageHostState {
    composer.startReplaceGroup(-1352467290)
    var state = composer.rememberedValue()
    if (state === Composer.Empty) {
        state = MessageHostState()
        composer.updateRememberedValue(state)
    }
    composer.endReplaceGroup()
    return state as MessageHostState
}
