/*
 * Looks up User entities within one application through the JPA base class. findByAccount needs an
 * exact account match and returns one user or null. find builds a substring search across three
 * text fields, capped by a page size and sorted by account in ascending order.
 */
package biz.garrinor.security.model;

import biz.garrinor.provider.core.FilterBuilder;
import biz.garrinor.provider.core.FilterOperator;
import biz.garrinor.provider.core.FilteredProperty;
import biz.garrinor.provider.core.Page;
import biz.garrinor.provider.core.SortBuilder;
import biz.garrinor.provider.core.SortOrder;
import biz.garrinor.provider.core.SortedProperty;
import biz.garrinor.provider.imp.jpa.JPADataProvider;
import biz.garrinor.security.entity.User;

import java.util.Iterator;

import javax.persistence.EntityManagerFactory;

import org.apache.commons.lang.Validate;

public class UserProviderImp extends JPADataProvider implements UserProvider {

    public UserProviderImp(EntityManagerFactory entityManagerFactory) {
        super(entityManagerFactory, User.class);
    }

    @Override
    public User findByAccount(String account, long applicationId) {
        Validate.notEmpty(account, "account can't be empty");

        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("account", FilterOperator.EQUAL, account));
        filterBuilder.add(new FilteredProperty("applicationId", FilterOperator.EQUAL, applicationId));

        Iterator<User> users = find(filterBuilder, Page.ONE, null);
        if(users.hasNext()) {
            return users.next();
        }

        return null;
    }

    /**
     * The interface calls the second parameter resultLimit; here it is named length and becomes
     * the size of the Page. Null or empty text throws IllegalArgumentException.
     */
    public Iterator<User> find(String text, int length, long applicationId) {

        Validate.notEmpty(text, "account can't be empty");

        // Wraps the text in LIKE wildcards, so ann becomes %ann% and any value containing ann
        // matches.
        String likeText = '%' + text + '%';

        // text may match the account, the name or the email
        FilterBuilder filterOr = makeFilterBuilder();
        filterOr.add(new FilteredProperty("account", FilterOperator.LIKE, likeText));
        filterOr.addOR(new FilteredProperty("name", FilterOperator.LIKE, likeText));
        filterOr.addOR(new FilteredProperty("email", FilterOperator.LIKE, likeText));

        // The application filter is the outer condition and the OR group is attached with addAND,
        // so results stay within applicationId whichever field matched.
        FilterBuilder filterBuilder = makeFilterBuilder();
        filterBuilder.add(new FilteredProperty("applicationId", FilterOperator.EQUAL, applicationId));
        filterBuilder.addAND(filterOr);

        Page page = new Page(length);

        SortBuilder sortBuilder = makeSortBuilder();
        sortBuilder.add(new SortedProperty("account", SortOrder.ASC));

        return find(filterBuilder, page, sortBuilder);
    }
}
