/*
 * Declares a memberless class that holds no state and defines no behaviour.
 */
package app.events

class EventDispatcher
