package app.hood.ui;

import app.ui10.TextHelpers;

import theme.AppTheme;

import pA.k_2;

import y0.p_2;

/**
 * Has a single constant, so the default branch of resolveColor can't be reached.
 */
public enum ColorSchemeOption {
    DEFAULT;

    private static final wA.a_2 entries = TextHelpers.enumEntries(values());

    /**
     * Group start and end calls must stay balanced; each branch opens one inner group and so
     * closes two before returning.
     */
    public final long resolveColor(boolean dark, p_2 $composer) {
        $composer.T(1607007657);
        switch (this) {
            case DEFAULT:
                if (dark) {
                    $composer.T(928529884);
                    long color = AppTheme.current($composer).primary();
                    $composer.q(false);
                    $composer.q(false);
                    return color;
                } else {
                    $composer.T(928530939);
                    long color = AppTheme.current($composer).secondary();
                    $composer.q(false);
                    $composer.q(false);
                    return color;
                }
            default:
                // Throws if a constant is added and not given its own case.
                throw new k_2(0);
        }
    }
}
