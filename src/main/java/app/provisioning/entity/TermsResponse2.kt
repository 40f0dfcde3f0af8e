package app.provisioning.entity

import layout.TimeSlot

/**
 * One entry of a list sorted by its booking window and then by its place in the list as the
 * service gave it (the shape the merged comparator's kinds 9 and 10 read).
 */
data class TermsResponse2(
    val timeSlot: TimeSlot?,
    val index: Int,
)
