/*
 * Lookup contract for Application records, fetched by name, by code or by security code.
 */
package biz.garrinor.security.model;

import biz.garrinor.security.entity.Application;

public interface ApplicationProvider {


    public Application getByName(String appName);
    public Application getByCode(String appCode);
    public Application getBySecurityCode(String secureCode);

}
