package app.commands

/** A command a screen hands to its view model's store (the zone editor's edit commands ...). */
interface Command
