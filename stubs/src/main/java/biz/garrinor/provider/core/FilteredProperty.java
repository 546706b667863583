// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

/**
 * One condition: the property compared with value by operator (IN takes a collection).
 */
public class FilteredProperty {

    private final String name;
    private final FilterOperator operator;
    private final Object value;

    public FilteredProperty(String name, FilterOperator operator, Object value) {
        this.name = name;
        this.operator = operator;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public FilterOperator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }
}
