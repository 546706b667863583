// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

/**
 * How a FilteredProperty compares its property with its value.
 */
public enum FilterOperator {
    EQUAL, IN, LIKE
}
