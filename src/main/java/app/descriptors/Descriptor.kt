/*
 * Declares Descriptor, an empty interface with no members to implement.
 */
package app.descriptors

interface Descriptor
