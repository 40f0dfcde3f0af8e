/*
 * Declares UserRepository as an empty class with no state or members.
 */
package app.user

class UserRepository
