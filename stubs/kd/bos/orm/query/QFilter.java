// Stand-in for the host platform's query filter: "=" and "in".
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;

    private final String operator;

    private final Object value;

    public QFilter(String property, String operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public boolean test(DynamicObject obj) {
        Object actual = obj.get(property);
        // Operators other than "in" count as equality here, unlike the platform's QFilter, which
        // also handles comparisons.
        return "in".equals(operator) ? ((Collection<?>)value).contains(actual) : Objects.equals(value, actual);
    }
}
