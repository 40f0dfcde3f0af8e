package app.events

/**
 * Marks a screen's view model as the one that sends the screen's events to its [ComposeContext]
 * (app.appliance.viewmodel.BaseEventViewModel). No code of the tree calls through this type, so it
 * declares no members of its own.
 */
interface EventSender
