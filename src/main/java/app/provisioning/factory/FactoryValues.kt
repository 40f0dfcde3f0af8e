/*
 * Gives one function for each factory kind from 0 to 23, and every one of them throws
 * UnsupportedKindException with a message naming ProvisioningFactory and the kind's number, so
 * none of them ever returns despite the declared Any? result.
 */
package app.provisioning.factory

import errors.UnsupportedKindException

/**
 * The values of [ProvisioningFactory]'s kinds 0 to 23. No caller builds a factory of these kinds (the
 * provisioning models build kinds 24 and 25 only), so, as for the factory's own kind 28, each one
 * reports the kind as unsupported.
 */
object FactoryValues {
    /**
     * The Any? return type lets the throw expression stand as the whole body; a caller that asks
     * for kind 0 gets the exception, not a null, so code that handles an unsupported kind has to
     * catch it.
     */
    fun valueForKind0(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 0")

    fun valueForKind1(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 1")

    fun valueForKind2(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 2")

    fun valueForKind3(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 3")

    fun valueForKind4(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 4")

    fun valueForKind5(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 5")

    fun valueForKind6(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 6")

    fun valueForKind7(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 7")

    fun valueForKind8(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 8")

    fun valueForKind9(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 9")

    fun valueForKind10(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 10")

    fun valueForKind11(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 11")

    /**
     * Each message follows the pattern "ProvisioningFactory kind N": kind 12 gives
     * "ProvisioningFactory kind 12", so a logged exception names the exact kind that was asked
     * for.
     */
    fun valueForKind12(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 12")

    fun valueForKind13(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 13")

    fun valueForKind14(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 14")

    fun valueForKind15(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 15")

    fun valueForKind16(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 16")

    fun valueForKind17(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 17")

    fun valueForKind18(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 18")

    fun valueForKind19(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 19")

    fun valueForKind20(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 20")

    fun valueForKind21(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 21")

    fun valueForKind22(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 22")

    /**
     * Kind 23 is the last one this object covers; kinds from 24 on have no function here.
     */
    fun valueForKind23(): Any? = throw UnsupportedKindException("ProvisioningFactory kind 23")
}
