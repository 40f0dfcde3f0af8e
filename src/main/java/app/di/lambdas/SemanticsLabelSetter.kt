package app.di.lambdas

import app.connectivity2.AbbreviatedString
import q1.SemanticsPropertyReceiver
import q1.SemanticsProperties

class SemanticsLabelSetter(
    val content: AbbreviatedString,
    val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * kind is ignored; only the readable form of the content is set as the description.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val receiver = p1
        SemanticsProperties.i(receiver, content.readable)
    }
}
