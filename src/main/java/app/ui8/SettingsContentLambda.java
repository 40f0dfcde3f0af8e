package app.ui8;

import DA.n_2;

import L0.r_2;

import app.navigation12.ListComposables;

import java.util.List;

import s1.P_2;

import y0.p_2;

/**
 * Holds the arguments of one showItemList call so the call can be re-run with the same values when
 * the composer asks for it.
 */
public final class SettingsContentLambda implements n_2 {
    public final List items;
    public final P_2 state;
    public final r_2 modifier;
    public final long seed;
    public final int flags;

    public SettingsContentLambda(r_2 modifier, List items, P_2 state, long seed, int flags, int mask, int count) {
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.seed = seed;
        this.flags = flags;
        this.mask = mask;
        this.count = count;
    }

    public final int count;
    public final int mask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        // Setting the low bit of mask before d0 keeps the forced-update flag on for the re-run.
        int d0 = y0.d_2.d0(this.mask | 1);
        ListComposables.showItemList(this.modifier, this.items, this.state, this.seed, this.flags, composer, d0, this.count);
        return pA.C_2.a;
    }
}
