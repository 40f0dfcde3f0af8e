package choices

/** A choice of the options screen (seen only in a cast). */
class Choice
