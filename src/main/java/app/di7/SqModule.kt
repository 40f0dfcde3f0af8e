/*
 * Each lookup of UtilityHolder or CapabilitiesParser builds a new instance, with ds resolved from
 * Koin.
 */
package app.di7

import app.ui.maps.CapabilitiesParser
import app.ui.maps.UtilityHolder
import org.koin.dsl.module

val sqModule = module {
    factory { UtilityHolder(ds = get()) }
    factory { CapabilitiesParser(ds = get()) }
}
