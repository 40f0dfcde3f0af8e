/*
 * An empty class; its default constructor is its only member.
 */
package app.connectivity

class PairingManager
