/*
 * Declares ActionQueue, a class without constructor parameters, members or state.
 */
package app.processing

class ActionQueue
