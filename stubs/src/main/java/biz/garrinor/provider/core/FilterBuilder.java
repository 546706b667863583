// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition read from left to right: each term, a FilteredProperty or a nested FilterBuilder, is
 * joined to the terms before it with AND or OR.
 */
public class FilterBuilder {

    private final List<Object> terms = new ArrayList<Object>();
    private final List<Boolean> ors = new ArrayList<Boolean>();

    public void add(FilteredProperty property) {
        join(property, false);
    }

    public void addOR(FilteredProperty property) {
        join(property, true);
    }

    /**
     * Joins the other builder's whole condition with AND, as one term.
     */
    public void addAND(FilterBuilder group) {
        join(group, false);
    }

    private void join(Object term, boolean or) {
        terms.add(term);
        ors.add(or);
    }

    public List<Object> getTerms() {
        return terms;
    }

    public boolean isOR(int index) {
        return ors.get(index);
    }
}
