package notifications

/**
 * What a push notification is about. parseNotification (app.ui11.FoodSectionsKt) picks it from the
 * payload's categoryId, and the push-notification navigation (app.appliance.nav.EventCollector,
 * whose switch table is app.actions.NotificationBrinoLin) chooses the screen from it. The constants
 * are exactly the ones those callers name; Other covers every category they do not know.
 */
enum class NotificationCategory {
    CareEndOfCycle,
    CareErrors,
    CareSuggestions,
    AntiCreaseExtend,
    AntiCreaseStarts,
    FridgeDrinksChillTimerFinish,
    WellbeingPurifierFilterLife,
    FridgeMDR4FilterFinish,
    HobFilters,
    HoodFilters,
    Other,
    FoodStorageGuide,
    CareMaintenance,
    CarePelrovo,
    RvcNewMapCreated,
    RvcTaskStarted,
    RefillWater,
    JalreFenFinish,
    HoodEvsaTecInitialSetup,
    TasteEndOfCycle,
    MassPush,
    OvenReminders,
    FridgeDoorOpen,
    SpaceInvitations,
    RegisterAppliance,
    LiveActivity
}
