package app.ui.blink;

import XB.t0_2;

import y0.E_2;

/**
 * Every kind currently behaves the same: sink.e is called with null.
 */
public final class CompletionHandler implements E_2 {
    public final int kind;
    public final t0_2 sink;

    public CompletionHandler(t0_2 job, int i) {
        this.kind = i;
        this.sink = job;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                this.sink.e(null);
                return;
            case 1:
                this.sink.e(null);
                return;
            default:
                this.sink.e(null);
                return;
        }
    }
}
