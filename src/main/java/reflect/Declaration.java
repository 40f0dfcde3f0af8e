/*
 * Adds external, inline, operator and infix queries to an Invocable function.
 */
package reflect;

import kotlin.Function;

public interface Declaration extends Invocable, Function {

    boolean isExternal();

    boolean isInline();

    boolean isOperator();

    boolean isInfix();

    @Override
    boolean isSuspend();
}
