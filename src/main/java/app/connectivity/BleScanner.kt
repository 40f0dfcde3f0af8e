/*
 * An empty class; its default constructor takes nothing and it holds nothing.
 */
package app.connectivity

class BleScanner
