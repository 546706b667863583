/*
 * open() returns a factory whose database already holds the sample rows, and main() hands that one
 * factory to each provider before calling its lookups. The factory must therefore stay open until
 * the last call and is closed only at the end. The rows are picked so that codes and accounts
 * repeat across the two applications and several users contain the text ana. This lets the printed
 * lines, like ProvidersTest, show that lookups keep to one application.
 */
package biz.garrinor.security;

import biz.garrinor.security.entity.Application;
import biz.garrinor.security.entity.Permission;
import biz.garrinor.security.entity.PermissionRole;
import biz.garrinor.security.entity.Role;
import biz.garrinor.security.entity.User;
import biz.garrinor.security.entity.UserRole;
import biz.garrinor.security.model.ApplicationProviderImp;
import biz.garrinor.security.model.PermissionProviderImp;
import biz.garrinor.security.model.PermissionRoleProviderImp;
import biz.garrinor.security.model.RoleProviderImp;
import biz.garrinor.security.model.UserProviderImp;
import biz.garrinor.security.model.UserRoleProviderImp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stores two applications with their roles, permissions, users and links in an in-memory H2
 * database, then prints what every lookup of the six providers gives back.
 */
public class Example {

    public static void main(String[] args) {
        EntityManagerFactory factory = open();

        ApplicationProviderImp applications = new ApplicationProviderImp(factory);
        // Prints 2, since Stock is stored with id 2; each of these lookups yields the whole
        // Application, so any of its fields can be printed.
        System.out.println("application named Stock: " + applications.getByName("Stock").getApplicationId());
        System.out.println("application coded BIL: " + applications.getByCode("BIL").getName());
        System.out.println("application with security code stk-key: " + applications.getBySecurityCode("stk-key").getName());
        // No application is named Payroll, and ProvidersTest expects null for it, so no getter is
        // called here and the line prints null.
        System.out.println("application named Payroll: " + applications.getByName("Payroll"));

        RoleProviderImp roles = new RoleProviderImp(factory);
        // The code admin is stored twice, as role 10 in application 1 and role 20 in application
        // 2, so this prints 20 only if the lookup keeps to the given application.
        System.out.println("role admin of application 2: " + roles.findByCode("admin", 2).getRoleId());
        // Id 99 has no row; for such a list ProvidersTest expects the missing id to be left out,
        // so this prints [admin, clerk].
        System.out.println("roles 10, 11, 99: " + roles.getByIds(Arrays.asList(10L, 11L, 99L)).stream().map(Role::getCode).toList());

        PermissionProviderImp permissions = new PermissionProviderImp(factory);
        System.out.println("permission invoice.read of application 1: " + permissions.findByCode("invoice.read", 1).getPermissionId());
        // Ids may span applications: 100 belongs to application 1 and 200 to application 2, and
        // both codes come back.
        System.out.println("permissions 100, 200: " + permissions.getByIds(Arrays.asList(100L, 200L)).stream().map(Permission::getCode).toList());

        UserProviderImp users = new UserProviderImp(factory);
        System.out.println("user anabel of application 2: " + users.findByAccount("anabel", 2).getName());
        System.out.print("first 2 users of application 1 matching ana:");
        // The arguments are the text, the most rows to return and the application id. In
        // application 1 the text matches mariana and ana by account and carl by email; sorted by
        // account and capped at 2, this prints ana carl.
        for (Iterator<User> found = users.find("ana", 2, 1); found.hasNext(); ) {
            System.out.print(" " + found.next().getAccount());
        }

        UserRoleProviderImp userRoles = new UserRoleProviderImp(factory);
        // The leading newline ends the line left open by the print loop above; user 1001 holds
        // roles 10 and 11.
        System.out.println("\nrole ids of user 1001: " + userRoles.getRoleIdsByUserId(1001));
        // User 1000 holds only role 11, so the pair finds no row and this prints false.
        System.out.println("user 1000 has role 10: " + (userRoles.getByIds(1000, 10) != null));

        PermissionRoleProviderImp permissionRoles = new PermissionRoleProviderImp(factory);
        // Role 10 is granted permissions 100 and 101.
        System.out.println("permission ids of role 10: " + permissionRoles.getPermissionIdsByRoleId(10));
        // Permission 101 is granted to both role 10 and role 11, so this prints true.
        System.out.println("role 11 has permission 101: " + (permissionRoles.getByIds(101, 11) != null));

        // The in-memory database outlives this call, as DB_CLOSE_DELAY=-1 keeps it until the JVM
        // exits.
        factory.close();
    }

