/*
 * Holds the four docgen registries (rules, transformations, documents, packages) and fills them
 * from Spring beans. It then merges package settings from DocGenCoreManagementService over the
 * Spring-defined packages. The merge looks up rules, transformations and documents by name, so
 * those must be loaded before packages are merged. Package and document names that Spring does not
 * define get synthetic beans. One instance is fetched from the bean factory by the id
 * REGISTRY_MANAGER and cached.
 */
package com.belvodex.docgen.api.storage;

import com.belvodex.docgen.api.rules.GenerationRule;
import com.belvodex.docgen.api.storage.documents.DocumentRegistry;
import com.belvodex.docgen.api.storage.documents.GenerableDocument;
import com.belvodex.docgen.api.storage.packages.DocumentPackage;
import com.belvodex.docgen.api.storage.packages.PackageRegistry;
import com.belvodex.docgen.api.storage.rules.RulesRegistry;
import com.belvodex.docgen.api.storage.transformations.TransformationRegistry;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.storage.documents.impl.DocumentRegistryImpl;
import com.belvodex.docgen.storage.documents.impl.GenerableDocumentImpl;
import com.belvodex.docgen.storage.packages.impl.DocumentPackageImpl;
import com.belvodex.docgen.storage.packages.impl.PackageRegistryImpl;
import com.belvodex.docgen.storage.rules.impl.RulesRegistryImpl;
import com.belvodex.docgen.storage.transformations.impl.TransformationRegistryImpl;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageInfo;
import com.belvodex.ipb.docgen.core.dto.DocumentPackageMappingInfo;
import com.belvodex.ipb.docgen.core.services.DocGenCoreManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.context.ApplicationContext;

@CanInvoke
@CanExtend
public class RegistryManager {
	private static final Logger LOG = LoggerFactory.getLogger(RegistryManager.class);

	/**
	 * Spring bean id of the RegistryManager instance.
	 */
	public static final String REGISTRY_MANAGER = "REGISTRY_MANAGER";

	/**
	 * Cached after the first lookup; volatile publishes the reference to other threads.
	 */
	private static volatile RegistryManager inst;
	
	/**
	 * @return instance from Spring context with id= REGISTRY_MANAGER (RegistryManager bean must be present!)
	 */
	public static RegistryManager getBean() {
		if (inst == null) {
			inst = (RegistryManager) BeanFactoryAccess.getBean(REGISTRY_MANAGER);
		}
		return inst;
	}

	@Deprecated
	public static RegistryManager getInst(ApplicationContext context) {
		return getBean();
	}

	/**
	 * Final and created eagerly, so the getters keep returning the same registry objects;
	 * clearRegistry empties their maps rather than replacing them.
	 */
	protected final DocumentRegistry documentRegistry = new DocumentRegistryImpl();
	protected final PackageRegistry packageRegistry = new PackageRegistryImpl();
	protected final TransformationRegistry transformationRegistry = new TransformationRegistryImpl();
	protected final RulesRegistry rulesRegistry = new RulesRegistryImpl();

	private DocGenCoreManagementService docGenCoreManagementService;

	public DocumentRegistry getDocumentRegistry() {
		return documentRegistry;
	}

	public PackageRegistry getPackageRegistry() {
		return packageRegistry;
	}

	public TransformationRegistry getTransformationRegistry() {
		return transformationRegistry;
	}

	public RulesRegistry getRulesRegistry() {
		return rulesRegistry;
	}

	public void clearRegistry() {
		packageRegistry.getStorageEntities().clear();
		documentRegistry.getStorageEntities().clear();
		rulesRegistry.getStorageEntities().clear();
		transformationRegistry.getStorageEntities().clear();
	}

	/**
	 * Rules, transformations and documents must be in place before updatePackageRegistry resolves
	 * names against them. Entries are added with putAll, so calling this without clearRegistry
	 * overwrites same-named entries and keeps the others.
	 */
	public void loadRegistry(ApplicationContext context) {
		loadRegistry(rulesRegistry, GenerationRule.class, context);
		loadRegistry(transformationRegistry, Transformation.class, context);
		loadRegistry(documentRegistry, GenerableDocument.class, context);
		loadRegistry(packageRegistry, DocumentPackage.class, context);

		updatePackageRegistry();

		LOG.info("Docgen configuration: registered {} transformation(s), {} rule(s), {} document(s), {} package(s)",
				transformationRegistry.getStorageEntities().size(),
				rulesRegistry.getStorageEntities().size(),
				documentRegistry.getStorageEntities().size(),
				packageRegistry.getStorageEntities().size());
	}

