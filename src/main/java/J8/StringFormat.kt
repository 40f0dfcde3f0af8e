package J8

/**
 * Fills a text's placeholders the way the app's string resources write them: `{0}`, `{1}` ...
 * stand for the arguments in order (as app.connectivity2.ResourceStrings.formatString does).
 */
class StringFormat {
    fun format(template: String, vararg args: String): String {
        var text = template
        for (i in args.indices) {
            text = text.replace("{$i}", args[i])
        }
        return text
    }
}
