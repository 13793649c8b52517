/*
 * A persistent, immutable context kept as a chain that grows to the right: EMPTY, a lone element
 * (which is its own context), or Combined nodes that each pair a left context with one newer
 * element. Keys are compared by identity. minusKey rebuilds only the nodes above the removed
 * element. plusContext folds each element of the right-hand context into the left one, dropping
 * any element with the same key first, so a chain built only through plusContext holds each key at
 * most once.
 */
package app.ui.screens;

import app.ui.content.CoroutineContext;
import app.ui.content.CoroutineElement;
import app.ui.content.ViewInsetsListener;
import functions.ComposableFunction;

/**
 * Static helpers that the callers reach as ScreenComposables (a merged holder). So far: lookup,
 * removal and combination of app.ui.content contexts, as ContextElement uses them. Other callers
 * (HomeScreenLambda's checkCircle, SettingsContentLambda, ContactUsContent...) may add theirs here.
 */
public final class ScreenComposables {

    private ScreenComposables() {
    }

    /** The check-circle icon of HomeScreenLambda's verify-email row, built on first use. */
    public static androidx.compose.ui.graphics.vector.ImageVector checkCircle;

    /** The context without elements. */
    public static final CoroutineContext EMPTY = new CoroutineContext() {
        @Override
        public CoroutineElement get(ViewInsetsListener key) {
            return null;
        }

        @Override
        public Object fold(Object initial, ComposableFunction operation) {
            return initial;
        }

        @Override
        public CoroutineContext minusKey(ViewInsetsListener key) {
            // Returning this tells Combined.minusKey that nothing was removed, since it tests
            // newLeft == left by identity.
            return this;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return context;
        }

        @Override
        public String toString() {
            return "EmptyCoroutineContext";
        }
    };

    public static CoroutineElement getPolymorphicElement(CoroutineElement element, ViewInsetsListener key) {
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusKey(CoroutineElement element, ViewInsetsListener key) {
        return element.getKey() == key ? EMPTY : element;
    }

    /** The elements of both; an element of context replaces the one of left with the same key. */
    public static CoroutineContext plusContext(CoroutineContext left, CoroutineContext context) {
        if (context == EMPTY) {
            return left;
        }
        ComposableFunction add = new ComposableFunction() {
            @Override
            public Object invoke(Object acc, Object item) {
                CoroutineElement element = (CoroutineElement) item;
                CoroutineContext removed = ((CoroutineContext) acc).minusKey(element.getKey());
                // Example: left [A(k1), B(k2)] plus B2(k2) calls add(left, B2); minusKey(k2)
                // leaves A, so the result is Combined(A, B2), with the replacement moved to the
                // right end.
                return removed == EMPTY ? element : new Combined(removed, element);
            }
        };
        // The fold starts from left and visits the elements of context oldest first, so a later
        // element of context wins over an earlier one with the same key.
        return (CoroutineContext) context.fold(left, add);
    }

    /** A left context plus one element. */
    static final class Combined implements CoroutineContext {
        /**
         * Never EMPTY in nodes built here: plusContext and minusKey both return the bare element
         * instead.
         */
        final CoroutineContext left;
        final CoroutineElement element;

        Combined(CoroutineContext left, CoroutineElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public CoroutineElement get(ViewInsetsListener key) {
            CoroutineElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public Object fold(Object initial, ComposableFunction operation) {
            // Left is folded before element is applied, so operation sees elements oldest to
            // newest; recursion depth grows with the chain's length.
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public CoroutineContext minusKey(ViewInsetsListener key) {
            if (element.get(key) != null) {
                return left;
            }
            CoroutineContext newLeft = left.minusKey(key);
            // Getting the same instance back means the key was absent, so this node is returned
            // and nothing is copied.
            if (newLeft == left) {
                return this;
            }
            return newLeft == EMPTY ? element : new Combined(newLeft, element);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return plusContext(this, context);
        }

        @Override
        public String toString() {
            String[] text = {""};
            fold(null, new ComposableFunction() {
                @Override
                public Object invoke(Object acc, Object item) {
                    // Elements join with ", " in fold order, so a chain of A then B prints as "[A,
                    // B]".
                    text[0] = text[0].isEmpty() ? String.valueOf(item) : text[0] + ", " + item;
                    return null;
                }
            });
            return "[" + text[0] + "]";
        }
    }
}
