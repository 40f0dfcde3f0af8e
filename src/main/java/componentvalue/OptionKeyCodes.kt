package componentvalue

/**
 * The code of this component key as the view mappers call it (`OptionKey.ChildLock.code`): the
 * component's name on the wire, [OptionKey.key], which they compare with the keys of the
 * components an appliance reports.
 */
val OptionKey.code: String
    get() = key
