package app.ui.widgets;

public abstract class ComposableHolder {
    public static final G0.f_2 lambda;

    static {
        NoOpComposable noOp = NoOpComposable.instance;
        // Wraps the shared no-op so every caller reuses one lambda object; false means it is not
        // tracked for recomposition.
        lambda = new G0.f_2(noOp, -251343931, false);
    }
}
