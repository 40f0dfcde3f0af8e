package app.billing.ui

import app.internal.MelroZaModel
import app.status.ViewStatusUsage

/** The feedback text of a usage reading, through the model's own scale feedback keys. */
fun MelroZaModel.mapUsage(usage: ViewStatusUsage): String? = getScaleFeedbackText(usage.feedback, usage.scale)
