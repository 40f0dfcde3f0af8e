package app.wellbeing.network

/** A state an appliance pushes to its command handler (app.commands.BaseCommandHandler.handleState); seen only as that parameter. */
class ApplianceState
