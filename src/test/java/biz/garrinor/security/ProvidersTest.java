/*
 * Checks the six providers against the fixed rows of Example.open(), with each test building its
 * own provider on one shared factory. The expected values are read off those rows, so a change to
 * the sample data in Example means revisiting the numbers here. The tests only read, so they pass
 * in any order. Only the test of empty arguments uses providers without a factory, to show that
 * the check comes before any database access.
 */
package biz.garrinor.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import biz.garrinor.security.entity.Permission;
import biz.garrinor.security.entity.Role;
import biz.garrinor.security.entity.User;
import biz.garrinor.security.model.ApplicationProviderImp;
import biz.garrinor.security.model.PermissionProviderImp;
import biz.garrinor.security.model.PermissionRoleProviderImp;
import biz.garrinor.security.model.RoleProviderImp;
import biz.garrinor.security.model.UserProviderImp;
import biz.garrinor.security.model.UserRoleProviderImp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManagerFactory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the providers on the rows that Example stores.
 */
public class ProvidersTest {

    /**
     * Set once before any test and never closed here; the in-memory database stays for the rest of
     * the JVM.
     */
    private static EntityManagerFactory factory;

    @BeforeClass
    public static void open() {
        factory = Example.open();
    }

    /**
     * Drains the iterator into a list of accounts in the order given, so assertEquals checks order
     * as well as content.
     */
    private static List<String> accounts(Iterator<User> users) {
        List<String> accounts = new ArrayList<String>();
        users.forEachRemaining(user -> accounts.add(user.getAccount()));
        return accounts;
    }

    @Test
    public void applicationByNameCodeAndSecureCode() {
        ApplicationProviderImp applications = new ApplicationProviderImp(factory);
        // The same application, id 2, must come back by each of its three stored keys.
        assertEquals(2, applications.getByName("Stock").getApplicationId());
        assertEquals(2, applications.getByCode("STK").getApplicationId());
        assertEquals(2, applications.getBySecurityCode("stk-key").getApplicationId());
    }

    @Test
    public void roleByCodeWithinItsApplication() {
        // admin exists as role 10 in application 1 and as role 20 in application 2, so 20 shows
        // that the application id narrows the match.
        assertEquals(20, new RoleProviderImp(factory).findByCode("admin", 2).getRoleId());
    }

    @Test
    public void rolesByIds() {
        // 99 matches no row and must be left out rather than returned as null; the list is
        // expected in ascending id order.
        Collection<Role> roles = new RoleProviderImp(factory).getByIds(Arrays.asList(11L, 20L, 99L));
        assertEquals(Arrays.asList(11L, 20L), roles.stream().map(Role::getRoleId).toList());
    }

    @Test
    public void permissionByCodeWithinItsApplication() {
        assertEquals(101, new PermissionProviderImp(factory).findByCode("invoice.read", 1).getPermissionId());
    }

    @Test
    public void permissionsByIds() {
        Collection<Permission> permissions = new PermissionProviderImp(factory).getByIds(Arrays.asList(101L, 200L));
        assertEquals(Arrays.asList(101L, 200L), permissions.stream().map(Permission::getPermissionId).toList());
    }

    @Test
    public void userByAccount() {
        // Only an exact account counts: mariana and anabel contain ana too, yet only 1001 is
        // expected.
        assertEquals(1001, new UserProviderImp(factory).findByAccount("ana", 1).getUserId());
    }

    @Test
    public void usersByTextInAccountNameOrEmail() {
        UserProviderImp users = new UserProviderImp(factory);
        // The first search text occurs only in user ana's name and the second only in carl's
        // email, so each call shows that one more field is searched.
        assertEquals(Arrays.asList("ana"), accounts(users.find("Ruiz", 10, 1)));
        assertEquals(Arrays.asList("carl"), accounts(users.find("ana.example", 10, 1)));
    }

    @Test
    public void roleIdsOfUser() {
        // User 1001 is linked to roles 10 and 11, expected as a list of ids in that order.
        assertEquals(Arrays.asList(10L, 11L), new UserRoleProviderImp(factory).getRoleIdsByUserId(1001));
    }

    @Test
    public void userRoleByIds() {
        // The pair is given user id first, then role id.
        assertEquals(10, new UserRoleProviderImp(factory).getByIds(1001, 10).getRoleId());
    }

    @Test
    public void permissionIdsOfRole() {
        // Role 11 holds only permission 101, while role 10 holds both 100 and 101.
        assertEquals(Arrays.asList(101L), new PermissionRoleProviderImp(factory).getPermissionIdsByRoleId(11));
    }

    @Test
    public void permissionRoleByIds() {
        // The pair is given permission id first, then role id.
        assertEquals(101, new PermissionRoleProviderImp(factory).getByIds(101, 11).getPermissionId());
    }

    @Test
    public void codesAndAccountsOfAnotherApplicationAreNotReturned() {
        // Each of these values exists only in application 2, so asking within application 1 must
        // give null.
        assertNull(new RoleProviderImp(factory).findByCode("auditor", 1));
        assertNull(new PermissionProviderImp(factory).findByCode("stock.read", 1));
        assertNull(new UserProviderImp(factory).findByAccount("anabel", 1));
    }

    @Test
    public void missingRowsGiveNullAndMissingLinksAnEmptyList() {
        assertNull(new ApplicationProviderImp(factory).getByName("Payroll"));
        // User 1000 holds role 11 only, and permission 100 is granted to role 10 only, so neither
        // pair has a row.
        assertNull(new UserRoleProviderImp(factory).getByIds(1000, 10));
        assertNull(new PermissionRoleProviderImp(factory).getByIds(100, 11));
        // carl (1002) has no roles and auditor (21) has no permissions; an empty list, not null,
        // is expected.
        assertEquals(Collections.emptyList(), new UserRoleProviderImp(factory).getRoleIdsByUserId(1002));
        assertEquals(Collections.emptyList(), new PermissionRoleProviderImp(factory).getPermissionIdsByRoleId(21));
    }

    @Test
    public void emptyArgumentsThrowBeforeAnyQuery() {
        // No factory: a query would fail with another exception.
        RoleProviderImp roles = new RoleProviderImp(null);
        PermissionProviderImp permissions = new PermissionProviderImp(null);
        UserProviderImp users = new UserProviderImp(null);
        // Each call gets an empty string or an empty id list. With a null factory, each assertion
        // holds only if the provider rejects the argument before it touches the factory.
        assertThrows(IllegalArgumentException.class, () -> roles.findByCode("", 1));
        assertThrows(IllegalArgumentException.class, () -> roles.getByIds(Collections.<Long>emptyList()));
        assertThrows(IllegalArgumentException.class, () -> permissions.findByCode("", 1));
        assertThrows(IllegalArgumentException.class, () -> permissions.getByIds(Collections.<Long>emptyList()));
        assertThrows(IllegalArgumentException.class, () -> users.findByAccount("", 1));
        assertThrows(IllegalArgumentException.class, () -> users.find("", 10, 1));
    }

    /**
     * In application 1, ana matches ana and mariana by account and carl by email. Sorted by
     * account that gives ana, carl, mariana, and the limit of 2 drops mariana.
     */
    @Test
    public void findKeepsToItsApplicationOrdersByAccountAndStopsAtLimit() {
        // anabel of application 2 matches "ana" by name too; mariana, stored first, sorts last.
        assertEquals(Arrays.asList("ana", "carl"), accounts(new UserProviderImp(factory).find("ana", 2, 1)));
    }
}
