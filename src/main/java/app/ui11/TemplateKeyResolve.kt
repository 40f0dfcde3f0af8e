package app.ui11

import app.api.TemplateKey
import app.connectivity2.LabelResolver

/** The text of this plural key for [count], its placeholders filled from [args] ([TemplateKey.format]). */
fun TemplateKey.resolve(labelResolver: LabelResolver, count: Int, vararg args: String): String =
    format(labelResolver, count, *args)
