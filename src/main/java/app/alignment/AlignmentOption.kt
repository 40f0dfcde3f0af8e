package app.alignment

/** The alignments the showcase's dropdown offers; no caller names one yet. */
enum class AlignmentOption
