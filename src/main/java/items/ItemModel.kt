package items

/** A type its callers only name in parameters, casts and lookups (CYCLE.md ruling 5). */
open class ItemModel
