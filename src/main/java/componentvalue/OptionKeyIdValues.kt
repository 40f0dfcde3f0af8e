package componentvalue

/**
 * The id of this component key as a plain string (`OptionKey.EconomyEco.idValue()`): the same
 * wire name as [id], [OptionKey.key].
 */
fun OptionKey.idValue(): String = id()
