/*
 * A JPA entity for a user with a caller-assigned key and a plain applicationId instead of a mapped
 * relation. Account, name and email are free text. ProvidersTest expects an account lookup to keep
 * to one application, and a text search to match part of any of the three fields: one search finds
 * user ana by name and another finds carl by email.
 */
package biz.garrinor.security.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user, its account unique within its application.
 * USER is a reserved word in H2, hence the table name.
 */
@Entity
@Table(name = "app_user")
public class User {

    @Id
    private long userId;
    private String account;
    private String name;
    private String email;
    private long applicationId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }
}
