/*
 * Reads Role entities through the JPA base class by building FilteredProperty conditions and
 * passing them to find. It follows the same pattern as the permission provider, using Role fields.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.Role;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.persistence.EntityManagerFactory;

import org.apache.commons.lang.Validate;

public class RoleProviderImp extends JPADataProvider implements RoleProvider {

    public RoleProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, Role.class);
    }

    /**
     * Rejects a null or empty code with IllegalArgumentException, then requires code and
     * applicationId to match together. Returns the first result, or null if there is none.
     */
    @Override
    public Role findByCode(String code, long applicationId) {
        Validate.notEmpty(code, "code can't be empty");

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("code", FilterOperator.EQUAL, code));
        filterBuilder.add(new FilteredProperty("applicationId", FilterOperator.EQUAL, applicationId));

        Iterator<Role> roleIterator = find(filterBuilder, Page.ONE, null);
        if(roleIterator.hasNext()) {
            return roleIterator.next();
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException for a null or empty ids collection, then gathers each Role
     * whose roleId is in ids. Unknown ids are skipped, so ids {1, 2, 5} where 5 is absent yields
     * two roles.
     */
    @Override
    public Collection<Role> getByIds(Collection<Long> ids) {
        Validate.notEmpty(ids, "ids can't be empty");

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("roleId", FilterOperator.IN, ids));

        Iterator<Role> roleIterator = find(filterBuilder, Page.ALL, null);
        ArrayList<Role> roles = new ArrayList<Role>();
        while (roleIterator.hasNext()) {
            Role role = roleIterator.next();
            roles.add(role);
        }
        return roles;
    }
}
