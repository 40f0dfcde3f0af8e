package events

/**
 * An event raised by a screen's views and handed to the screen's event handler (an appliance
 * being picked, for one).
 */
interface ViewEvent
