package biz.garrinor.security.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Grants a permission to a role; the pair of ids is the key.
 */
@Entity
public class PermissionRole implements Serializable {

    @Id
    private long permissionId;
    @Id
    private long roleId;

    public long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(long permissionId) {
        this.permissionId = permissionId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
