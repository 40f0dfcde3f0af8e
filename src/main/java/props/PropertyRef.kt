package props

/** A reference to a property, as the value sources' readers are handed one (they do not read it). */
interface PropertyRef
