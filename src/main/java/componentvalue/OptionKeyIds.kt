package componentvalue

/**
 * The id of this component key as the option mappers call it (`OptionKey.ChildLock.id()`): the
 * component's name on the wire, [OptionKey.key], the value they compare the user's selections
 * with and that [OptionKey.fromId] reads back.
 */
fun OptionKey.id(): String = key
