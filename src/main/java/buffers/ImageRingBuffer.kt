/*
 * Declares ImageRingBuffer, a class with no members, constructor arguments or state.
 */
package buffers

class ImageRingBuffer
