/*
 * Runs the privilege and role loaders in the root Spring context. It checks the data stored at
 * start, and that reloading a role replaces its privileges instead of adding a role or privileges.
 * It checks that re-running the start files keeps counts and grants, that a privilege is removed
 * through findExisting then doRemove, and that a role naming an unknown privilege is refused.
 * Tests marked @Transactional roll back by default in the Spring test runner, so their loads do
 * not reach the other tests.
 */
package com.belvodex.ipb.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.epb.security.model.Privilege;
import com.belvodex.epb.security.model.Role;
import com.belvodex.epb.security.services.AccessManagementService;
import com.belvodex.ipb.security.dataloader.PrivilegeDataLoader;
import com.belvodex.ipb.security.dataloader.RoleDataLoader;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/** Privileges, roles and provider authorities are stored at start by 033's loaders. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
public class SecurityDataLoadTest {

    @Autowired
    private AccessManagementService accessManagementService;

    @Autowired
    private RoleDataLoader roleDataLoader;

    @Autowired
    private ApplicationContext context;

    /**
     * Finds the first role of that name; Optional.get throws NoSuchElementException when there is
     * none, which fails the test.
     */
    private Role role(String name) {
        return accessManagementService.findAllRoles().stream().filter(r -> name.equals(r.getName())).findFirst().get();
    }

    /**
     * Compares by name only, so the checks do not depend on how Authority defines equality.
     */
    private static Set<String> names(Set<? extends Authority> authorities) {
        return authorities.stream().map(Authority::getName).collect(Collectors.toSet());
    }

    @Test
    public void privilegesRolesAndProviderAuthoritiesAreSeeded() {
        Set<String> privileges = accessManagementService.findAllPrivileges().stream().map(Privilege::getName)
                .collect(Collectors.toSet());
        assertTrue(privileges.contains("Customer Inquiry"));
        assertTrue(privileges.contains("ROLE_USER"));
        // The seeded Underwriter role has Quote Bind among its privileges, which the reload tests
        // below replace or keep.
        assertTrue(names(role("Underwriter").getPrivileges()).contains("Quote Bind"));
    }

    @Test
    @Transactional
    public void reloadingARoleReplacesItsPrivileges() throws Exception {
        // The count taken before the load shows the Underwriter in the XML updated the stored role
        // rather than adding another.
        int roles = accessManagementService.findAllRoles().size();
        String xml = "<Roles><Role><name>Underwriter</name><Privilege>Policy Issue</Privilege></Role></Roles>";
        roleDataLoader.doLoad(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(roles, accessManagementService.findAllRoles().size());
        // Only the one privilege named in the XML remains, so the earlier ones, such as Quote
        // Bind, are gone.
        assertEquals(1, role("Underwriter").getPrivileges().size());
    }

    @Test
    @Transactional
    public void reRunningTheStartsLoadKeepsRolePrivilegesAndGrants() throws Exception {
        // Re-running the files used at start must match every stored privilege, so the count stays
        // the same.
        int privileges = accessManagementService.findAllPrivileges().size();
        context.getBean(PrivilegeDataLoader.class).doLoad(new ClassPathResource("security/privileges.xml").getInputStream());
        context.getBean(RoleDataLoader.class).doLoad(new ClassPathResource("security/roles.xml").getInputStream());
        assertEquals(privileges, accessManagementService.findAllPrivileges().size());
        assertTrue(names(role("Underwriter").getPrivileges()).contains("Quote Bind"));
        // The principal DEV_UNDERWRITER keeps its grant of the role through the reload.
        assertTrue(role("Underwriter").getPrincipals().contains("DEV_UNDERWRITER"));
    }

    @Test
    @Transactional
    public void aPrivilegeReadFromAFileRemovesTheStoredOneOfItsName() throws Exception {
        // Stores Temp first, so there is a stored privilege of that name to remove.
        context.getBean(PrivilegeDataLoader.class).doLoad(new ByteArrayInputStream(
                "<Privileges><Privilege><name>Temp</name></Privilege></Privileges>".getBytes(StandardCharsets.UTF_8)));
        PrivilegeDataLoader loader = context.getBean(PrivilegeDataLoader.class);
        Privilege read = new Privilege();
        read.setName("Temp");
        // Calls findExisting before doRemove with the same unsaved item and discards its result,
        // the order loadItems also uses with doSave.
        loader.findExisting(read);
        loader.doRemove(read);
        assertFalse(accessManagementService.findAllPrivileges().stream().anyMatch(p -> "Temp".equals(p.getName())));
    }

    @Test(expected = IllegalArgumentException.class)
    @Transactional
    public void aRoleWithAnUnknownPrivilegeIsRefused() throws Exception {
        String xml = "<Roles><Role><name>Clerk</name><Privilege>No Such Privilege</Privilege></Role></Roles>";
        // "No Such Privilege" matches no stored privilege, and the load is expected to throw
        // IllegalArgumentException.
        roleDataLoader.doLoad(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }
}
