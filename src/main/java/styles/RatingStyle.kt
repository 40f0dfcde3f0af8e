package styles

/** The look of a rating scale (a type its callers only name). */
class RatingStyle
