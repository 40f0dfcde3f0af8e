package results

/** A node of a result list: a section, a group or an item. */
interface ResultNode
