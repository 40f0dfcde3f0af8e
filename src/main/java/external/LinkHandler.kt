package external

/** The link handler that the map screen hands its map callbacks (CYCLE.md ruling 5: seen only as a parameter). */
class LinkHandler
