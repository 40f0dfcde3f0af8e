package nodes

/** Node steps of the written-out screen bodies; the side sheet screens name it and use none. */
object NodeOutlines
