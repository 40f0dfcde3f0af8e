package external

/** The link handler that the map screen hands its map callbacks (seen only as a parameter). */
class LinkHandler
