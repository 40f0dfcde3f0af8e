package app.navigation9

/**
 * The one-argument blocks that the flows and semantics callers build, of kind [kind]:
 * - 15 and 16: the semantics blocks of the air quality sensor cells
 *   (app.airpurifier.ui.AirQualityRowsLambda), which capture nothing and set nothing;
 * - 18: the key by which app.flow6.FlowFactory drops repeated appliance values (the value itself);
 * - 19 and 20: the error mappers that FlowFactory hands to AirQualityComponents.toPageProps, which
 *   pass the error on as it is (toPageProps wraps what is not already a page error).
 * The navigation options form (kind 11) is [ModuleInitializer2].
 */
class ModuleInitializer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15, 16 -> Unit
        else -> value
    }
}
