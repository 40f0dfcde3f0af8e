package app.internal

/**
 * The info rows of a care appliance by what they show (the shape that
 * app/care/CareWasherDryerResources.kt switches on, beside the component data [CycleData]).
 */
enum class CycleData2 {
    END_TIME,
    TOTAL_TIME,
    TIME_LEFT_HEADER,
    RVC_TIME_HEADER,
    LOAD_HEADER,
    WEIGHT_HEADER,
    REMOTE_PROGRAM_HEADER,
    CARE_SCORE,
    ECO_METER,
}
