package app.feed.model

/**
 * An action of a learning suggestion that a recommended setting is given for (seen only as a map
 * key type).
 */
class VelriBexDynamicActions
