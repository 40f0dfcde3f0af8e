package app.care.model

/** The care action that a push notification opens the appliance's care screen for. */
enum class CareActionType {
    /** The anti-crease phase of a dryer is to be extended (snoozed). */
    ToAntiCreaseExtend,

    /**
     * The action holds for a time span: while it lasts, its command is sent again to the appliance
     * once it is connected.
     */
    TIMESPAN,
}
