package reflect;

import pA.e_2;

/**
 * Invocable member that adds further modifier queries such as inline and operator.
 */
public interface Declaration extends Invocable, e_2 {

    boolean isExternal();

    boolean isInline();

    boolean isOperator();

    boolean isInfix();

    @Override
    boolean isSuspend();
}
