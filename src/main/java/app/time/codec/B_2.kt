package app.time.codec

/** The date and time a reported property carries, under the name the wellbeing state mappers give its type. */
typealias B_2 = kotlinx.datetime.LocalDateTime
