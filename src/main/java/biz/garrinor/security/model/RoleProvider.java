/*
 * Lookup contract for Role records: one by code within an application, or many by id.
 */
package biz.garrinor.security.model;

import biz.garrinor.security.entity.Role;

import java.util.Collection;

public interface RoleProvider {
    public Role findByCode(String code, long applicationId);
    public Collection<Role> getByIds( Collection<Long> ids);
}
