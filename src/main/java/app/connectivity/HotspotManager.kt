/*
 * Declares a memberless class; instances are distinct but carry no data.
 */
package app.connectivity

class HotspotManager
