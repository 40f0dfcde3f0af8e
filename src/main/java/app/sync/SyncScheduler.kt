/*
 * An empty class holding no state and declaring no members.
 */
package app.sync

class SyncScheduler
