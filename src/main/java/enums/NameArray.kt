package enums

/** The serial names of an enum's entries, in their order (NavigationActionLambda kind 7 reads them). */
class NameArray(@JvmField val names: Array<String>)
