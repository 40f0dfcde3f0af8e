package app.connectivity

/** The text resources that the purifier's toggle tiles are built with. */
class TextResources
