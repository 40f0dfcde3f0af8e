package app.capture

/**
 * A value captured from the triangle render view and handed to the screen through a reference
 * (app.render.ReferenceHandler keeps the last one); the holder reads no members of it.
 */
interface CapturedValue
