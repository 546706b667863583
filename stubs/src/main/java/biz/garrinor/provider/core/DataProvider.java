// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

/**
 * Marks a data provider; the providers call none of its members.
 */
public interface DataProvider {
}
