package app.cache

/**
 * [TextUtils2.replaceAngleBrackets] for a text typed nullable: the text must be there (as the
 * branches beside its callers assert with !!); a null one fails with NullPointerException.
 */
fun TextUtils2.replaceAngleBrackets(text: String?): String = replaceAngleBrackets(text!!)
