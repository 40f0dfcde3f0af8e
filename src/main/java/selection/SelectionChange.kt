package selection

/** A change of a picker's selection (CYCLE.md ruling 5: seen only in a cast). */
class SelectionChange
