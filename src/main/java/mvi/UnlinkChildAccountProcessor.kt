package mvi

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Turns one store action into the flow of actions and events that follow from it. */
interface UnlinkChildAccountProcessor {
    suspend fun handle(interactor: Interactor, action: Action2, state: MutableSharedFlow<Any?>): Flow<Any?>
}
