/*
 * Queries UserRole link rows through the JPA base class, either listing the role ids of a user or
 * fetching one link for a user and role pair. No input is validated.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.UserRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.persistence.EntityManagerFactory;

public class UserRoleProviderImp extends JPADataProvider implements UserRoleProvider {

    public UserRoleProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, UserRole.class);
    }


    /**
     * Copies the role id of each link row for userId into a new list, which is empty rather than
     * null when the user has no roles.
     */
    @Override
    public Collection<Long> getRoleIdsByUserId(long userId) {

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("userId", FilterOperator.EQUAL, userId));

        Iterator<UserRole> rels = find(filterBuilder, Page.ALL, null);
        ArrayList<Long> roleIds = new ArrayList<Long>();
        while (rels.hasNext()) {
            UserRole userRole = rels.next();
            roleIds.add(userRole.getRoleId());
        }

        return roleIds;
    }

    /**
     * Requires both ids to match and returns the first such link, or null when the user does not
     * hold the role.
     */
    @Override
    public UserRole getByIds(long userId, long roleId){

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("userId", FilterOperator.EQUAL, userId));
        filterBuilder.add(new FilteredProperty("roleId", FilterOperator.EQUAL, roleId));

        Iterator<UserRole> rels = find(filterBuilder, Page.ONE, null);

        if (rels.hasNext()) {
            return rels.next();
        }

        return null;
    }
}
