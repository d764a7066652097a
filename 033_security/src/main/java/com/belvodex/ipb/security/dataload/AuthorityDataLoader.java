/*
 * Gathers authorities from every AuthorityDataProvider bean in the Spring context into one map
 * keyed by name, then deploys them in a single call with the owner SYSTEM. Spring supplies the
 * context through setApplicationContext, and the service arrives through its setter. Both must be
 * in place before load runs, and load is the only method that uses them.
 */
package com.belvodex.ipb.security.dataload;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.epb.security.services.AccessManagementService;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dataload.AbstractDataLoader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.transaction.annotation.Transactional;

@Internal
@Transactional
public class AuthorityDataLoader extends AbstractDataLoader implements ApplicationContextAware {
	
	private final static Logger log = LoggerFactory.getLogger(AuthorityDataLoader.class);

	public static final String AUTHORITY_OWNER_SYSTEM = "SYSTEM";
	
	private AccessManagementService accessManagemenetService;
	private ApplicationContext applicationContext;
	
	public void setAccessManagemenetService(AccessManagementService accessManagemenetService) {
		this.accessManagemenetService = accessManagemenetService;
	}
	
	@Override
	public void load() {
		
		Map<String, Authority> authorityMap = new HashMap<String, Authority>();
		
		// Every provider writes into the same map, so a name added twice keeps only the later
		// Authority. With no provider beans the map stays empty, and deployAuthorities receives an
		// empty collection.
		Map<String, AuthorityDataProvider> providerMap = applicationContext.getBeansOfType(AuthorityDataProvider.class);
		
		Collection<AuthorityDataProvider> providers = providerMap.values();
		
		for (AuthorityDataProvider provider : providers) {
			provider.collectAuthorities(authorityMap);
		}
		
		log.info("Loading roles and privileges. {} items.", authorityMap.size());
		
		accessManagemenetService.deployAuthorities(authorityMap.values(), AUTHORITY_OWNER_SYSTEM, true);
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}

	

}
