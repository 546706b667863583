// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

public enum SortOrder {
    ASC
}
