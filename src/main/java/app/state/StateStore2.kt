package app.state

/**
 * A store that keeps the last state it is given ([state], null until one is set), as the tile
 * providers hold theirs (app.internal.TileProvider).
 */
class StateStore2<S> {
    var state: S? = null
}