    /**
     * Opens the "security" unit on a new in-memory H2 database and stores the example rows.
     */
    static EntityManagerFactory open() {
        Map<String, String> properties = new HashMap<String, String>();
        // The database is named security and lives in memory. DB_CLOSE_DELAY=-1 keeps it, with its
        // rows, after its last connection closes, such as when the entity manager is closed at the
        // end of open().
        properties.put("javax.persistence.jdbc.url", "jdbc:h2:mem:security;DB_CLOSE_DELAY=-1");
        // Hibernate drops and recreates the tables from the entity classes when the factory
        // starts, so each call of open() begins from empty tables on the same named database.
        properties.put("hibernate.hbm2ddl.auto", "create");
        // The named persistence unit is read from META-INF/persistence.xml, and the properties
        // above are added to its settings or override them.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("security", properties);

        EntityManager entityManager = factory.createEntityManager();
        // persist only queues the rows in the persistence context; the commit writes them all
        // together.
        entityManager.getTransaction().begin();
        // Ids are set by hand because the entities generate none. Since no entity maps a relation,
        // the order of the rows here is free, and the link rows only repeat ids as plain numbers.
        for (Object row : new Object[] {
                application(1, "Billing", "BIL", "bil-key"), application(2, "Stock", "STK", "stk-key"),
                role(10, "admin", 1), role(11, "clerk", 1), role(20, "admin", 2), role(21, "auditor", 2),
                permission(100, "invoice.write", 1), permission(101, "invoice.read", 1), permission(200, "stock.read", 2),
                user(1000, "mariana", "Mariana Diaz", "mariana@bil.example", 1),
                user(1001, "ana", "Ana Ruiz", "ana@bil.example", 1),
                user(1002, "carl", "Carl Berg", "carl@ana.example", 1),
                user(2000, "anabel", "Anabel Gomez", "gomez@stk.example", 2),
                userRole(1000, 11), userRole(1001, 10), userRole(1001, 11), userRole(2000, 20),
                permissionRole(100, 10), permissionRole(101, 10), permissionRole(101, 11), permissionRole(200, 20)}) {
            entityManager.persist(row);
        }
        entityManager.getTransaction().commit();
        // With the rows committed this manager is no longer needed; the caller owns the returned
        // factory and must close it.
        entityManager.close();
        return factory;
    }

    /**
     * This helper and the ones below only fill a new entity's fields; none of them persists
     * anything, which open() does for the whole array.
     */
    private static Application application(long applicationId, String name, String code, String secureCode) {
        Application application = new Application();
        application.setApplicationId(applicationId);
        application.setName(name);
        application.setCode(code);
        application.setSecureCode(secureCode);
        return application;
    }

    private static Role role(long roleId, String code, long applicationId) {
        Role role = new Role();
        role.setRoleId(roleId);
        role.setCode(code);
        role.setApplicationId(applicationId);
        return role;
    }

    private static Permission permission(long permissionId, String code, long applicationId) {
        Permission permission = new Permission();
        permission.setPermissionId(permissionId);
        permission.setCode(code);
        permission.setApplicationId(applicationId);
        return permission;
    }

    private static User user(long userId, String account, String name, String email, long applicationId) {
        User user = new User();
        user.setUserId(userId);
        user.setAccount(account);
        user.setName(name);
        user.setEmail(email);
        user.setApplicationId(applicationId);
        return user;
    }

    private static UserRole userRole(long userId, long roleId) {
        UserRole userRole = new UserRole();
        userRole.setUserId(userId);
        userRole.setRoleId(roleId);
        return userRole;
    }

    private static PermissionRole permissionRole(long permissionId, long roleId) {
        PermissionRole permissionRole = new PermissionRole();
        permissionRole.setPermissionId(permissionId);
        permissionRole.setRoleId(roleId);
        return permissionRole;
    }
}
