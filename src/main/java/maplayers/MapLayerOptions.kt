package maplayers

/**
 * The layer options the robot map editor is updated with (built with no
 * arguments and handed on; nothing reads members of it).
 */
class MapLayerOptions
