package app.di4

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.internal.StringFormatter

/** The text of [text] as [labelResolver] reads it. */
fun StringFormatter.format(text: TextKey, labelResolver: LabelResolver): String = labelResolver.getString(text)
