package app.display

import app.feed.model.CleaningProgram

/** A program that an info sheet offers to start: its [id], its [title] and the [program] it starts. */
data class ApplianceRoute(val id: String, val title: String, val program: CleaningProgram)
