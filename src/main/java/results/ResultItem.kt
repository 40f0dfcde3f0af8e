package results

/** A node of a result list that a group can hold. */
interface ResultItem : ResultNode
