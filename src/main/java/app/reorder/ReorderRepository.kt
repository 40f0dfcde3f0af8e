/*
 * ReorderRepository holds no state and declares no members; it is built with no arguments.
 */
package app.reorder

class ReorderRepository
