package app.common.model;

import pA.Unit;

import app.remote.ui.SemanticsLambda;

import app.ui10.ComposeScreens2;

public final class TopNavMeatballLambda implements DA.Function2 {
    public final String label;
    public final DA.a_2 onClick;
    public final Integer badge;
    public final long duration;

    public TopNavMeatballLambda(String label, DA.a_2 onClick, Integer badge, long duration) {
        this.label = label;
        this.onClick = onClick;
        this.badge = badge;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        y0.p_2 composer = (y0.p_2) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
            composer.N();
        } else {
            L0.Modifier modifier = androidx.compose.ui.platform.a_2.a(
                    L0.o_2.a,
                    "TopNavBar meatball button"
            );
            // The group opened with T is closed by q(false), so any early exit between them would
            // unbalance the composer.
            composer.T(-710948335);
            String label = this.label;
            boolean changedLabel = composer.g(label);
            DA.a_2 onClick = this.onClick;
            boolean changed = changedLabel | composer.g(onClick);
            Object value = composer.J();
            // The semantics handler is rebuilt only when the label or onClick changes, or when
            // nothing is stored yet; otherwise the remembered one is reused.
            if (changed || value == y0.l_2.a) {
                value = new SemanticsLambda(1, onClick, label);
                composer.d0(value);
            }
            DA.Function1 clickHandler = (DA.Function1) value;
            composer.q(false);
            // The semantics modifier and the chip itself both use onClick, so a click and an
            // accessibility action lead to the same callback.
            ComposeScreens2.ActionChip(
                    q1.n_2.b(modifier, false, clickHandler),
                    badge,
                    false,
                    new S0.t_2(duration),
                    true,
                    this.onClick,
                    composer,
                    24576,
                    4
            );
        }
        return Unit.a;
    }
}
