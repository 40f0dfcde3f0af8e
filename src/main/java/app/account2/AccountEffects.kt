package app.account2

import effects.Effect
import kotlinx.coroutines.flow.Flow

/** The one-time UI effects that a screen collects (app.account.ConsumeEffectsJob). */
typealias AccountSettings = Flow<Effect>
