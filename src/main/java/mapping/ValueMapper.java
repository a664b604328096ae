/*
 * A mapping function for list values, its conversion fixed by the type at construction. Type 1
 * is the checked cast to String that follows NodeFilter(24), as NodeMapper(10) follows
 * NodeFilter(4).
 */
package mapping;

import java.util.function.Function;

public final class ValueMapper implements Function {

    public final int type;

    public ValueMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        return String.class.cast(obj);
    }
}
