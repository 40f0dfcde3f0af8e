package app.brightness

/**
 * The design family of a hood (its "face"), which picks the pictures of its filters; UNKNOWN
 * until the hood's model is known.
 */
enum class FaceType {
    UNKNOWN,
    MYRON,
    DION,
    FACE_SELENE,
    FACE_LUXE,
}
