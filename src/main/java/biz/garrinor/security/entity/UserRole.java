package biz.garrinor.security.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Grants a role to a user; the pair of ids is the key.
 */
@Entity
public class UserRole implements Serializable {

    @Id
    private long userId;
    @Id
    private long roleId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
