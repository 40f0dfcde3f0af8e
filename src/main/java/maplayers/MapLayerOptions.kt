package maplayers

/**
 * The layer options the robot map editor is updated with (CYCLE.md ruling 5: built with no
 * arguments and handed on; nothing reads members of it).
 */
class MapLayerOptions
