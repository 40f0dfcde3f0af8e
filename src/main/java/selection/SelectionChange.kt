package selection

/** A change of a picker's selection (seen only in a cast). */
class SelectionChange
