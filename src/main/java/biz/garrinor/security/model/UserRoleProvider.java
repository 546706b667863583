/*
 * Access to user-role link records, with lookups by user and by the pair of ids.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.DataProvider;
import biz.garrinor.security.entity.UserRole;

import java.util.Collection;

public interface UserRoleProvider extends DataProvider {

    public Collection<Long> getRoleIdsByUserId(long userId);

    public UserRole getByIds(long userId, long roleId);

}
