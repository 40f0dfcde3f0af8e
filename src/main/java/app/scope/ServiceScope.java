/*
 * Enumerates three scope kinds, Singleton, Factory and Scoped, with cached entries.
 */
package app.scope;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ServiceScope {
    Singleton,
    Factory,
    Scoped;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
}
