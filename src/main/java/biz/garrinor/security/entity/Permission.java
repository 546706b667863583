/*
 * A JPA entity for a permission with a caller-assigned key, as no generator is declared. Its
 * application is a plain long id, not a mapped relation, so the mapping declares no link to
 * Application.
 */
package biz.garrinor.security.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A permission, its code unique within its application.
 */
@Entity
public class Permission {

    @Id
    private long permissionId;
    private String code;
    private long applicationId;

    public long getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(long permissionId) {
        this.permissionId = permissionId;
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
