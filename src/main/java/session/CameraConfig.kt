/*
 * Declares CameraConfig, a class with no members, state or behaviour.
 */
package session

/**
 * It is not a data class, so two instances are equal only when they are the same object.
 */
class CameraConfig
