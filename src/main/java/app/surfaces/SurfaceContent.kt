package app.surfaces

/**
 * The content of a surface section (app.screens2.SurfaceLayout.SurfaceSection): seen only in casts
 * and parameters, no members.
 */
open class SurfaceContent
