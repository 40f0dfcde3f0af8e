package tutorial

/** Which appliances get the cleaning help topics. */
object CleanCareHelperSupport {
    /** Every appliance with a product number: nothing in the tree narrows the list further. */
    fun isSupported(pnc: String?): Boolean = !pnc.isNullOrBlank()
}
