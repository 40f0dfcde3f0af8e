/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package firmware

class BoardInfo