	/**
	 * For each package stored in the database, this reuses the Spring package of the same name or
	 * creates a synthetic one. It overrides the package rule when a non-empty rule name resolves,
	 * and replaces the package's events and document mapping. Spring packages absent from the
	 * database stay untouched. packageRegistry.init() runs again at the end so it sees the merged
	 * state.
	 */
	protected void updatePackageRegistry() {
		Map<String, DocumentPackage> springPackages = packageRegistry.getStorageEntities();
		Map<String, DocumentPackageInfo> dbPackages = docGenCoreManagementService.retrieveDocumentPackages();
		for (Map.Entry<String, DocumentPackageInfo> entry : dbPackages.entrySet()) {
			String packageName = entry.getKey();
			DocumentPackageInfo dbPackage = entry.getValue();
			DocumentPackage springPackage = springPackages.get(packageName);
			if (springPackage == null) {
				LOG.info("{} Creating synthetic bean [{}]", dbPackage, packageName);
				// The true argument is passed only for packages created here, never for
				// Spring-defined ones.
				springPackage = new DocumentPackageImpl(true);
				springPackage.setName(packageName);
				packageRegistry.getStorageEntities().put(packageName, springPackage);
			}
			String generationRule = dbPackage.getGenerationRule();

			// An empty rule name keeps the Spring-configured rule; an unknown name also keeps it,
			// with a warning.
			if (StringUtils.isNotEmpty(generationRule)) {
				GenerationRule rule = rulesRegistry.getStorageEntities().get(generationRule);
				if (rule != null) {
					springPackage.setRule(rule);
				}
				else {
					LOG.warn("{} Warning: could not override GenerationRule[{}] - rule bean with this name not found", dbPackage, generationRule);
				}
			}

			List<String> events = dbPackage.getEventsList();
			// Set from the database without a check, replacing any Spring-configured events.
			springPackage.setEvents(events);
			setPackageDocuments(springPackage, dbPackage);
		}
		packageRegistry.init();
	}

	/**
	 * Builds a document-name-to-rule map for the package and collects synthetic GenerableDocument
	 * beans for names missing from the document registry. A null rule means the document is
	 * generated unconditionally, as the warning states.
	 */
	protected void setPackageDocuments(DocumentPackage springPackage, DocumentPackageInfo dbPackage) {
		HashMap<String, GenerableDocument> onDemandBeans = new HashMap<>();

		ArrayList<DocumentPackageMappingInfo> docs = dbPackage.getDocuments();
		HashMap<String, GenerationRule> docsMap = new HashMap<>();
		for (DocumentPackageMappingInfo doc : docs) {
			String documentName = doc.getDocumentName();
			GenerationRule rule = rulesRegistry.getStorageEntities().get(doc.getGenerationRule());
			// A repeated document name keeps the rule from its last mapping.
			docsMap.put(documentName, rule);

            // Only a non-empty rule name that matches nothing is logged; the document is mapped
            // with a null rule either way.
            if (StringUtils.isNotEmpty(doc.getGenerationRule()) ) {
            	if(rule == null) {
            		LOG.warn("{} Warning: could not override document GenerationRule[{}] override for document[{}] - rule with this name not found. " + //
            				"Document will be generated unconditionally.", dbPackage, doc.getGenerationRule(), doc);
            	}
            }

            // The synthetic bean is bound to the transformation named in the mapping. A missing
            // transformation is only logged, leaving the bean with a null transformation.
            if (documentRegistry.getStorageEntities().get(documentName) == null) {
            	LOG.debug("{} add synthetic GenerableDocument[{}]", dbPackage, documentName);
            	GenerableDocumentImpl gdoc = new GenerableDocumentImpl();
            	gdoc.setName(documentName);
            	Transformation transformation = transformationRegistry.getStorageEntities().get(doc.getTransform());
            	gdoc.setTransformation(transformation);
            	if (gdoc.getTransformation() == null) {
            		LOG.error("{} Error: transformation[{}] bean not found: is required for document {}", dbPackage, doc.getTransform(), doc);
            	}
            	// Synthetic documents go to the package alone, not into documentRegistry.
            	onDemandBeans.put(documentName, gdoc);
            }
		}
		// docsMap has an entry for every mapping, while onDemandBeans has one only for
		// unregistered names.
		springPackage.setPackageDocuments(docsMap);
		springPackage.updateDocuments(onDemandBeans);
	}

	private <T extends StorageEntity> void loadRegistry(Registry<T> registry, Class<T> type, ApplicationContext context){
		// Spring returns beans keyed by bean name; each entity's name is overwritten with that
		// key, so registry keys and entity names agree, and init runs once the map is filled.
		Map<String, T> beanMap = context.getBeansOfType(type);
		// Set the bean name resolved by the Spring context as the entity name
		for (Map.Entry<String, T> entry : beanMap.entrySet()) {
			entry.getValue().setName(entry.getKey());
		}
		registry.getStorageEntities().putAll(beanMap);
		LOG.debug("Docgen registry: loading {} entities of {}", beanMap.size(), type.getSimpleName());
		registry.init();
	}

	public DocGenCoreManagementService getDocGenCoreManagementService() {
		return docGenCoreManagementService;
	}

	@Required
	public void setDocGenCoreManagementService(DocGenCoreManagementService docGenCoreManagementService) {
		this.docGenCoreManagementService = docGenCoreManagementService;
	}
}
