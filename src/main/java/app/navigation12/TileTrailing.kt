package app.navigation12

/**
 * What a list tile shows at its end in the location and air-quality rows: a check mark, drawn
 * while [checked], read out as [contentDescription]. app.ui10's short-form renderTile draws it.
 */
class TileTrailing(val contentDescription: String?, val checked: Boolean = true) {
    /**
     * The form that code written from compiled composables calls: `TileTrailing(null, true, 6)`.
     * A set bit 2 in [defaults] means [checked] takes its default (true).
     */
    constructor(contentDescription: String?, checked: Boolean, defaults: Int) :
        this(contentDescription, if (defaults and 2 != 0) true else checked)
}
