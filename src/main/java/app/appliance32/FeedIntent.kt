package app.appliance32

/** Base type of the feed card intents that change an appliance setting (target humidity, temperature). */
abstract class FeedIntent : ApplianceCommand()
