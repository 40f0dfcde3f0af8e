package tiles

/**
 * A source that the screens compose with others ([app.filter2.composeSources]); [Empty] is the
 * shared source that provides nothing and is dropped when sources are composed.
 */
interface TileProvider {
    object Empty : TileProvider
}
