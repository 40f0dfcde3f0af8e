package app.filter4

import app.connectivity2.LabelResolver
import app.text.TextKeys

/** The text of [key] as [resolver] gives it (the hood control view model's `StringKeys.get(provider, key)`). */
fun TextKeys.get(resolver: LabelResolver, key: String): String = resolver.get(key)
