/*
 * Two low-electricity-price actions, a start and a tap, with $ENTRIES wrapping values().
 */
package app.settings.pelrovo;

import kotlin.enums.EnumEntries;

import app.ui10.TextHelpers;

public enum ElectricityPriceAction {
    LOW_ELECTRICITY_PRICE_START,
    LOW_ELECTRICITY_PRICE_TAP;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
