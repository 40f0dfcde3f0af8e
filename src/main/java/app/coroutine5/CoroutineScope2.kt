/*
 * Declares an empty class CoroutineScope2 with no members or behaviour.
 */
package app.coroutine5

class CoroutineScope2
