/*
 * Lookup contract for Permission records: one by code within an application, or many by id.
 */
package biz.garrinor.security.model;

import biz.garrinor.security.entity.Permission;

import java.util.Collection;

public interface PermissionProvider {
    public Permission findByCode(String code, long applicationId);
    public Collection<Permission> getByIds( Collection<Long> ids);
}
