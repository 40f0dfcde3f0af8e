package choices

/** A choice of the options screen (CYCLE.md ruling 5: seen only in a cast). */
class Choice
