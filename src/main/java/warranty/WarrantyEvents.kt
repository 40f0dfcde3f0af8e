package warranty

/** No warranty asked for yet. */
object WarrantyIdle : WarrantyEventBase()

/** The warranty is being loaded. */
object WarrantyLoading : WarrantyEventBase()

/** The warranty could not be loaded. */
object WarrantyFailed : WarrantyEventBase()

/** The appliance's warranty is known and can be shown. */
class WarrantyAvailable : WarrantyEventBase()
