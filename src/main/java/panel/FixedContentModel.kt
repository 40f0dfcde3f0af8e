package panel

/** The content model of a panel whose body does not scroll under its bottom content. */
object FixedContentModel
