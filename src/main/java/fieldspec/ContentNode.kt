package fieldspec

/** A node of content that a time picker's fields take in. */
interface ContentNode
