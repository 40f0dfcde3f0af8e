package texts

/** Gives texts to a menu builder; seen only as a constructor parameter. */
interface TextProvider
