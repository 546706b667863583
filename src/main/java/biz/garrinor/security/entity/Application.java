/*
 * A JPA entity with a caller-assigned long key, as no @GeneratedValue is declared, and three free
 * strings: a name, a short code and a secure code. Example and ProvidersTest each use all three as
 * keys for finding one application.
 */
package biz.garrinor.security.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * An application whose roles, permissions and users are kept apart from the others'.
 */
@Entity
public class Application {

    @Id
    private long applicationId;
    private String name;
    private String code;
    private String secureCode;

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSecureCode() {
        return secureCode;
    }

    public void setSecureCode(String secureCode) {
        this.secureCode = secureCode;
    }
}
