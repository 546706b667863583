// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

/**
 * Caps how many rows a find returns.
 */
public class Page {

    public static final Page ONE = new Page(1);
    public static final Page ALL = new Page(Integer.MAX_VALUE);

    private final int length;

    public Page(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
