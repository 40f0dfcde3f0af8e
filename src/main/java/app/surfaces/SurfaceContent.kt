package app.surfaces

/**
 * The content of a surface section (app.screens2.SurfaceLayout.SurfaceSection): seen only in casts
 * and parameters (CYCLE.md ruling 5), no members.
 */
open class SurfaceContent
