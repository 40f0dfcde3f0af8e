package warranty

/** The warranty screen's state before anything is loaded. */
object WarrantyStateInitial : WarrantyStateBaseSealed()

/** A warranty state that holds nothing. */
object WarrantyStateEmpty : WarrantyStateBase()

/** A warranty event that carries nothing (no event pending). */
object WarrantyEventEmpty : WarrantyEventBase()
