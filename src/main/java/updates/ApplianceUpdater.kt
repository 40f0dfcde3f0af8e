package updates

import model.RenameTarget

/** Changes appliances: [rename] gives [target] the [name]. */
interface ApplianceUpdater {
    fun rename(target: RenameTarget, name: String)
}
