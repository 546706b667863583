// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of a result, by the properties in the order they were added.
 */
public class SortBuilder {

    private final List<SortedProperty> properties = new ArrayList<SortedProperty>();

    public void add(SortedProperty property) {
        properties.add(property);
    }

    public List<SortedProperty> getProperties() {
        return properties;
    }
}
