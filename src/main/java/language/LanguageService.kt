package language

import app.connectivity2.LabelResolver

/** The label resolver under the name that screens and view models take it by. */
class LanguageService : LabelResolver()
