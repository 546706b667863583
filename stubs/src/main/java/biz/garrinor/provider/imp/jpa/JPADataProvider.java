// Stand-in for the biz.garrinor.provider framework, which can't be had.
package biz.garrinor.provider.imp.jpa;

import biz.garrinor.provider.core.DataProvider;
import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.core.SortBuilder;
import biz.garrinor.provider.core.SortedProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * Finds entities of one class with JPA Criteria queries.
 */
public class JPADataProvider implements DataProvider {

    private final EntityManagerFactory entityManagerFactory;
    private final Class<?> entityClass;

    public JPADataProvider(EntityManagerFactory entityManagerFactory, Class<?> entityClass) {
        this.entityManagerFactory = entityManagerFactory;
        this.entityClass = entityClass;
    }

    protected FilterBuilder makeFilterBuilder() {
        return new FilterBuilder();
    }

    protected SortBuilder makeSortBuilder() {
        return new SortBuilder();
    }

    protected Object findByUniqueField(String field, Object value) {
        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty(field, FilterOperator.EQUAL, value));
        Iterator<Object> found = find(filterBuilder, Page.ONE, null);
        return found.hasNext() ? found.next() : null;
    }

    /**
     * Returns the entities that match filterBuilder, ordered by sortBuilder (null: no order), at
     * most page's length of them.
     */
    @SuppressWarnings("unchecked")
    protected <T> Iterator<T> find(FilterBuilder filterBuilder, Page page, SortBuilder sortBuilder) {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try {
            CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
            CriteriaQuery<T> query = criteriaBuilder.createQuery((Class<T>) entityClass);
            Root<T> root = query.from((Class<T>) entityClass);
            query.where(toPredicate(criteriaBuilder, root, filterBuilder));
            if (sortBuilder != null) {
                List<Order> orders = new ArrayList<Order>();
                for (SortedProperty property : sortBuilder.getProperties()) {
                    orders.add(criteriaBuilder.asc(root.get(property.getName())));
                }
                query.orderBy(orders);
            }
            return entityManager.createQuery(query).setMaxResults(page.getLength()).getResultList().iterator();
        } finally {
            entityManager.close();
        }
    }

    /**
     * Joins the terms from left to right; a nested FilterBuilder becomes one term.
     */
    private Predicate toPredicate(CriteriaBuilder criteriaBuilder, Root<?> root, FilterBuilder filterBuilder) {
        Predicate result = null;
        List<Object> terms = filterBuilder.getTerms();
        for (int i = 0; i < terms.size(); i++) {
            Predicate term;
            if (terms.get(i) instanceof FilterBuilder) {
                term = toPredicate(criteriaBuilder, root, (FilterBuilder) terms.get(i));
            } else {
                FilteredProperty property = (FilteredProperty) terms.get(i);
                Path<Object> path = root.get(property.getName());
                switch (property.getOperator()) {
                case IN:
                    term = path.in((Collection<?>) property.getValue());
                    break;
                case LIKE:
                    term = criteriaBuilder.like(path.as(String.class), (String) property.getValue());
                    break;
                default:
                    term = criteriaBuilder.equal(path, property.getValue());
                }
            }
            result = result == null ? term
                    : filterBuilder.isOR(i) ? criteriaBuilder.or(result, term) : criteriaBuilder.and(result, term);
        }
        return result;
    }
}
