/*
 * Access to the permission-role link records, with lookups by role and by the pair of ids.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.DataProvider;
import biz.garrinor.security.entity.PermissionRole;

import java.util.Collection;

public interface PermissionRoleProvider extends DataProvider {

    public Collection<Long> getPermissionIdsByRoleId(long roleId);

    public PermissionRole getByIds(long permissionId, long roleId);
}
