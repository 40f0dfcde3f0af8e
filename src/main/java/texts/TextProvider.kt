package texts

/** Gives texts to a menu builder; seen only as a constructor parameter (CYCLE.md 5). */
interface TextProvider
