package app.store

/**
 * A store that holds the app's state of type [S]: [currentState] reads its latest value without
 * suspending. Readers that only need a snapshot (the setup screens' progress, the purifier
 * mapper's webshop check) take the store under this name.
 */
fun interface StateStore<S> {
    fun currentState(): S
}
