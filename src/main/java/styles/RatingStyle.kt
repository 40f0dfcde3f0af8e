package styles

/** The look of a rating scale (CYCLE.md ruling 5: a type its callers only name). */
class RatingStyle
