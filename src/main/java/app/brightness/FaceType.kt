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
    FACE_LUXE;

    companion object {
        /**
         * The picture of the odor (EvsaTec) filter of a hood of [face], named as the grease filter
         * pictures of the same faces are (app/feed/FeedContentProvider); [tier] is the filter's tier.
         */
        fun evsaTecFor(face: FaceType, tier: ProductTier): String = when (face) {
            DION -> "HD_Dion_EvsaTec"
            FACE_SELENE, FACE_LUXE -> "HD_Face_EvsaTec"
            else -> "HD_Myron_EvsaTec"
        }
    }
}
