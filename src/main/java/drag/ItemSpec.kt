package drag

/**
 * The drag state of an item of a reorderable list (the favourites list's cards); seen only as a
 * parameter and cast type so far (CYCLE.md ruling 5): the reorderable list adds its members.
 */
class ItemSpec
