/*
 * Three connection modes, LEGACY, BLE and ECP, with their entries cached privately.
 */
package app.provisioning.entity;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ConnectionMode {
    LEGACY,
    BLE,
    ECP;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());

}
