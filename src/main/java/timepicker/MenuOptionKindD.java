/*
 * A text listener that exposes a ConstantNode, binds option functions either as a group or by key,
 * and returns a copy of itself.
 */
package timepicker;

import fieldspec.ConstantNode;
import kotlin.jvm.functions.Function1;

public interface MenuOptionKindD extends TextListener {
    ConstantNode getNode();

    void bind(Function1[] options, Function1 binder);

    void bindKey(String key, Function1 binder);

    MenuOptionKindD copy();
}
