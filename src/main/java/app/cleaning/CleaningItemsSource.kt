package app.cleaning

import app.appliance13.CleaningInstructions

/**
 * A view mapper that gives the how-to-clean steps of its appliance (app.appliance13.WasherDryerAppliance
 * reads them from its mapper when the mapper is one).
 */
interface CleaningItemsSource {
    fun getHowToCleanComponents(): List<CleaningInstructions>
}
