/*
 * Zero-argument callback that returns ApplianceMapper2.toSequence(key, target). Both switch
 * branches make the same call, so kind has no effect on the result.
 */
package app.hood3;

import app.brightness.FilterKind;
import app.ui11.ApplianceMapper2;
import kotlin.jvm.functions.Function0;

// 两个分支都按 key 和 target 生成结果
public final class HoodCallback implements Function0 {

    public final int kind;

    public final String key;

    public final FilterKind target;

    /**
     * Key and target are stored as given and are read only when invoke runs, so every invoke calls
     * toSequence again.
     */
    public HoodCallback(String key, FilterKind target, int kind) {
        this.kind = kind;
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ApplianceMapper2.toSequence(this.key, this.target);
            default:
                return ApplianceMapper2.toSequence(this.key, this.target);
        }
    }
}
