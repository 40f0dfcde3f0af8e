package app.feed.ui;

import app.ui10.WellbeingComposables;

/**
 * Recomposition entry for sliderCard with four size/handler pairs, passed on in a fixed order.
 */
public final class SliderComposable implements DA.n_2 {
    public final L0.r_2 modifier;
    public final float sizeA;
    public final DA.k_2 onA;
    public final float sizeB;
    public final DA.k_2 onB;
    public final float sizeC;
    public final DA.k_2 onC;
    public final float sizeD;
    public final DA.k_2 onD;
    public final int changedFlags;

    public SliderComposable(L0.r_2 modifier, float sizeA, DA.k_2 onA, float sizeB, DA.k_2 onB, float sizeC, DA.k_2 onC, float sizeD, DA.k_2 onD, int changedFlags) {
        this.modifier = modifier;
        this.sizeA = sizeA;
        this.onA = onA;
        this.sizeB = sizeB;
        this.onB = onB;
        this.sizeC = sizeC;
        this.onC = onC;
        this.sizeD = sizeD;
        this.onD = onD;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        y0.p_2 composer = (y0.p_2) arg1;
        ((Integer) arg2).intValue();
        // As elsewhere here, the stored flags get bit 1 set before being passed through d0.
        int changedFlags = y0.d_2.d0(this.changedFlags | 1);
        WellbeingComposables.sliderCard(this.modifier, this.sizeA, this.onA, this.sizeB, this.onB, this.sizeC, this.onC, this.sizeD, this.onD, composer, changedFlags);
        return pA.C_2.a;
    }
}
