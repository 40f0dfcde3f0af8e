package text

import androidx.compose.ui.text.AnnotatedString

/** A text as measured for its layout (app.airpurifier.ui.AirQualityRowsLambda kind 1). */
class SemanticsText(val text: AnnotatedString)
