package tokens

/** A callback that takes the messaging token once it has been fetched. */
typealias TokenHandler = (String) -> Unit
