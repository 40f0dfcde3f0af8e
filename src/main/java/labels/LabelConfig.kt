package labels

/** The about screen's label configuration (app.about.AboutScreenContent): where its labels come from ([source]). */
class LabelConfig(val source: LabelSource)

/** Where the app's labels come from; [current] names the source in use. */
fun interface LabelSource {
    fun current(): String
}
