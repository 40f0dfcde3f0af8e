package app.events

/**
 * An event of the app that the setup reducer and the navigation collector handle in arms of their
 * own (dialogs and troubleshooting in app.setup2.StateReducer, destinations in
 * app.appliance24.StateCollector); the events themselves say what happens.
 */
interface AppEvent
