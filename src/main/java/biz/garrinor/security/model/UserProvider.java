/*
 * Search contract for users scoped to one application, by exact account or by free text.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.DataProvider;
import biz.garrinor.security.entity.User;

import java.util.Iterator;

public interface UserProvider extends DataProvider {

    public User findByAccount(String account, long applicationId);
    public Iterator<User> find(String text, int resultLimit, long applicationId);
}
