package rename

/** Renames appliances: [rename] gives [applianceId] the [name], then tells [onDone] whether it did. */
interface RenameHandler {
    fun rename(applianceId: String, name: String, onDone: (Boolean) -> Unit)
}
