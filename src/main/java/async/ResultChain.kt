package async

/** The completer of a pending result (seen only as a value). */
class ResultCompleter

/** Attaches the completer of a pending result; gives a description of it. */
interface CompleterResolver {
    fun setResult(completer: ResultCompleter?): Any
}
