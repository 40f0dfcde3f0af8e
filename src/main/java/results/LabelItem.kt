package results

/** A type its callers only name in parameters, casts and checks (CYCLE.md ruling 5). */
interface LabelItem
