/*
 * A JPA entity for a role with a caller-assigned key. Its code repeats across applications
 * (Example stores admin under both), so a role is found by code only together with its plain
 * applicationId.
 */
package biz.garrinor.security.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A role, its code unique within its application.
 */
@Entity
public class Role {

    @Id
    private long roleId;
    private String code;
    private long applicationId;

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }
}
