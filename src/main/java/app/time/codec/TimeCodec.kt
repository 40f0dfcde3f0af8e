/*
 * Declares TimeCodec, a class with no members, state or behaviour of its own.
 */
package app.time.codec

class TimeCodec
