package app.settings2;

import wA.a_2;

import app.ui10.TextHelpers;

/**
 * Fan control options. Constant order fixes ordinal values, so reordering changes any
 * ordinal-based use.
 */
public enum FanControlMode {
    GalriRix,
    PMLeadingMode,
    None;


    /**
     * Built once from values() at class load.
     */
    private final static a_2 entries = TextHelpers.entriesOf(values());
}
