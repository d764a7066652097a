/*
 * Parses a Privileges XML document through PrivilegeHandler and passes the resulting list to the
 * inherited loadItems. The overridden findExisting, doSave and doRemove share a lazily built map
 * of stored privileges keyed by name, which is reused for the life of the instance.
 * removeWorkingSet instead deletes every stored privilege together with its link rows.
 */
package com.belvodex.ipb.security.dataloader;

import com.belvodex.epb.security.model.Privilege;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dataloader.AbstractDataLoader;
import com.belvodex.ipb.base.dataloader.LoaderResult;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.persistence.Query;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Loads privileges from XML. An existing privilege with the same name is updated
 * in place, otherwise the privilege is persisted.
 */
@Internal
public class PrivilegeDataLoader extends AbstractDataLoader<Privilege> {
	
	/**
	 * Cache of stored privileges keyed by name; it stays null until getWorkingSet first runs.
	 */
	HashMap<String, Privilege> privileges;

	public LoaderResult doLoad(InputStream source) throws JAXBException {
		// Holds the parsed privileges and is separate from the cache field. It stays null when
		// source is null and is passed to loadItems as it is.
		List<Privilege> privileges = null;
		if (source != null) {
			JAXBContext context = JAXBContext.newInstance(PrivilegeHandler.class);
			Unmarshaller m = context.createUnmarshaller();
			PrivilegeHandler handler = (PrivilegeHandler) m.unmarshal(source);
			privileges = handler.getPrivileges();
		}
		return loadItems(privileges);
	}

	@Override
	public Privilege findExisting(Privilege privilege) {
		if (privileges == null) {
			getWorkingSet();
		}
		return privileges.get(privilege.getName());
	}

	public Collection<Privilege> getWorkingSet() {
		if (privileges == null) {
			Query q = makeWorkingSetQuery("select privilege from Privilege privilege");
			List<Privilege> result = (List<Privilege>) q.getResultList();
			// If two stored privileges share a name, the later one in the query result replaces
			// the earlier one in the map.
			privileges = new HashMap<String, Privilege>();
			if(result!=null)
			for (Privilege privilege : result) {
				privileges.put(privilege.getName(), privilege);
			}
		}
		return privileges.values();
	}

	@Override
	public void doSave(Privilege entity) {
		if (privileges == null) {
			getWorkingSet();
		}
		Privilege privilege = privileges.get(entity.getName());
		// A new name is persisted. For a known name, only description, owner and productSpecific
		// are copied onto the managed row, so its name and id stay unchanged.
		if (privilege == null) {
			getEntityManager().persist(entity);
		} else {
			privilege.setDescription(entity.getDescription());
			privilege.setOwner(entity.getOwner());
			privilege.setProductSpecific(entity.getProductSpecific());
		}
	}

	@Override
	public void doRemove(Privilege entity) {
		Privilege privilege = privileges.get(entity.getName());
		if (privilege != null) {
			getEntityManager().remove(privilege);
			privileges.remove(entity.getName());
		}
	}

	/**
	 * Removes the role and permission links of each privilege first and then all privileges.
	 */
	public void removeWorkingSet() {
		Query q = makeWorkingSetQuery("select privilege.id from Privilege privilege");
		List<Long> privilegeIDsForFullLoad = q.getResultList();
		if (privilegeIDsForFullLoad != null && privilegeIDsForFullLoad.size() > 0) {
			for (Long privID : privilegeIDsForFullLoad) {
				// Role and permission rows that point at each privilege are deleted first, because
				// the bulk JPQL delete below does not cascade to them.
				Query q2 = getEntityManager().createNativeQuery("DELETE FROM S_ROLE_PRIVILEGES WHERE priv_id=:id");
				q2.setParameter("id", privID);
				q2.executeUpdate();

				Query q3 = getEntityManager().createNativeQuery("DELETE FROM S_PERMISSIONS WHERE auth_id=:id");
				q3.setParameter("id", privID);
				q3.executeUpdate();
			}
		}
		Query q4 = makeWorkingSetQuery("delete from Privilege privilege");
		q4.executeUpdate();
		getEntityManager().flush();
	}
}
