/*
 * Serves Application lookups through the JPA base class, with each getter matching one unique
 * entity field and casting the result to Application.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.Application;

import javax.persistence.EntityManagerFactory;

public class ApplicationProviderImp extends JPADataProvider implements ApplicationProvider {


    /**
     * Binds the base class to the Application entity, so the field names passed to
     * findByUniqueField refer to its properties.
     */
    public ApplicationProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, Application.class);
    }

    public Application getByName(String appName) {
        return (Application) findByUniqueField("name", appName);
    }
    public Application getByCode(String appCode) {
        return (Application) findByUniqueField("code", appCode);
    }

    public Application getBySecurityCode(String secureCode) {
        return (Application) findByUniqueField("secureCode", secureCode);
    }
}
