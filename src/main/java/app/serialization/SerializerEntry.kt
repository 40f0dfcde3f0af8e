/*
 * Declares SerializerEntry, a class with no members or behaviour.
 */
package app.serialization

class SerializerEntry
