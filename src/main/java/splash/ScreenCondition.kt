/*
 * Declares an empty class with no members, state or behaviour.
 */
package splash

class ScreenCondition
