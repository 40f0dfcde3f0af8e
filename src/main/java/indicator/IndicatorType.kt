package indicator

/** The level indicator beside a stepped slider (app/device/ui/ApplianceComposable.kt); the entries its callers name. */
enum class IndicatorType {
    NONE,
}
