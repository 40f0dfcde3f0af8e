package app.dish.state

import presentation.SideEffectEvent

/** What happened to the tablet counter, for the screen to react to: [Saved] means it was saved. */
enum class AccountAlertState : SideEffectEvent {
    Saved,
}
