package tiles

/**
 * Two or more [TileProvider]s composed into one under [debugName]; composing it again adds its
 * [elements], not itself.
 */
class ComposeArgDispatcher(val debugName: String, val elements: Array<TileProvider>) : TileProvider
