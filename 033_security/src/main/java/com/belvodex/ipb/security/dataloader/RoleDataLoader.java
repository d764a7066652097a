/*
 * Parses a Roles XML document into RoleAdapter entries and turns each into a Role whose privilege
 * names are resolved to stored Privilege entities. The roles are then passed to the inherited
 * loadItems. The overridden findExisting, doSave and doRemove share a name-keyed cache of stored
 * roles built on first use, while addPrivileges keeps its own cache of stored privileges.
 * removeWorkingSet deletes all roles after unlinking their privileges.
 */
package com.belvodex.ipb.security.dataloader;

import com.belvodex.epb.security.model.Privilege;
import com.belvodex.epb.security.model.Role;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dataloader.AbstractDataLoader;
import com.belvodex.ipb.base.dataloader.LoaderResult;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.persistence.Query;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Loads roles from XML. If a role with such name already exists in the db
 * its properties are replaced with the new ones, if not the role is created.
 */
@Internal
public class RoleDataLoader extends AbstractDataLoader<Role> {
	
	HashMap<String, Role> existingRoles;
	HashMap<String, Privilege> existingPrivileges;
	
	public LoaderResult doLoad(InputStream source) throws JAXBException {
		List<Role> roles = null;
		if (source != null) {
			JAXBContext context = JAXBContext.newInstance(RoleHandler.class);
			Unmarshaller m = context.createUnmarshaller();
			RoleHandler handler = (RoleHandler) m.unmarshal(source);
			roles = new ArrayList<Role>();
			if (handler.getRoleAdapters() != null) {
				for (RoleAdapter adapter: handler.getRoleAdapters()) {
					Role role = adapter.getRole();
					// Privilege names are resolved here, during parsing, so an unknown name stops
					// the load before any role reaches loadItems.
					addPrivileges(role, adapter.getPrivileges());
					roles.add(role);
				}
			}
		}
		return loadItems(roles);
	}
	
	@Override
	public Role findExisting(Role role) {
		if (existingRoles == null) {
			getWorkingSet();
		}
		return existingRoles.get(role.getName());
	}

	public Collection<Role> getWorkingSet() {
		if (existingRoles == null) {
			Query q = makeWorkingSetQuery("select role from Role role");
			List<Role> roles = (List<Role>) q.getResultList();
			existingRoles = new HashMap<String, Role>();
			if (roles != null) {
				for (Role role: roles) {
					existingRoles.put(role.getName(), role);
				}
			}
		}
		return existingRoles.values();
	}

	@Override
	public void doSave(Role entity) {
		if (existingRoles == null) {
			getWorkingSet();
		}
		Role role = existingRoles.get(entity.getName());
		if (role == null) {
			getEntityManager().persist(entity);	
		} else {
			role.setCategory(entity.getCategory());
			role.setDomain(entity.getDomain());
			role.setOwner(entity.getOwner());
			// The existing role's whole privilege set is replaced, not merged with the incoming
			// one.
			role.setPrivileges(entity.getPrivileges());
		}
	}

	@Override
	public void doRemove(Role entity) {
		// Clearing the set and flushing removes the role's privilege links from the database
		// before the role itself is removed.
		entity.getPrivileges().clear();
		getEntityManager().flush();
		getEntityManager().remove(entity);
		existingRoles.remove(entity.getName());
	}

	public void removeWorkingSet() {
		Query q = makeWorkingSetQuery("select role from Role role");
		List<Role> roles = (List<Role>) q.getResultList();
		if (roles != null && roles.size() > 0) {
			for (Role role: roles) {
				role.getPrivileges().clear();
			}
			getEntityManager().flush();
			// The bulk delete bypasses entity cascades, so the privilege links are cleared and
			// flushed before it runs. With no roles, nothing is deleted.
			q = makeWorkingSetQuery("delete from Role role");
			q.executeUpdate();
		}
	}
	
	void addPrivileges(Role role, List<String> privileges) {
		if (privileges == null) {
			return;
		}
		// Stored privileges are read once per loader instance, so privileges stored after the
		// first call are not in this map.
		if (existingPrivileges == null) {
			existingPrivileges = new HashMap<String, Privilege>();
			Query q = getEntityManager().createQuery("select p from Privilege p");
			List<Privilege> privs = (List<Privilege>) q.getResultList();
			if (privs != null) {
				for (Privilege privilege: privs) {
					existingPrivileges.put(privilege.getName(), privilege);
				}
			}
		}
		if (role.getPrivileges() == null)
			role.setPrivileges(new HashSet<Privilege>());
		for (String privilegeName: privileges) {
			Privilege privilege = existingPrivileges.get(privilegeName);
			if (privilege == null) {
				throw new IllegalArgumentException("Privilege not found: " + privilegeName);
			}
			// Each name maps to the same managed Privilege instance, so a name listed twice is
			// added to the set only once.
			role.getPrivileges().add(privilege);
		}
	}
}
