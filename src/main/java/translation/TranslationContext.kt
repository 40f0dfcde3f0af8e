package translation

/** Where a text is translated for (the screen's translation context). */
class TranslationContext
