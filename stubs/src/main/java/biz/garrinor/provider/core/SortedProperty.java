// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

/**
 * Sorts by one property; ASC, the only SortOrder, is its order.
 */
public class SortedProperty {

    private final String name;

    public SortedProperty(String name, SortOrder order) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
