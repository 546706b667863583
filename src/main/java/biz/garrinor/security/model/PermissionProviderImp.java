/*
 * Reads Permission entities through the JPA base class by building filters from FilteredProperty
 * conditions and passing them to find. Both lookups reject null or empty input with
 * IllegalArgumentException before any filter is built.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.Permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.persistence.EntityManagerFactory;

import org.apache.commons.lang.Validate;

public class PermissionProviderImp extends JPADataProvider implements PermissionProvider {

    public PermissionProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, Permission.class);
    }

    /**
     * Matches code and applicationId together, so the same code may exist under different
     * applications. Returns the first result the iterator yields, or null when nothing matches.
     */
    @Override
    public Permission findByCode(String code, long applicationId) {
        Validate.notEmpty(code, "code can't be empty");

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("code", FilterOperator.EQUAL, code));
        filterBuilder.add(new FilteredProperty("applicationId", FilterOperator.EQUAL, applicationId));

        Iterator<Permission> permissionIterator = find(filterBuilder, Page.ONE, null);
        if(permissionIterator.hasNext()) {
            return permissionIterator.next();
        }

        return null;
    }

    /**
     * Collects every Permission whose permissionId is in ids into a new list. Ids with no match
     * are simply absent, so the list may be shorter than ids: for ids {3, 9} with only 3 stored,
     * it holds one element.
     */
    @Override
    public Collection<Permission> getByIds(Collection<Long> ids) {
        Validate.notEmpty(ids, "ids can't be empty");

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("permissionId", FilterOperator.IN, ids));

        Iterator<Permission> permissionIterator = find(filterBuilder, Page.ALL, null);
        ArrayList<Permission> permissions = new ArrayList<Permission>();
        while (permissionIterator.hasNext()) {
            Permission permission = permissionIterator.next();
            permissions.add(permission);
        }
        return permissions;
    }
}
