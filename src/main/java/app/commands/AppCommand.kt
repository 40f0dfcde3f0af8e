package app.commands

/**
 * A one-off command of the app core to its screens, sent on the store's effect channel (the tree lacks the
 * class; its entries are those its senders name): the countries could not be loaded
 * (app.provisioning3.LoadCountriesEffect).
 */
enum class AppCommand {
    LOAD_FAILED,
}
