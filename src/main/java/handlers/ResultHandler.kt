package handlers

/** A callback that takes the result an activity gave back. */
typealias ResultHandler = (Any?) -> Unit
