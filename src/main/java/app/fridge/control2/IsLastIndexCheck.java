/*
 * No-argument check that reports whether the pager is on its last page; every kind performs the
 * same comparison.
 */
package app.fridge.control2;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class IsLastIndexCheck implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PagerState pageSource;

    public /* synthetic */ IsLastIndexCheck(PagerState pageSource, int i) {
        this.kind = i;
        this.pageSource = pageSource;
    }

    @Override // DA.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With 3 pages, current page 2 gives true and page 1 gives false; with 0 pages the
                // comparison is against -1, so page 0 gives false.
                return Boolean.valueOf(this.pageSource.getCurrentPage() == this.pageSource.getPageCount() - 1);
            case 1:
                return Boolean.valueOf(this.pageSource.getCurrentPage() == this.pageSource.getPageCount() - 1);
            default:
                return Boolean.valueOf(this.pageSource.getCurrentPage() == this.pageSource.getPageCount() - 1);
        }
    }
}
