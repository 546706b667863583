/*
 * Queries PermissionRole link rows through the JPA base class. It either lists the permission ids
 * linked to a role or fetches the single link for a permission and role pair. Neither method
 * validates its ids.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.PermissionRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.persistence.EntityManagerFactory;

public class PermissionRoleProviderImp extends JPADataProvider implements PermissionRoleProvider {

    public PermissionRoleProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, PermissionRole.class);
    }

    /**
     * Walks every link row for roleId and copies its permission id into a new list. A role with no
     * links yields an empty list rather than null, and duplicate rows would give repeated ids.
     */
    @Override
    public Collection<Long> getPermissionIdsByRoleId(long roleId) {

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("roleId", FilterOperator.EQUAL, roleId));

        Iterator<PermissionRole> rels = find(filterBuilder, Page.ALL, null);
        ArrayList<Long> permissionIds = new ArrayList<Long>();
        while (rels.hasNext()) {
            PermissionRole permissionRole = rels.next();
            permissionIds.add(permissionRole.getPermissionId());
        }

        return permissionIds;
    }

    /**
     * Filters on both ids at once and returns the first matching link, or null when the pair is
     * not linked.
     */
    @Override
    public PermissionRole getByIds(long permissionId, long roleId){

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("permissionId", FilterOperator.EQUAL, permissionId));
        filterBuilder.add(new FilteredProperty("roleId", FilterOperator.EQUAL, roleId));

        Iterator<PermissionRole> rels = find(filterBuilder, Page.ONE, null);

        if (rels.hasNext()) {
            return rels.next();
        }

        return null;
    }
}
