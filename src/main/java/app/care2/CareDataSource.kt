/*
 * Declares a class that holds no state and defines no members.
 */
package app.care2

class CareDataSource
