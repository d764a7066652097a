/*
 * Reads and writes product definitions through JPA queries and Hibernate Criteria. It keeps two
 * caches in step with writes: the injected productCache, which holds single products by code and
 * version, and the Spring cache region ProductFactoryInfo, which holds lookup results. Most
 * lookups choose between two JPQL strings, a plain one and a "_RET" twin with a rootEntityType
 * filter, depending on whether the caller gave a root entity type. Thin overloads wrap their
 * arguments in ProductDefinitionInfo or ProductSearchCriteria and delegate to one core method.
 * Single-product loads check productCache first, then query under the instance lock and check the
 * cache again, so concurrent misses query once.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.dao.GenericJPADAO;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.components.domain.AttributeConfiguration;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.LookUpInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.domain.ProductDefinition;
import com.belvodex.ipb.product.domain.ProductStatus;
import com.belvodex.ipb.product.dto.ProductComponentDTO;
import com.belvodex.ipb.product.dto.ProductCurrencyInfo;
import com.belvodex.ipb.product.dto.ProductDTO;
import com.belvodex.ipb.product.dto.ProductDefinitionInfo;
import com.belvodex.ipb.product.dto.ProductSearchCriteria;
import com.belvodex.ipb.product.dto.ProductSearchInfo;
import com.belvodex.ipb.product.dto.ProductSearchResult;
import com.belvodex.ipb.product.dto.ReferenceEntityEntry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.persistence.Entity;
import javax.persistence.FlushModeType;
import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * The implementation of {@link ProductDao}. Executes the persistence level
 * logic with Hibernate in mode higher level.
 */
@Transactional
@Internal
@Deprecated
public class ProductJpaDao extends GenericJPADAO<ProductDefinition, Long> implements ProductDao {

    /**
     * Padded with spaces on both sides so it can be placed straight between two conditions;
     * findAllProducts and search rely on that padding when they build WHERE clauses by string
     * concatenation.
     */
    public final static String AND_OPERATOR = " AND ";
    public final static String WHERE_OPERATOR = " WHERE ";
    
	//DB columns
    private static final String ROOT_ENTITY_TYPE = "rootEntityType";
    /**
     * ROOT_ENTITY_TYPE is used as the entity property, as the JPQL named parameter and as the
     * Criteria property name. Because of that, every setParameter(ROOT_ENTITY_TYPE, ...) call
     * matches the ":rootEntityType" placeholder in the "_RET" strings, and this constant expands
     * to "rootEntityType=:rootEntityType".
     */
    private static final String ROOT_ENTITY_TYPE_CONDITION = ROOT_ENTITY_TYPE + "=:" + ROOT_ENTITY_TYPE; 
	
    /**
     * A JPQL constructor expression builds ProductDefinitionInfo rows directly from four columns,
     * without loading entities. It ends with a space so that a WHERE clause can be appended, as
     * QUERY_BY_LOB_PRODUCT_INFO and QUERY_PRODUCT_DEFINITION_INFO_BY_CODE_AND_VERSION do.
     */
    private static final String SELECT_PRODUCT_INFO = "SELECT new " + ProductDefinitionInfo.class.getName() + "(p.id, p.productCd, p.productVersion, p.rootEntityType) " +
    												  "FROM ProductDefinition p ";
	
	/**
	 * Matches every activated product of every version, with no date check. The "_RET" twin below
	 * adds the root entity type filter and is chosen only when the caller supplies one.
	 */
	private static final String QUERY_ACTIVE_PRODUCTS = 
														"select p from ProductDefinition p " +
														"where p.productStatus=:productStatus";

	private static final String QUERY_ACTIVE_PRODUCTS_RET = 
														"select p from ProductDefinition p " +
														"where p.productStatus=:productStatus and p.rootEntityType=:rootEntityType";

	
	/**
	 * Projects activated products into ProductSearchInfo and keeps only rows available on
	 * :currentDate: effective on or before it, and expiring on or after it or never. There is no
	 * ORDER BY here, because findActiveProductsDTO appends
	 * QUERY_ACTIVE_PRODUCTS_DTO_SORT_CONDITION to this string and to its "_RET" twin.
	 */
	private static final String QUERY_ACTIVE_PRODUCTS_DTO = 
                                                        "select new " + ProductSearchInfo.class.getName() + 
                                                        "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                        +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
                                                        + " from ProductDefinition p " +
                                                        "where p.productStatus=:productStatus " +
                                                        " AND p.availabilityTerm.effective <= :currentDate " +
                                                        " AND ( p.availabilityTerm.expiration >= :currentDate OR p.availabilityTerm.expiration IS NULL) ";

	private static final String QUERY_ACTIVE_PRODUCTS_DTO_RET = 
                                                        "select new " + ProductSearchInfo.class.getName() + 
                                                        "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                        +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
                                                        + " from ProductDefinition p " +
                                                        "where p.productStatus=:productStatus " +
                                                        " AND p.availabilityTerm.effective <= :currentDate " +
                                                        " AND ( p.availabilityTerm.expiration >= :currentDate OR p.availabilityTerm.expiration IS NULL) " +
                                                        " and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";

	/**
	 * Sorts by the lower-cased name, so the ordering ignores case; "alpha" and "Beta" come out in
	 * that order.
	 */
	private static final String QUERY_ACTIVE_PRODUCTS_DTO_SORT_CONDITION = " order by lower(p.productName)";

	/**
	 * Returns every version of the code as full entities; searchProductsByCode uses it without
	 * normalising an empty result.
	 */
	private static final String QUERY_PRODUCT_BY_CODE = "select p from ProductDefinition p where p.productCd=:productCd";
	
	private static final String QUERY_PRODUCT_BY_CODE_RET = "select p from ProductDefinition p where p.productCd=:productCd and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	private static final String QUERY_PRODUCT_NAME_BY_CODE = "select p.productName from ProductDefinition p where p.productCd=:productCd";
	
	private static final String QUERY_PRODUCT_NAME_BY_CODE_RET = "select p.productName from ProductDefinition p where p.productCd=:productCd and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	private static final String QUERY_PRODUCTS_CODES = "select p.productCd from ProductDefinition p" ;
	
	private static final String QUERY_PRODUCTS_CODES_RET = "select p.productCd from ProductDefinition p where p."+ROOT_ENTITY_TYPE+"=:rootEntityType" ;
	
	private static final String QUERY_ACTIVE_PRODUCTS_CODES = 
																"select p.productCd from ProductDefinition p " +
																"where p.productStatus=:productStatus";
	
	private static final String QUERY_ACTIVE_PRODUCTS_CODES_RET = 
																"select p.productCd from ProductDefinition p " +
																"where p.productStatus=:productStatus and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";	
	
	/**
	 * A null effective date counts as already started. Expiration is not checked at all, so
	 * activated products whose term has ended still match this query.
	 */
	private static final String QUERY_ACTIVE_PRODUCTS_BY_EFF_DT = 
																"select p from ProductDefinition p " +
																"where p.productStatus=:productStatus and (p.availabilityTerm.effective <= :effectiveDate or p.availabilityTerm.effective is null)";
	
	private static final String QUERY_ACTIVE_PRODUCTS_BY_EFF_DT_RET = 
																"select p from ProductDefinition p " +
																"where p.productStatus=:productStatus and (p.availabilityTerm.effective <= :effectiveDate or p.availabilityTerm.effective is null) and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	private static final String QUERY_PRODUCT_HIERARCHY = "select rel from ProductRelationship rel inner join fetch rel.parentProduct p inner join fetch rel.childProduct c";
	
	private static final String QUERY_PRODUCT_HIERARCHY_RET = "select rel from ProductRelationship rel inner join fetch rel.parentProduct p inner join fetch rel.childProduct c where p. "+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
    private static final String QUERY_ALL_PRODUCTS = "select new " + ProductSearchInfo.class.getName() + 
                                                    "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                    +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
                                                    + " from ProductDefinition p ";
	
	private static final String QUERY_PRODUCT_INFO_BY_CODE = "select new " + ProductSearchInfo.class.getName() + 
                                                             "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                             +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
                                                             + " from ProductDefinition p where p.productCd=:productCd";
	
	private static final String QUERY_PRODUCT_INFO_BY_CODE_RET = 
                                                             "select new " + ProductSearchInfo.class.getName() + 
                                                             "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                             +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
                                                             + " from ProductDefinition p where p.productCd=:productCd and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	/**
	 * The correlated subquery keeps, for each code, only the rows whose version equals that code's
	 * highest version. With versions 1.0 and 2.0 of one code, only the 2.0 row survives. The
	 * string already ends inside a WHERE clause, so search joins every optional filter to it with
	 * AND_OPERATOR.
	 */
	private static final String QUERY_SEARCH = "select new " + ProductSearchInfo.class.getName() + 
                                                    "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
                                                    + "p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)" + " from "
                                                    + "ProductDefinition p  where p.productVersion IN (" + "select max(pd1.productVersion) "
                                                    + "from ProductDefinition pd1 where pd1.productCd = p.productCd )  ";

	/**
	 * Inner joins through productConfigurations and componentConfigurations give one row per
	 * component configuration. A product with no components does not appear, and a product with
	 * three components appears three times.
	 */
	private static final String QUERY_COMPONENT_PRODUCT_USAGE_INFO ="SELECT new "+ ProductComponentDTO.class.getName() + 
                                                    "(pd.productName, pd.productVersion, cc.componentName, cc.componentVersion ) FROM ProductDefinition pd " +
                                                    " join pd.productConfigurations pc join pc.componentConfigurations cc order by pd.productName, pd.productVersion ";
	
	private static final String QUERY_COMPONENT_PRODUCT_USAGE_INFO_RET = "SELECT new "+ ProductComponentDTO.class.getName() + 
                                                    "(pd.productName, pd.productVersion, cc.componentName, cc.componentVersion ) FROM ProductDefinition pd " +
                                                    " join pd.productConfigurations pc join pc.componentConfigurations cc where pd.rootEntityType=:rootEntityType order by pd.productName, pd.productVersion ";
	
	/**
	 * Unordered base that two variants extend. The plain one appends ORDER BY directly. The "_RET"
	 * one first adds the root entity type condition and then the ORDER BY, because the extra
	 * condition must come before the ordering clause.
	 */
	private static final String QUERY_PRODUCT_ALL_VERSIONS_NO_ORDER = "SELECT new "+ProductDTO.class.getName()+
																"(pd.id, pd.productCd, pd.productVersion, pd.availabilityTerm.effective, " +
																"pd.availabilityTerm.expiration, pd.productStatus, pd.pfCreatedInd) " +
																"FROM ProductDefinition pd WHERE pd.productCd = :productCd ";
	
	private static final String QUERY_PRODUCT_ALL_VERSIONS = QUERY_PRODUCT_ALL_VERSIONS_NO_ORDER + "order by pd.productVersion ";
	
	private static final String QUERY_PRODUCT_ALL_VERSIONS_RET = QUERY_PRODUCT_ALL_VERSIONS_NO_ORDER + " and pd."+ROOT_ENTITY_TYPE+"=:rootEntityType order by pd.productVersion ";
	
	/**
	 * Used only by the date-based loadProductSynchronously. Both ends of the availability window
	 * are inclusive, and a null expiration means the version never expires.
	 */
	private static final String QUERY_ACTIVE_PRODUCTS_FOR_TX_DATE =  "SELECT p FROM ProductDefinition p " +
																	 " WHERE p.productStatus=:productStatus " +
																	 " AND p.productCd = :productCd " +
																	 " AND p.availabilityTerm.effective <= :txDate " +
																	 " AND (p.availabilityTerm.expiration >= :txDate OR p.availabilityTerm.expiration IS NULL)";

	/**
	 * Has no status filter and no ORDER BY: it returns the version of any status that is available
	 * on :currentDate, and getProductVersion takes the first row.
	 */
	private static final String QUERY_PRODUCT_VERSION = "select p.productVersion from ProductDefinition p WHERE p.productCd = :productCd and p.availabilityTerm.effective <= :currentDate " +
														" AND ( p.availabilityTerm.expiration >= :currentDate OR p.availabilityTerm.expiration IS NULL) ";
	
	private static final String QUERY_PRODUCT_VERSION_RET = "select p.productVersion from ProductDefinition p WHERE p.productCd = :productCd and p.availabilityTerm.effective <= :currentDate " +
															" AND ( p.availabilityTerm.expiration >= :currentDate OR p.availabilityTerm.expiration IS NULL) " +
														    " and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	private static final String QUERY_PRODUCT_UNIQUE_LOBCD = "select distinct p.LOBCd from ProductDefinition p" ;
	
	private static final String QUERY_PRODUCT_UNIQUE_LOBCD_RET = "select distinct p.LOBCd from ProductDefinition p where p."+ROOT_ENTITY_TYPE+"=:rootEntityType" ;
	
	private static final String QUERY_FIND_BY_LOB= "select p from ProductDefinition p where p.LOBCd = :lob";
	
	private static final String QUERY_FIND_BY_LOB_RET = "select p from ProductDefinition p where p.LOBCd = :lob and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	/**
	 * Filters only by exact code and version. getLOBByProductCode reads it with getSingleResult,
	 * so exactly one row must match.
	 */
	private static final String QUERY_GET_LOB_BY_CODE = "select p.LOBCd from ProductDefinition p where p.productCd = :productCode and p.productVersion = :productVersion";
	
	private static final String QUERY_GET_LOB_BY_PRODUCT_CODE = "select p.LOBCd from ProductDefinition p where p.productCd = :productCode";
	
	private static final String QUERY_GET_LOB_BY_PRODUCT_CODE_RET = "select p.LOBCd from ProductDefinition p where p.productCd = :productCode and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	private static final String QUERY_GET_LOB_BY_PRODUCT_CODE_EFFECTIVE_DATE = "select p.LOBCd from ProductDefinition p where p.productCd = :productCode " +
																			   "and p.availabilityTerm.effective <= :effectiveDate " +
																			   " AND ( p.availabilityTerm.expiration >= :effectiveDate OR p.availabilityTerm.expiration IS NULL)" ;	

	private static final String QUERY_GET_LOB_BY_PRODUCT_CODE_EFFECTIVE_DATE_RET = 
            														"select p.LOBCd from ProductDefinition p where p.productCd = :productCode " +
            														"and p.availabilityTerm.effective <= :effectiveDate " +
            														" AND ( p.availabilityTerm.expiration >= :effectiveDate OR p.availabilityTerm.expiration IS NULL) " +
            														"and p."+ROOT_ENTITY_TYPE+"=:rootEntityType";
	
	/**
	 * The status is the literal 'activated' rather than a bound parameter. Ordering by id
	 * ascending gives getActiveProductCodesByLOB a fixed insertion order.
	 */
	private static final String QUERY_BY_LOB_CONDITION = " where p.LOBCd = :lob and p.productStatus = 'activated' ";
	
	private static final String QUERY_BY_LOB_PRODUCT_INFO = SELECT_PRODUCT_INFO + QUERY_BY_LOB_CONDITION + " order by p.id asc";
                                                            
    private static final String QUERY_BY_LOB_PRODUCT_INFO_RET = SELECT_PRODUCT_INFO + QUERY_BY_LOB_CONDITION + " and p."+ROOT_ENTITY_TYPE+"=:rootEntityType order by p.id asc";

    private static final String QUERY_PRODUCT_DEFINITION_INFO_BY_CODE_AND_VERSION = SELECT_PRODUCT_INFO + 
																					"WHERE p.productCd = :productCd " +
																					"AND p.productVersion = :productVersion";
	
    /**
     * MessageFormat pattern. Each doubled single quote becomes one literal quote and {0} becomes
     * the entity class name. For a class x.y.Root the query selects new
     * ReferenceEntityEntry('x.y.Root', root.id) from x.y.Root root, so every entry carries the
     * class name as a string next to the id.
     */
    private static String FIND_ALL_ROOT_ENTITIES	= 
    												"select new " + ReferenceEntityEntry.class.getName() + "(''"
    												+ "{0}" + "'', root.id) from {0} root "
    												+ "where root.productCd=:productCd and root.productVersion=:productVersion";
    
	/**
	 * Reads the timestamp from EntityConfiguration rather than ProductDefinition. Callers pass the
	 * id of the product's entry-point configuration.
	 */
	private static String QUERY_LAST_MODIFICATION_TIME	= 
															"select p.lastEntityUpdateTime from EntityConfiguration p where p.id = :entityId ";

	/**
	 * Bulk JPQL update. It runs directly against the database and does not change any
	 * EntityConfiguration instance already loaded in the persistence context.
	 */
	private static String UPDATE_LAST_MODIFICATION_TIME	=
															"update EntityConfiguration p set p.lastEntityUpdateTime = :newDate " +
															"where p.id = :entityId ";

	/**
	 * Joins the entity code and the component reference name into the snapshot keys built by
	 * extractAttributeConfigurations. refillLookupBindings splits on it and reads the first two
	 * tokens back.
	 */
	private static String DELIMITER											= "/";

	/**
	 * Unlike the DTO queries above, this has no status filter: products of any status that are
	 * available on :currentDate and belong to the given root type are returned.
	 */
	private static String QUERY_PRODUCTS_DTO_BY_ROOT_ENTITY = 
															  "select new " + ProductSearchInfo.class.getName() + 
															  "( p.productCd, p.productName, p.availabilityTerm, p.LOBCd, p.broadLOBCd, "
															  +"p.productStatus, p.productVersion, p.pfCreatedInd, p.rootEntityType)"
															  + " from ProductDefinition p " +
															  " where p."+ROOT_ENTITY_TYPE+" = :"+ROOT_ENTITY_TYPE+" " +
															  " AND p.availabilityTerm.effective <= :currentDate " +
															  " AND ( p.availabilityTerm.expiration >= :currentDate OR p.availabilityTerm.expiration IS NULL) ";
	
	private static String IS_PF_CREATED = "select pd.pfCreatedInd from ProductDefinition pd where pd.productCd = :productCd and pd.productVersion = :productVersion";
															 
	/**
	 * In JPQL, COUNT returns a Long, which isProductCreated casts directly before comparing it
	 * with zero.
	 */
	private static final String QUERY_PRODUCT_COUNT = "SELECT COUNT(*) from ProductDefinition where productCd = :productCd and productVersion = :productVersion";
	
	/**
	 * The left join yields one row per supported currency, plus a single row with a null currency
	 * for a product that has none. toProductCurrencyInfoList folds these rows per product code.
	 */
	private static final String QUERY_PRODUCT_CURRENCY_INFO = "select p.productCd, p.countryCd, c from ProductDefinition p " 
	    +"left join p.supportedCurrencies c where p.productStatus = :productStatus and p.rootEntityType = :rootEntityType";
	
	/**
	 * Uses a fully qualified enum literal in JPQL instead of a bound parameter, and the
	 * two-argument constructor fills only code and version.
	 */
	private static final String QUERY_ACTIVE_PRODUCT_INFO = "select new " + ProductDefinitionInfo.class.getName() + "(p.productCd, p.productVersion) from ProductDefinition p " +
															"where p.productStatus = com.belvodex.ipb.product.domain.ProductStatus.activated";
	
	private static final String QUERY_PRODUCT_STATUS = "select productStatus from ProductDefinition where productCd = :productCd and productVersion = :productVersion";
	
	/**
	 * Bulk update by code and version. Loaded entities and productCache are not touched, so a
	 * cached product keeps its old status until it is evicted.
	 */
	private static final String UPDATE_PRODUCT_STATUS = "update ProductDefinition set productStatus = :productStatus where productCd = :productCd and productVersion = :productVersion";

	/**
	 * For each runtime row with the same code and a lower version that meets the expiration
	 * condition, the correlated subquery copies the expiration of the JpaProductDescriptor row
	 * with the matching code and version.
	 */
	private static final String UPDATE_PREVIOUS_PRODUCT_EXP_DATE = "UPDATE ProductDefinition runDef " + "SET runDef.availabilityTerm.expiration = "
            + "(SELECT designDef.availabilityTerm.expiration " + "FROM JpaProductDescriptor designDef "
            + "WHERE designDef.productVersion = runDef.productVersion AND designDef.productCd = runDef.productCd) "
            + "WHERE runDef.productCd = :productCd AND runDef.productVersion < :productVersion AND runDef.availabilityTerm.expiration = null";
	
	private static final Logger LOG = LoggerFactory.getLogger(ProductJpaDao.class);
	
    /**
     * Default constructor initializes the super class with model type.
     */
    public ProductJpaDao() {
        // Passes the managed entity class to the generic base, which types its operations on
        // ProductDefinition with Long ids.
        super(ProductDefinition.class);
    }

    /**
     * Holds single products keyed by code and version. It is injected through setProductCache, and
     * every method that touches it uses it without a null check, so it must be set before any
     * save, update, delete or product lookup.
     */
    private ProductCache productCache;
    
	/**
	 * The allEntries eviction clears every ProductFactoryInfo entry, because cached list lookups
	 * may contain the saved product under keys that cannot be derived from it.
	 */
	@Override
	@CacheEvict(value = "ProductFactoryInfo", allEntries = true)
	public ProductDefinition save(final ProductDefinition entity) {
		LOG.debug("+save(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { entity.getProductCd(), entity.getProductName(), entity.getProductVersion () , entity.getRootEntityType() });
    	// Evicts the cached copy before writing, so a later findProductByCode cannot return the
    	// pre-save state.
    	flushProductCache(entity);
		// persistChanges is false, so only the in-memory lastModification field is set and no bulk
		// update runs before the entity itself is written.
		updateProductModificationTimestamp(entity, false);

		// Each entity configuration binds its dependants before persisting. A null configuration
		// list is skipped rather than treated as empty.
		if (entity.getProductConfigurations () != null) {
		    for (EntityConfiguration entityConfig : entity.getProductConfigurations ()) {
	            entityConfig.assignToDepedantEntities();
		    }
		}
		ProductDefinition newProduct = null;
		// An existing id routes to the base update (merge); a new entity is inserted through the
		// base save.
		if (entity.getId ()!= null) {
		    newProduct= super.update(entity);
		} else {
		    newProduct= super.save(entity);
		}
		LOG.debug("-save()");
		return newProduct;
	}
	
	/**
	 * The order of steps differs from save. The attribute configurations are copied before the
	 * update, the lookup bindings are put back from that copy onto the merged entity, and the
	 * result is merged again. This method evicts productCache but carries no CacheEvict annotation
	 * of its own.
	 */
	@Override
	public ProductDefinition update(final ProductDefinition entity) {
		LOG.debug("+update(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { entity.getProductCd(), entity.getProductName(), entity.getProductVersion () , entity.getRootEntityType() });
    	flushProductCache(entity);
	    // The snapshot must be taken before super.update, so that the lookup bindings present on
	    // the incoming entity can be copied onto the instance the merge returns.
	    Map<String, Map<String, AttributeConfiguration>> attrCfgMap=extractAttributeConfigurations(entity);
		updateProductModificationTimestamp(entity, false);

		if (entity.getProductConfigurations () != null) {
		    for (EntityConfiguration entityConfig : entity.getProductConfigurations ()) {
	            entityConfig.assignToDepedantEntities();
		    }
		}

		// The merge may return a different managed instance; all later steps work on
		// updatedEntity, not on entity.
		final ProductDefinition updatedEntity= super.update(entity);
	        
	    refillLookupBindings(attrCfgMap, updatedEntity);
	        
		// The second merge carries the refilled bindings into the persistence context, and its
		// result, not updatedEntity, is returned.
		final ProductDefinition newProduct = super.getEntityManager().merge(updatedEntity);
		LOG.debug("-update()");
		return newProduct;
	}


	/**
	 * Calls the DELETERTPRODUCT stored procedure through the JDBC escape syntax with code and
	 * version. This bypasses JPA entity removal and its cascades, and it does not call
	 * productCache.removeProduct. Only the ProductFactoryInfo region is cleared, through the
	 * annotation.
	 */
	@Transactional
	@Override
	@CacheEvict(value = "ProductFactoryInfo", allEntries = true)
	public void quickDelete (final String productCd, final double productVersion) {
		LOG.debug("+quickDelete() product code: {}, product version: {}", productCd, productVersion);
		Query query = getEntityManager().createNativeQuery("{CALL DELETERTPRODUCT(:productCd, :productVersion)}");
		query.setParameter("productCd", productCd);
		query.setParameter("productVersion", productVersion);
		query.executeUpdate();
		LOG.debug("-quickDelete()");
	}

    /**
     * Sets the expiration date of the given product version and then updates the older versions of the product.
     * 
     * @param productCd
     *            product code to update selected version.
     * @param productVersion
     *            version of the product to update
     * @param newExpirationDate
     *            new expiration date of the product version
     */
    @Override
    @Transactional
    public void updateExpirationDate(final String productCd, final double productVersion, final Date newExpirationDate) {
        LOG.debug("+updateExpirationDate() product code: {}, product version: {}, new expiration date: {}", 
        		new Object [] { productCd, productVersion, newExpirationDate });
		// Native SQL, so ProductDefinition and expiration here are a table and a column name, not
		// JPQL entity paths as in the constants above.
		Query query = getEntityManager().createNativeQuery("UPDATE ProductDefinition "
                + "SET expiration = :newExpirationDate "
                + "WHERE productCd = :productCd AND productVersion = :productVersion");
        query.setParameter("newExpirationDate", newExpirationDate);
        query.setParameter("productCd", productCd);
        query.setParameter("productVersion", productVersion);
        query.executeUpdate();
        // Runs after the target version's own update, inside the same transaction, so both changes
        // commit or roll back together.
        updateOlderProductVersions(productCd, productVersion);
        LOG.debug("-updateExpirationDate()");
    }

    /**
     * Copies the expiration date of the matching design-time descriptor into the older versions
     * of the product that have no expiration date.
     * 
     * @param productCd
     *            product code to update selected version.
     * @param productVersion
     *            version of the product to update
     */
    protected void updateOlderProductVersions(final String productCd, final double productVersion) {
    	LOG.debug("+updateOlderProductVersions() product code: {}, product version: {}", productCd, productVersion);
        // A bulk update, so ProductDefinition entities already loaded and entries in productCache
        // keep their earlier expiration values.
        Query query = getEntityManager().createQuery(UPDATE_PREVIOUS_PRODUCT_EXP_DATE);
        query.setParameter("productCd", productCd);
        query.setParameter("productVersion", productVersion);
        query.executeUpdate();
        LOG.debug("-updateOlderProductVersions()");
    }

    /**
     * <p>
     * Extracts all registered in configuration objects {@link AttributeConfiguration}s in product <br/>
     * </p>
     * 
     * @param productDefinition
     *            product to extract all Attribute Configurations.
     */
    private Map<String, Map<String, AttributeConfiguration>> extractAttributeConfigurations(final ProductDefinition productDefinition) {
    	LOG.debug("+extractAttributeConfigurations(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { productDefinition.getProductCd(), productDefinition.getProductName() , productDefinition.getProductVersion (), productDefinition.getRootEntityType() });
        // Keys are entityCd, DELIMITER and the component reference name: entity "E1" with
        // component "addr" gives "E1/addr". Each value is a new HashMap, so later changes to the
        // component's own map do not alter the snapshot. The AttributeConfiguration objects inside
        // are the same references, not copies.
        final Map<String, Map<String, AttributeConfiguration>> resultMap = new HashMap<String, Map<String, AttributeConfiguration>>();

        // Must be non-null here: unlike save and update, this loop dereferences the configuration
        // list with no guard.
        final List<EntityConfiguration> entityConfigs=productDefinition.getProductConfigurations ();

        for (final EntityConfiguration entityConfig : entityConfigs) {

            // Entity configurations with no component map add no keys, so refillLookupBindings has
            // nothing to restore for them.
            if (entityConfig.getComponentConfigurationsMap () != null) {

                final Collection<ComponentConfiguration> compConfigs = entityConfig.getComponentConfigurationsMap ().values ();

                if (compConfigs != null) {
                    for (final ComponentConfiguration componentConfiguration : compConfigs) {
                        final Map<String, AttributeConfiguration> attrCfgMap = new HashMap<String, AttributeConfiguration>();
                        attrCfgMap.putAll (componentConfiguration.getAttributeConfiguration ());
                        // Two components with the same reference name under one entity code
                        // produce the same key, and the later one replaces the earlier in the map.
                        resultMap.put (entityConfig.getEntityCd () + DELIMITER
                                + componentConfiguration.getReferenceName (), attrCfgMap);
                    }
                }
            }
        }
        LOG.debug("-extractAttributeConfigurations()");
        return resultMap;

    }
    
	/**
     * <p>
	 * Refills registered in configuration objects {@link LookUpInfo}s bindings. <br/>
     * </p>
     * 
     * @param attrCfgMap
     *            attributes configurations to refill bindings map with.
     * @param productDefinition
     *            product to refill lookups.
     */
    private void refillLookupBindings(final Map<String, Map<String, AttributeConfiguration>> attrCfgMap,
            final ProductDefinition productDefinition) {

        // Indexes the updated entity's configurations by code so that each snapshot key can find
        // its entity. When entity codes repeat, the last configuration wins.
        final Map<String, EntityConfiguration> entityConfigs = new HashMap<String, EntityConfiguration>();
        LOG.debug("+refillLookupBindings(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}, attribute configuration map size: {}", 
				new Object[] { productDefinition.getProductCd(), productDefinition.getProductName(), productDefinition.getProductVersion (), productDefinition.getRootEntityType(), attrCfgMap.size() });
        for (EntityConfiguration entityConfig : productDefinition.getProductConfigurations ()) {
            entityConfigs.put(entityConfig.getEntityCd(), entityConfig);
        }

        for (final Map.Entry<String, Map<String, AttributeConfiguration>> entry : attrCfgMap.entrySet()) {

            // Splits "E1/addr" back into "E1" and "addr". Only the first two tokens are read, so
            // the key needs at least one delimiter.
            final StringTokenizer tokenizer = new StringTokenizer(entry.getKey (), DELIMITER);
            final String entityCd = tokenizer.nextToken ();
            final String compConfigRefName = tokenizer.nextToken ();

            // The entity code from the snapshot must also exist on the updated product, since the
            // map lookup result is used directly.
            final ComponentConfiguration componentCfg = entityConfigs.get(entityCd).getComponentConfigurationByReferenceName (compConfigRefName);

            // When no component of the updated entity has the snapshot's reference name, that
            // snapshot entry is skipped.
            if (componentCfg == null) {
                continue;
            }

            // Walks the attributes of the updated component. Only attributes that carry lookup
            // info get bindings, and those come from the attribute of the same name in the
            // snapshot, which must exist there.
            for (final Map.Entry<String, AttributeConfiguration> attrNameEntry : componentCfg
                    .getAttributeConfiguration ().entrySet ()) {

                final LookUpInfo lookupInfo = attrNameEntry.getValue ()
                        .getAttributeMetadata ().getLookupInfo ();

                if (lookupInfo != null) {

                    // Copies the bindings object from the snapshot's lookup info onto the updated
                    // one by reference; it is not a deep copy.
                    lookupInfo.setBindings (entry.getValue ().get (attrNameEntry.getKey ()).getAttributeMetadata ().getLookupInfo ().getBindings ());

                }

            }

        }
        LOG.debug("-refillLookupBindings()");
    }
    
	/**
	 * Removes the product from productCache, then deletes it through the base, while the
	 * annotation clears the whole ProductFactoryInfo region.
	 */
	@Override
	@CacheEvict(value = "ProductFactoryInfo", allEntries = true)
	public void delete (final ProductDefinition entity) {
		LOG.debug("+delete(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { entity.getProductCd(), entity.getProductName() , entity.getProductVersion (), entity.getRootEntityType() });
		productCache.removeProduct(entity.getProductCd(), entity.getProductVersion());
		super.delete (entity);
		LOG.debug("-delete()");
	}

    /**
     * SUPPORTS joins a caller's transaction if there is one. The refresh overwrites the instance's
     * fields with database values and discards any unsaved changes made to it.
     */
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public void refresh(final ProductDefinition productDefinition) {
		LOG.debug("+refresh(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { productDefinition.getProductCd(), productDefinition.getProductName() , productDefinition.getProductVersion (), productDefinition.getRootEntityType() });
        getEntityManager().refresh(productDefinition);
        LOG.debug("-refresh()");
    }

    /**
     * With no key set, the evicted ProductFactoryInfo entry is the one keyed by this product
     * argument. Cached lookups keyed by ProductDefinitionInfo or criteria objects stay in place;
     * only the productCache entry for this code and version also goes.
     */
    @Override
    @CacheEvict(value = "ProductFactoryInfo")
    public void flushProductCache(final ProductDefinition product) {
		LOG.debug("+flushProductCache(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}", 
				new Object[] { product.getProductCd(), product.getProductName() , product.getProductVersion (), product.getRootEntityType() });
        productCache.removeProduct(product.getProductCd(), product.getProductVersion());
        LOG.debug("-flushProductCache()");
    }
    
    /**
     * Removes the same productCache entry by code and version without needing an entity. This
     * overload has no Spring cache eviction.
     */
    @Override
	public void flushProductCache(String productCode, double productVersion) {
    	LOG.debug("+flushProductCache() product code: {}, product version: {}", productCode, productVersion);
        productCache.removeProduct(productCode, productVersion);
        LOG.debug("-flushProductCache()");
    }
    
	/**
	 * The cache key is the method name with the info argument, so hits depend on how
	 * ProductDefinitionInfo compares.
	 */
	@Cacheable(value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> findActiveProducts (ProductDefinitionInfo info) {
		// Spring's Assert.notNull throws IllegalArgumentException on a null argument. The same
		// guard starts most core lookups below.
		Assert.notNull(info);
		LOG.debug("+findActiveProducts(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		// Picks the filtered string only when a root type is given. The parameter below is then
		// bound under the same condition, because JPA rejects binding a name the query does not
		// contain.
		String queryStr = info.getRootEntityType()==null ? QUERY_ACTIVE_PRODUCTS : QUERY_ACTIVE_PRODUCTS_RET;
		Query query = getEntityManager().createQuery(queryStr);
		// Status is bound as the enum value, so the provider compares it the way the column is
		// mapped.
		query.setParameter("productStatus", ProductStatus.activated);
		if (info.getRootEntityType()!=null) {
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<ProductDefinition> queryResult = query.getResultList();
		// An empty result becomes the shared immutable Collections.emptyList(), so callers cannot
		// add to it. Because the result is cached, later callers with an equal info receive the
		// same list instance.
		List<ProductDefinition> result = queryResult.isEmpty() ? Collections.<ProductDefinition>emptyList() : queryResult;
		LOG.debug("-findActiveProducts()");
		return result;
	}
    
	/**
	 * With only one argument and no key expression, the cache key is the criteria object itself,
	 * so cache hits depend on ProductSearchCriteria equality.
	 */
	@Cacheable(value = "ProductFactoryInfo")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> findActiveProductsAsofDate(final ProductSearchCriteria info) {
		Assert.notNull(info);
		LOG.debug("+findActiveProductsAsOfDate() product search criteria with product name: {}, LOBCd: {}, product status: {}, effective date: {}",
				new Object[] { info.getProductName(), info.getLOBCd(), info.getProductStatus(),	info.getEffectiveDate() });
        Date effectiveDate = info.getEffectiveDate();
        // A missing date means now, taken as a full timestamp rather than a date, so the effective
        // bound includes the current time of day.
        if (effectiveDate == null) {
        	LOG.debug("Effective date is null, setting it to current date");
            effectiveDate = DateUtils.getCurrentTimestamp();
        }
        String queryStr = null;
        if (info.getRootEntityType()==null) {
        	LOG.debug("Root entity type is null, searching by effective date");
            queryStr = QUERY_ACTIVE_PRODUCTS_BY_EFF_DT;
        } else {
        	LOG.debug("Searching by effective date and root entity type");
            queryStr = QUERY_ACTIVE_PRODUCTS_BY_EFF_DT_RET;
        }
        Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("productStatus", ProductStatus.activated);
        // Passed as the effectiveDate parameter in both query variants; only rootEntityType is
        // conditional.
        query.setParameter("effectiveDate", effectiveDate);
        if (info.getRootEntityType() != null) {
            query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
        }
        List<ProductDefinition> queryResult = query.getResultList();
        List<ProductDefinition> result =  queryResult.isEmpty() ? Collections.<ProductDefinition>emptyList() : queryResult;
        LOG.debug("-findActiveProductsAsOfDate()");
        return result;
}

	/**
	 * Returns one entry per row, with no DISTINCT, so a code with three versions appears three
	 * times in the result.
	 */
	@Cacheable(value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findAllProductCodes(ProductDefinitionInfo info) {
		Assert.notNull(info);
		LOG.debug("+findAllProductCodes(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		String queryStr = null;
		if (info.getRootEntityType()==null) {
		    LOG.debug("Root entity type is null");
			queryStr = QUERY_PRODUCTS_CODES;
		} else {
		    LOG.debug("Including root entity type in search");
			queryStr = QUERY_PRODUCTS_CODES_RET;	
		}
		Query query = getEntityManager().createQuery(queryStr);
		if (info.getRootEntityType()!=null) {
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<String> queryResult = query.getResultList();
		List<String> result = queryResult.isEmpty() ? Collections.<String>emptyList() : queryResult;
		LOG.debug("-findAllProductCodes()");
		return result;
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public ProductDefinition findProductByCode(ProductDefinitionInfo info) {
		// Unpacks the info and delegates. getProductVersionDouble may return null, in which case
		// productCache is not consulted and the database query matches the code alone.
		return findProductByCode(info.getProductCd(), info.getProductVersionDouble(), info.getRootEntityType());
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductSearchInfo> findAllProducts(ProductSearchCriteria info) {
		Assert.notNull(info);
		LOG.debug("+findAllProducts(), product search criteria with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		// Each optional condition ends with AND_OPERATOR, so the mandatory date window always
		// completes the clause. With LOBCd "L1" and no root type, the text reads "... where
		// p.LOBCd=:LOBCd AND  p.availabilityTerm.effective <= :txDate ...". With neither filter,
		// the window follows "where" directly.
		String searchQuery = QUERY_ALL_PRODUCTS+" where ";
		if (info.getLOBCd() != null) {
		    LOG.debug("Including LOBCd in query");
			searchQuery+=" p.LOBCd=:LOBCd"+AND_OPERATOR;
		}
		if (info.getRootEntityType() != null) {
			LOG.debug("Including root entity type in query");
			searchQuery+= " p."+ROOT_ENTITY_TYPE+"=:"+ROOT_ENTITY_TYPE+AND_OPERATOR;
		}
		// Sorted by code with no root alias in the ORDER BY; the window is inclusive at both ends
		// and a null expiration counts as open.
		searchQuery = searchQuery + " p.availabilityTerm.effective <= :txDate  AND (p.availabilityTerm.expiration >= :txDate OR p.availabilityTerm.expiration IS NULL) "
						+ " ORDER BY productCd";
		Query query = getEntityManager().createQuery(searchQuery);
		// Both ends of the window are compared with this same date value.
		Date currentDate = DateUtils.getCurrentDate();
		query.setParameter("txDate", currentDate);
		// These bindings mirror the conditions added above, and both checks must stay in step with
		// them.
		if (info.getLOBCd() != null)
			query.setParameter("LOBCd", info.getLOBCd());
		if (info.getRootEntityType() != null)
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		List<ProductSearchInfo> queryResult = query.getResultList();
		LOG.debug("-findAllProducts()");
        return queryResult.isEmpty() ? Collections.<ProductSearchInfo> emptyList() : queryResult;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> searchProductsByCode(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+searchProductsByCode(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		String queryString = null;
		if (info.getRootEntityType() == null) {
		    LOG.debug("Root entity type is null");
			queryString = QUERY_PRODUCT_BY_CODE;
		} else {
		    LOG.debug("Including root entity type in query.");
			queryString = QUERY_PRODUCT_BY_CODE_RET;
		}
		Query query = getEntityManager().createQuery(queryString);
		query.setParameter("productCd", info.getProductCd());
		if (info.getRootEntityType() != null) {
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		// Returned as is: every version of the code, whatever its status or dates, and possibly an
		// empty provider list rather than emptyList().
		List<ProductDefinition> result = query.getResultList();
		LOG.debug("+searchProductsByCode()");
		return result;
	}

	@Cacheable(value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
	@Transactional(propagation = Propagation.SUPPORTS)
	public String productNameByProductCode(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+productNameByProductCode(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		String queryStr = null;
		if (info.getRootEntityType() == null) {
		    LOG.debug("Root entity type is null");
			queryStr = QUERY_PRODUCT_NAME_BY_CODE;
		} else {
		    LOG.debug("Including root entity type in query");
			queryStr = QUERY_PRODUCT_NAME_BY_CODE_RET;
		}
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productCd", info.getProductCd());
		if (info.getRootEntityType()!=null) {
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType()); 
		}
		// When the code has several versions, the name from whichever row comes first is used,
		// since the query has no ORDER BY; null when no row matches.
		List<String> result = query.getResultList();
		LOG.debug("-productNameByProductCode()");
		if (result != null && !result.isEmpty()) {
			return result.get(0);
		}
		return null;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductComponentDTO> getComponentProductUsageInfo(ProductDefinitionInfo info) {
		Assert.notNull(info);
		LOG.debug("+getComponentProductUsageInfo(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
 		// The same root type check decides both the query string and, below, whether the parameter
 		// is bound.
 		String componentUsageQuery = info.getRootEntityType()==null? QUERY_COMPONENT_PRODUCT_USAGE_INFO :  QUERY_COMPONENT_PRODUCT_USAGE_INFO_RET;
 		List<ProductComponentDTO> results = new ArrayList<ProductComponentDTO>();
		Query query = getEntityManager().createQuery(componentUsageQuery);
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Including root entity type in query");
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		// Rows are copied into a new ArrayList, so unlike most lookups here the result is always
		// mutable, even when empty.
		List<ProductComponentDTO> baseComponentList = query.getResultList();
		if (!baseComponentList.isEmpty()) {
			results.addAll(baseComponentList);;
		}		
		LOG.debug("-getComponentProductUsageInfo()");
		return results;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDTO> getAllProductVersionsDTO(final ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+getAllProductVersionsDTO(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		// The "_RET" variant places its filter before the ORDER BY, so both variants return
		// versions in ascending order.
		String queryStr = info.getRootEntityType()==null ? QUERY_PRODUCT_ALL_VERSIONS : QUERY_PRODUCT_ALL_VERSIONS_RET;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productCd", info.getProductCd());
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Including root entity type");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<ProductDTO> queryResult = query.getResultList();
		LOG.debug("-getAllProductVersionsDTO()");
        return queryResult.isEmpty() ? Collections.<ProductDTO> emptyList() : queryResult;
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public ProductDefinition getActiveProductVersionForTxDate(String productCd, Date txDate) {
		LOG.debug("+getActiveProductVersionForTxDate() product code: {}, txDate: {}", productCd, txDate);
		// check whether active product version for given txDate present in cache
		ProductDefinition productDefinition = getActiveProductVersionForTxDateFromCache(productCd, txDate);
		// First check against productCache, without taking the lock; only a miss pays for
		// loadProductSynchronously.
		if (productDefinition != null) {
			return productDefinition;
		}
		// On a miss the lookup is repeated under the lock before any query runs.
		productDefinition = loadProductSynchronously(productCd, txDate);
		LOG.debug("-getActiveProductVersionForTxDate()");
		return productDefinition;
	}
	
	/**
	 * Synchronized on the DAO instance, which the other loadProductSynchronously overload shares,
	 * so at most one load of either kind runs at a time per DAO. Checking the cache again here
	 * lets a thread that waited for the lock return what another thread just cached.
	 */
	private synchronized ProductDefinition loadProductSynchronously(String productCd, Date txDate) {
		LOG.debug("+loadProductSynchronously() product code: {}, txDate: {}", productCd, txDate);
		ProductDefinition productDefinition;
		productDefinition = getActiveProductVersionForTxDateFromCache(productCd, txDate);
		if (productDefinition != null) {
			LOG.debug("Returning product definition from cache");
			LOG.debug("-loadProductSynchronously()");
			return productDefinition;
		}
		Query query = getEntityManager().createQuery(QUERY_ACTIVE_PRODUCTS_FOR_TX_DATE);
		query.setParameter("txDate", txDate);
		query.setParameter("productCd", productCd);
		query.setParameter("productStatus", ProductStatus.activated);
		// Without an ORDER BY, the first row is taken when several activated versions cover
		// txDate.
		List<ProductDefinition> resultList = query.getResultList();
		productDefinition = resultList.size() > 0 ? resultList.get(0) : null;
		// Null results are not cached, so an unknown code or date queries the database again on
		// every call.
		if (productDefinition != null) {
			// Put into cache only in case of non null
			LOG.debug("Putting product definition to cache");
			productCache.putProduct(productDefinition);
		}
		LOG.debug("-loadProductSynchronously()");
		return productDefinition;
	}
	
	private ProductDefinition getActiveProductVersionForTxDateFromCache(String productCd, Date txDate) {
		// Returns the first cached version of the code whose term contains txDate, in the order
		// the cache yields them.
		for (ProductDefinition product : productCache.findAllProductVersions(productCd)) {
			if (termIncludesDate(product.getAvailabilityTerm(), txDate)) {
				return product;
			}
		}
		return null;
	}
	
	private boolean termIncludesDate(Term term, Date date) {
		// The effective date is inclusive and the expiration exclusive, through after(): a term
		// that expires at exactly the given instant does not match, and a null expiration matches
		// any date from effective on. A null effective date makes compareTo throw
		// NullPointerException.
		return term.getEffective().compareTo(date) <= 0 && (term.getExpiration() == null || term.getExpiration().after(date));
	}
	
	@Cacheable(value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findActiveProductCodes(ProductDefinitionInfo info) {
		Assert.notNull(info);
		LOG.debug("+findActiveProductCodes(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
 		String queryStr = info.getRootEntityType()==null ? QUERY_ACTIVE_PRODUCTS_CODES : QUERY_ACTIVE_PRODUCTS_CODES_RET;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productStatus", ProductStatus.activated);
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Adding root entity type to query");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		// One code per activated row, so a code with two activated versions appears twice.
		List<String> queryResult = query.getResultList();
		List<String> result = queryResult.isEmpty() ? Collections.<String>emptyList() : queryResult;
		LOG.debug("-findActiveProductCodes()");
		return result;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public Double getProductVersion(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+getProductVersion(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		String queryStr = info.getRootEntityType()==null ? QUERY_PRODUCT_VERSION : QUERY_PRODUCT_VERSION_RET;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productCd", info.getProductCd());
		query.setParameter("currentDate", DateUtils.getCurrentDate());
		// COMMIT flush mode stops the provider from flushing pending changes before this read, so
		// edits not yet flushed in the current persistence context are not visible to the query.
		query.setFlushMode(FlushModeType.COMMIT);
		if (info.getRootEntityType()!=null) {
		    query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<Double> resultList = query.getResultList();
		LOG.debug("-getProductVersion()");
		// Takes the first row the query returns, with no ORDER BY, or null when no version is
		// available today.
		return resultList.size() > 0 ? resultList.get(0) : null;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductSearchInfo> findActiveProductsDTO(ProductDefinitionInfo info) {
		Assert.notNull(info);
		LOG.debug("+findActiveProductsDTO(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
 		// The sort condition is appended after the filters of either variant, so ORDER BY always
 		// ends the string.
 		String queryStr = info.getRootEntityType()==null ? QUERY_ACTIVE_PRODUCTS_DTO+QUERY_ACTIVE_PRODUCTS_DTO_SORT_CONDITION : QUERY_ACTIVE_PRODUCTS_DTO_RET+QUERY_ACTIVE_PRODUCTS_DTO_SORT_CONDITION;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productStatus", ProductStatus.activated);
		// Uses getCurrentDate, the same helper as findAllProducts and getProductVersion, for both
		// window bounds.
		query.setParameter("currentDate", DateUtils.getCurrentDate());
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Including root entity type in query");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<ProductSearchInfo> resultList = query.getResultList();
		LOG.debug("-findActiveProductsDTO()");
		return resultList.isEmpty() ? Collections.<ProductSearchInfo>emptyList() : resultList;
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public boolean isProductCodeUnique(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+isProductCodeUnique(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		// Hibernate Criteria is reached through the JPA delegate. The version restriction is added
		// only when a version is given, so without one the code is checked across all versions.
		Session session = (Session) getEntityManager().getDelegate();
		Criteria criteria = session.createCriteria(ProductDefinition.class);
		if (info.getProductVersionDouble()!=null) {
		    LOG.debug("Adding product version to criteria");
			criteria.add(Restrictions.eq("productVersion", info.getProductVersionDouble()));
		}
		criteria.add(Restrictions.eq("productCd", info.getProductCd()));
		// With an id, a row that still has this id and this code (and version) means the code
		// belongs to the product being edited, so true. Otherwise every row is counted; unique
		// only if none has the code. Example: product 5 renamed from A to B, where another product
		// has B: no row has id 5 and code B, and the second count is 1, so the answer is false.
		if (info.getProductId()!=null) {
			criteria.add(Restrictions.eq("id", info.getProductId()));
			// The projection replaces the entity result with a single row count.
			criteria.setProjection(Projections.rowCount());
			List<Integer> result = criteria.list();
			// Read as Number, so the check works whatever numeric type the provider returns for
			// the count.
			Number rowCount = result.get(0);
			if (rowCount.intValue() > 0) {
				LOG.debug("Product code not changed");
				LOG.debug("-isProductCodeUnique()");
				return true;
			} else {
				LOG.debug("Product code changed");
				// A new Criteria is needed because the earlier one already carries the id
				// restriction, which cannot be removed.
				criteria = session.createCriteria(ProductDefinition.class);
				if (info.getProductVersionDouble()!=null) {
				    LOG.debug("Adding product version to criteria");
					criteria.add(Restrictions.eq("productVersion", info.getProductVersionDouble()));
				}
				criteria.add(Restrictions.eq("productCd", info.getProductCd()));
				criteria.setProjection(Projections.rowCount());
				result = criteria.list();
				Number count = result.get(0);
				LOG.debug("-isProductCodeUnique()");
				return count.intValue() <= 0;
			}
		} else {
			// Without an id, the code is unique when no row has it (together with the version, if
			// one was given).
			criteria.setProjection(Projections.rowCount());
			List<Integer> result = criteria.list();
			Number rowCount = result.get(0);
			LOG.debug("-isProductCodeUnique()");
			return rowCount.intValue() <= 0;
		}
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public boolean isDateBetweenAvailabilityTerm(String productCd, Date date, RootEntityType rootEntityType) {
		Assert.notNull(productCd);
		Assert.notNull(date);
		LOG.debug("+isDateBetweenAvailabilityTerm() product code: {}, date: {}, root entity type: {}", 
				new Object[] {productCd, date, rootEntityType });
		Session session = (Session) getEntityManager().getDelegate();
		// The same window as the JPQL queries: effective on or before the date, and expiring on or
		// after it or never. It returns true when at least one version of any status matches.
		Criteria criteria = session.createCriteria(ProductDefinition.class).add(Restrictions.eq("productCd", productCd));
		criteria.add(Restrictions.and(
				Restrictions.le("availabilityTerm.effective", date), 
				Restrictions.or(Restrictions.ge("availabilityTerm.expiration", date), Restrictions.isNull("availabilityTerm.expiration"))));
		if (rootEntityType != null) {
		    LOG.debug("Adding root entity type to criteria");
		    criteria.add(Restrictions.eq(ROOT_ENTITY_TYPE, rootEntityType));
		}
		criteria.setProjection(Projections.rowCount());
		// The row count comes back as a one-element list; any non-zero value gives true.
		List<Number> result = criteria.list();
		Number rowCount = result.get(0);
		LOG.debug("-isDateBetweenAvailabilityTerm()");
		if (rowCount.intValue() != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The same check as the overload above, without the root type filter.
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public boolean isDateBetweenAvailabilityTerm(String productCd, Date date) {
		Assert.notNull(productCd);
		Assert.notNull(date);
		LOG.debug("+isDateBetweenAvailabilityTerm() product code: {}, date: {}", productCd, date);
		Session session = (Session) getEntityManager().getDelegate();
		Criteria criteria = session.createCriteria(ProductDefinition.class).add(Restrictions.eq("productCd", productCd));
		criteria.add(Restrictions.and(
				Restrictions.le("availabilityTerm.effective", date), 
				Restrictions.or(Restrictions.ge("availabilityTerm.expiration", date), Restrictions.isNull("availabilityTerm.expiration"))));
		criteria.setProjection(Projections.rowCount());
		List<Number> result = criteria.list();
		Number rowCount = result.get(0);
		LOG.debug("-isDateBetweenAvailabilityTerm()");
		if (rowCount.intValue() != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	@Cacheable(value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findProductsWithUniqueLobCd(ProductDefinitionInfo info) {
		Assert.notNull(info);
		LOG.debug("+findProductsWithUniqueLobCd(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
 		// DISTINCT collapses repeated LOB codes; products with no LOB contribute a null element.
 		String queryStr = info.getRootEntityType()==null ? QUERY_PRODUCT_UNIQUE_LOBCD : QUERY_PRODUCT_UNIQUE_LOBCD_RET;
		Query query = getEntityManager().createQuery(queryStr);
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Adding root entity type to query");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		// An empty result becomes the shared immutable empty list, which is then cached.
		List<String> queryResult = query.getResultList();
		List<String> result =  queryResult.isEmpty() ? Collections.<String>emptyList() : queryResult;
		LOG.debug("-findProductsWithUniqueLobCd()");
		return result;
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> findByLOB(ProductSearchCriteria info) {
		Assert.notNull(info);
		Assert.notNull(info.getLOBCd());
		LOG.debug("+findByLOB() product search criteria with product name: {}, LOBCd: {}, product status: {}, effective date: {}", 
				new Object[] {info.getProductName(), info.getLOBCd(), info.getProductStatus(), info.getEffectiveDate() });
 		String queryStr = info.getRootEntityType()==null ? QUERY_FIND_BY_LOB : QUERY_FIND_BY_LOB_RET;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("lob", info.getLOBCd());
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Adding root entity type to query");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		LOG.debug("-findByLOB()");
		// Returns the provider's list directly, not normalised to emptyList(), with every version
		// of every matching product.
		return query.getResultList();
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public Map<String, Long> getActiveProductCodesByLOB(ProductSearchCriteria info) {
		Assert.notNull(info);
		Assert.notNull(info.getLOBCd());
		LOG.debug("+getActiveProductCodesByLOB() product search criteria with product name: {}, LOBCd: {}, product status: {}, effective date: {}", 
				new Object[] {info.getProductName(), info.getLOBCd(), info.getProductStatus(), info.getEffectiveDate() });
		// TreeMap orders keys as strings: "A 10.0" sorts before "A 2.0", and both before "B 1.0".
		Map<String,Long> resultMap = new TreeMap<String,Long>();
		String queryStr = null;
		if (info.getRootEntityType()==null) {
			queryStr = QUERY_BY_LOB_PRODUCT_INFO;
			LOG.debug("Root entity type is null");
		} else {
			queryStr = QUERY_BY_LOB_PRODUCT_INFO_RET;
			LOG.debug("Adding root entity type to query");
		}
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("lob", info.getLOBCd());
		if (info.getRootEntityType()!=null) {
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		List<ProductDefinitionInfo> result = query.getResultList();
		// Both branches return the same map, which is empty when nothing matched.
		if (result != null && !result.isEmpty()) {
			for (ProductDefinitionInfo definitionInfo : result) {
				// The key is the code, a space and the Double version, so code "AUTO" with version
				// 1.0 gives "AUTO 1.0" mapped to that row's id. Rows arrive ordered by id, so if
				// two rows give the same key, the larger id wins.
				resultMap.put(definitionInfo.getProductCd() + " " + definitionInfo.getProductVersionDouble(), definitionInfo.getProductId());
			}
			LOG.debug("-getActiveProductCodesByLOB()");
			return resultMap;
		} else {
			LOG.debug("-getActiveProductCodesByLOB()");
			return resultMap;
		}
	}

    @Override
    @Transactional (propagation = Propagation.SUPPORTS)
    public List<ReferenceEntityEntry> findRootInstances (final Class<?> clazz,
            final String productCd , final int productVersion) {
        Assert.notNull (productCd);
    	LOG.debug("+findRootInstances() class: {}, product code: {}, product version: {}", 
    			new Object[] {clazz.getSimpleName(), productCd, productVersion });
        // Starts as the immutable empty list, which every guard below returns unchanged.
        List<ReferenceEntityEntry> result = Collections.emptyList ();
        Assert.notNull (clazz, "Root class cannot be null");
        // Only ComponentInfo subtypes carrying @Entity are queried; any other class gets an empty
        // list without a database call.
        if (!ClassUtils.isAssignable (ComponentInfo.class, clazz)) {
        	LOG.debug("-findRootInstances()");
            return result;
        }
        // check whether clazz is Entity
        if (null == clazz.getAnnotation (Entity.class)) {
        	LOG.debug("-findRootInstances()");
            return result;
        }

        // Inserts the canonical name, which uses dots for nested classes, for example Outer.Inner.
        // The provider must recognise that name as an entity in the query.
        final String queryString = MessageFormat.format (FIND_ALL_ROOT_ENTITIES,
                clazz.getCanonicalName ());

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("productCd", productCd);
        // The int version is widened to double to match the double productVersion used elsewhere
        // in this DAO.
        params.put("productVersion", (double) productVersion);
       
        Query query = null;
        try {
        	query = getEntityManager().createQuery (queryString);
            for (final Map.Entry<String,Object> param : params.entrySet ()) {
                query.setParameter (param.getKey (), param.getValue ());
            }
            result = query.getResultList ();
			
        } catch (IllegalArgumentException e) {
            // createQuery and setParameter throw IllegalArgumentException for a query or name the
            // provider rejects. The error is logged and an empty result is returned instead of
            // propagating.
            LOG.error ("cannot create query for root extraction for class: "
                            + clazz.getSimpleName (), e);
        }
        LOG.debug("-findRootInstances()");
        return result;
    }

    /**
     * REQUIRES_NEW suspends any caller transaction and commits this removal on its own, so it
     * stays removed even if the caller later rolls back. getReference returns a reference without
     * loading the entity's state before remove is called.
     */
    @Override
    @Transactional (propagation = Propagation.REQUIRES_NEW)
    public void removeRootInstance (final Class<? extends ComponentInfo> clazz,
            final Long id) {
    	LOG.debug("+removeRootInstance() class: {}, id: {}", clazz.getSimpleName(), id);
		Object root_reference = getEntityManager().getReference (clazz, id);
		getEntityManager().remove (root_reference);
        LOG.debug("-removeRootInstance()");
    }

	@Override
	public ProductDefinition updateProductModificationTimestamp(
			ProductDefinition product, boolean persistChanges) {
		LOG.debug("+updateProductModificationTimestamp(), product definition with product code: {}, product name: {}, product version: {}, root entity type: {}, persist changes: {}", 
				new Object[] { product.getProductCd(), product.getProductName() , product.getProductVersion (), product.getRootEntityType(), persistChanges });
		// A single timestamp is used for both the in-memory field and the database update, so the
		// two values match.
		Date lastModificationTimestamp = DateUtils.getCurrentTimestamp();
		product.setLastModification(lastModificationTimestamp);
		// The product must have an id and the caller must ask for persistence; otherwise only the
		// field on the passed object changes.
		if (persistChanges && product.getId() != null) {
		    LOG.debug("Persisting changes");
			Query query = getEntityManager().createQuery(UPDATE_LAST_MODIFICATION_TIME);
			query.setParameter("newDate", lastModificationTimestamp);
			// findEntryPointConfiguration must not return null here; the timestamp is written to
			// that configuration's row, not to ProductDefinition.
			query.setParameter("entityId", product.findEntryPointConfiguration().getId());
			query.executeUpdate();
		}
		LOG.debug("-updateProductModificationTimestamp()");
		return product;
	}


	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Date getProductLastModification(Long entityConfigurationId) {
		LOG.debug("+getProductLastModification() entity configuration id: {}", entityConfigurationId);
		Date lastModification = null;
		// A null id skips the query and gives null.
		if (entityConfigurationId != null) {
			Query query = getEntityManager().createQuery(QUERY_LAST_MODIFICATION_TIME);
			query.setParameter("entityId", entityConfigurationId);
			List<Date> result = query.getResultList();
			// Null unless exactly one row is found; zero or several rows both give null.
			if (result.size() == 1) {
				lastModification = result.get(0);
			}
		}
		LOG.debug("-getProductLastModification()");
		return lastModification;
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public ProductSearchInfo findProductInfoByCode(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+findProductInfoByCode(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
        String queryStr = info.getRootEntityType()==null ? QUERY_PRODUCT_INFO_BY_CODE : QUERY_PRODUCT_INFO_BY_CODE_RET;
		Query query = getEntityManager().createQuery(queryStr);
		query.setParameter("productCd", info.getProductCd());
		if (info.getRootEntityType()!=null) {
		    LOG.debug("Adding root entity type to query");
			query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
		}
		// getSingleResult throws NoResultException for an unknown code and
		// NonUniqueResultException when several versions match. The call therefore only works for
		// codes that have one row under the chosen filter.
		ProductSearchInfo result = (ProductSearchInfo) query.getSingleResult();
		LOG.debug("-findProductInfoByCode()");
		return result;
	}

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductDefinition> findActiveProducts() {
        // An empty info has no root type, so the unfiltered query string is used.
        return findActiveProducts(new ProductDefinitionInfo());
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductDefinition> findActiveProducts(RootEntityType rootEntityType) {
        return findActiveProducts(new ProductDefinitionInfo(rootEntityType));
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductDefinition> findActiveProductsAsOfDate(Date effectiveDate) {
        ProductSearchCriteria info = new ProductSearchCriteria();
        info.setEffectiveDate(effectiveDate);
        // Routes through the criteria-based method, so a null date is replaced by the current
        // timestamp there.
        return findActiveProductsAsofDate(info);
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductDefinition> findActiveProductsAsofDate(Date effectiveDate, RootEntityType rootEntityType) {
        ProductSearchCriteria info = new ProductSearchCriteria();
        info.setRootEntityType(rootEntityType);
        info.setEffectiveDate(effectiveDate);
        return findActiveProductsAsofDate(info);
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<String> findAllProductCodes() {
        return findAllProductCodes(new ProductDefinitionInfo());
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<String> findAllProductCodes(RootEntityType rootEntityType) {
        return findAllProductCodes(new ProductDefinitionInfo(rootEntityType));
    }
    
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    @Deprecated
    public ProductDefinition findProductByCode(String productCd) {
        // With no version, productCache is skipped and the product is loaded by code alone.
        return findProductByCode(productCd, null, null);
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public ProductDefinition findProductByCode(String productCd, Double productVersion) {
        return findProductByCode(productCd, productVersion, null);
    }
    
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public ProductDefinition findProductByCode(String productCd, RootEntityType rootEntityType) {
        return findProductByCode(productCd, null, rootEntityType);
    }

    @Override 
    @Transactional(propagation = Propagation.SUPPORTS)
    public ProductDefinition findProductByCode(String productCd, Double productVersion, RootEntityType rootEntityType) {
        Assert.notNull(productCd);
		LOG.debug("+findProductByCode() product code: {}, product version: {}, root entity type: {}", 
				new Object[] {productCd, productVersion, rootEntityType });
        ProductDefinition product = null;
        // The cache is keyed by code and version, so it is consulted only when a version is given,
        // and the root type is not compared against the cached product.
        if (productVersion != null) {
            product = productCache.findProduct(productCd, productVersion);
        }
        // The load method checks the cache again under the lock before querying.
        if (product == null) {
            product = loadProductSynchronously(productCd, productVersion, rootEntityType);
        }
        LOG.debug("-findProductByCode()");
        return product;
    }

    private synchronized ProductDefinition loadProductSynchronously(String productCd, Double productVersion,
            RootEntityType rootEntityType) {
    	LOG.debug("+loadProductSynchronously() product code: {}, product version: {}, root entity type: {}", 
				new Object[] { productCd, productVersion, rootEntityType });
        ProductDefinition product = null;
        // Same guarded cache lookup as in findProductByCode, repeated while holding the lock.
        if (productVersion != null) {
            product = productCache.findProduct(productCd, productVersion);
        }
        if (product != null) {
        	LOG.debug("Returning product from cache");
            LOG.debug("-loadProductSynchronously()");
            return product;
        }

        // Criteria restrictions are added only for the arguments given: the code is always
        // filtered, version and root type only when present.
        Session session = (Session) getEntityManager().getDelegate();
        Criteria criteria = session.createCriteria(ProductDefinition.class);
        criteria.add(Restrictions.eq("productCd", productCd));
        if (productVersion != null) {
        	LOG.debug("Adding product version to criteria");
            criteria.add(Restrictions.eq("productVersion", productVersion));
        }
        if (rootEntityType != null) {
        	LOG.debug("Adding root entity type to criteria");
            criteria.add(Restrictions.eq(ROOT_ENTITY_TYPE, rootEntityType));
        }

        // uniqueResult returns null for no rows and throws when more than one row matches. A call
        // with only a code therefore needs exactly one version under the remaining filters.
        product = (ProductDefinition) criteria.uniqueResult();
        // Stores the result whether or not a row was found, unlike the date-based loader, which
        // skips null.
        productCache.putProduct(product);
        LOG.debug("-loadProductSynchronously()");
        return product;
    }
    
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductSearchInfo> findAllProducts(String LOBCd) {
        ProductSearchCriteria info = new ProductSearchCriteria();
        info.setLOBCd(LOBCd);
        // No root type is set, so findAllProducts builds its clause with only the LOB filter and
        // the date window.
        return findAllProducts(info);
    }
    
    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductSearchInfo> findAllProducts(String LOBCd, RootEntityType rootEntityType) {
        ProductSearchCriteria info = new ProductSearchCriteria();
        info.setLOBCd(LOBCd);
        info.setRootEntityType(rootEntityType);
        return findAllProducts(info);
    }

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public ProductSearchResult search(ProductSearchCriteria criteria) {
		Assert.notNull(criteria);
		LOG.debug("+findActiveProductsAsOfDate() product search criteria with product name: {}, LOBCd: {}, product status: {}, effective date: {}",
				new Object[] { criteria.getProductName(), criteria.getLOBCd(), criteria.getProductStatus(), criteria.getEffectiveDate() });
		// Parameters are collected next to the query text, so each placeholder gets exactly one
		// binding.
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder searchQuery = new StringBuilder(QUERY_SEARCH);
		// Starts with AND because QUERY_SEARCH already ends inside a WHERE clause. Every filter
		// that is added keeps the same separator.
		String separator = AND_OPERATOR;

		// hasText rejects null, empty and whitespace-only values, so blank fields add no filter.
		if (StringUtils.hasText(criteria.getLOBCd())) {
		    LOG.debug("Adding LOBCd to query");
			searchQuery.append(separator).append(" p.LOBCd=:LOBCd");
			params.put("LOBCd", criteria.getLOBCd());
			separator = AND_OPERATOR;
		}

		if (StringUtils.hasText(criteria.getProductCd())) {
		    LOG.debug("Adding product code to query");
			searchQuery
			        .append(separator).append(" lower(p.productCd) like :productCd");
			// Prefix match, ignoring case: the input "  Auto " becomes "auto%", which matches
			// codes such as "AUTO1" and "automobile".
			params.put("productCd", StringUtils.trimWhitespace(criteria.getProductCd())
			        .toLowerCase() + "%");
			separator = AND_OPERATOR;
		}

		if (StringUtils.hasText(criteria.getProductName())) {
		    LOG.debug("Adding product name to query");
			searchQuery.append(separator).append(
			        " lower(p.productName) like :productName");
			// Same trimming and lower-casing as the code filter, compared against the lower-cased
			// name.
			params.put("productName", StringUtils.trimWhitespace(criteria.getProductName())
			        .toLowerCase() + "%");
			separator = AND_OPERATOR;
		}

		if (criteria.getProductStatus() != null) {
		    LOG.debug("Adding product status to query");
			searchQuery.append(separator).append(
			        " p.productStatus=:productStatus");
			params.put("productStatus", criteria.getProductStatus());
			separator = AND_OPERATOR;
		}

		// Last optional filter, so the separator is left as it is.
		if (criteria.getRootEntityType() != null) {
            LOG.debug("Adding root entity type to query");
		    searchQuery.append(separator).append(" p." + ROOT_ENTITY_TYPE).append("="
		            + ":" + ROOT_ENTITY_TYPE);
			params.put(ROOT_ENTITY_TYPE, criteria.getRootEntityType());
		}

		// The query text is final here, and each entry in params binds a placeholder added above.
		Query query = getEntityManager().createQuery(searchQuery.toString());

		for (Map.Entry<String, Object> param : params.entrySet()) {
			query.setParameter(param.getKey(), param.getValue());
		}

		// Returns the latest version of each code that passes every filter. The result is not
		// sorted and is not replaced when empty.
		List<ProductSearchInfo> queryResult = query.getResultList();

		// Wraps the raw list; no paging or total count is set here.
		ProductSearchResult result = new ProductSearchResult();
		result.setResult(queryResult);
		LOG.debug("-findActiveProductsAsOfDate()");
		return result;
	}

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductDefinition> searchProductsByCode(String productCd) {
        // One-argument constructor sets the code only, so no root type filter applies.
        return searchProductsByCode(new ProductDefinitionInfo(productCd));
    }

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> searchProductsByCode(String productCd, RootEntityType rootEntityType) {
		// Null version and the given root type; searchProductsByCode ignores the version anyway.
		return searchProductsByCode(new ProductDefinitionInfo(productCd, null, rootEntityType));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductComponentDTO> getComponentProductUsageInfo() {
		return getComponentProductUsageInfo(new ProductDefinitionInfo());
	}

    @Transactional(propagation = Propagation.SUPPORTS)
    public List<ProductComponentDTO> getComponentProductUsageInfo(RootEntityType rootEntityType) {
        return getComponentProductUsageInfo(new ProductDefinitionInfo(rootEntityType));
    }

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public String productNameByProductCode(String productCd) {
		return productNameByProductCode(new ProductDefinitionInfo(productCd));
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public String productNameByProductCode(String productCd, RootEntityType rootEntityType) {
		return productNameByProductCode(new ProductDefinitionInfo(productCd, null, rootEntityType));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDTO> getAllProductVersionsDTO(final String productCd) {
		return getAllProductVersionsDTO(new ProductDefinitionInfo(productCd));
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDTO> getAllProductVersionsDTO(final String productCd, RootEntityType rootEntityType) {
		return getAllProductVersionsDTO(new ProductDefinitionInfo(productCd, null, rootEntityType));
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findActiveProductCodes() {
		return findActiveProductCodes(new ProductDefinitionInfo());
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findActiveProductCodes(RootEntityType rootEntityType) {
		return findActiveProductCodes(new ProductDefinitionInfo(rootEntityType));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Double getProductVersion(String productCd) {
		return getProductVersion(new ProductDefinitionInfo(productCd));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductSearchInfo> findActiveProductsDTO() {
		return findActiveProductsDTO(new ProductDefinitionInfo());
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductSearchInfo> findActiveProductsDTO(RootEntityType rootEntityType) {
		return findActiveProductsDTO(new ProductDefinitionInfo(rootEntityType));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public boolean isProductCodeUnique(String copiedProductCd) {
		return isProductCodeUnique(new ProductDefinitionInfo(copiedProductCd));
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public boolean isProductCodeUnique(String productCd, Double productVersion,	Long id) {
		// The constructor takes the id first, unlike this method's argument order.
		return isProductCodeUnique(new ProductDefinitionInfo(id, productCd, productVersion));
	}	


	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findProductsWithUniqueLobCd() {
		return findProductsWithUniqueLobCd(new ProductDefinitionInfo());
	}
	
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<String> findProductsWithUniqueLobCd(RootEntityType rootEntityType) {
		return findProductsWithUniqueLobCd(new ProductDefinitionInfo(rootEntityType));
	}
	
	/**
	 * Only the LOB is set, so the unfiltered query is used.
	 */
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> findByLOB(String LOB) {
		ProductSearchCriteria info = new ProductSearchCriteria();
		info.setLOBCd(LOB);
		return findByLOB(info);
	}


	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ProductDefinition> findByLOB(String LOB, RootEntityType rootEntityType) {
		ProductSearchCriteria info = new ProductSearchCriteria();
		info.setLOBCd(LOB);
		info.setRootEntityType(rootEntityType);
		return findByLOB(info);
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Map<String, Long> getActiveProductCodesByLOB(String LOB) {
		ProductSearchCriteria info = new ProductSearchCriteria();
		info.setLOBCd(LOB);
		return getActiveProductCodesByLOB(info);
	}
	
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Map<String, Long> getActiveProductCodesByLOB(String LOB, RootEntityType rootEntityType) {
		ProductSearchCriteria info = new ProductSearchCriteria();
		info.setLOBCd(LOB);
		info.setRootEntityType(rootEntityType);
		return getActiveProductCodesByLOB(info);
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ReferenceEntityEntry> findRootInstances(Class<?> clazz, String productCd,
			Double productVersion) {
		return null;
	}

	@Transactional(propagation = Propagation.SUPPORTS)
	public List<ReferenceEntityEntry> findRootInstances(Class<?> clazz,
			String productCd, Double productVersion,
			RootEntityType rootEntityType) {
		return null;
	}

	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Date getProductLastModification(ProductDefinition product) {
		// A product with no entry-point configuration gives null without a query.
		EntityConfiguration entryPointConfiguration = product.findEntryPointConfiguration();
		if (entryPointConfiguration != null) {
			return getProductLastModification(entryPointConfiguration.getId());
		}
		return null;
	}

	@Cacheable (value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
	public String getLOBByProductCd(ProductSearchCriteria info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		LOG.debug("+getLOBByProductCd() product search criteria with product name: {}, LOBCd: {}, product status: {}, effective date: {}", 
				new Object[] {info.getProductName(), info.getLOBCd(), info.getProductStatus(), info.getEffectiveDate() });
		String lob = null;
		String queryStr = null;
		// Two choices give four query strings: an effective-date window or none, and a root type
		// filter or none.
		if (info.getEffectiveDate()==null) {
		    LOG.debug("Effective date is null");
			queryStr = info.getRootEntityType()==null ? QUERY_GET_LOB_BY_PRODUCT_CODE : QUERY_GET_LOB_BY_PRODUCT_CODE_RET;
            } else {
                LOG.debug("Added effective date to query");
                queryStr = info.getRootEntityType()==null ? QUERY_GET_LOB_BY_PRODUCT_CODE_EFFECTIVE_DATE : QUERY_GET_LOB_BY_PRODUCT_CODE_EFFECTIVE_DATE_RET;
            }
 		// The code is always bound; date and root type are bound below only when the chosen string
 		// contains them.
 		Query query = getEntityManager().createQuery(queryStr);
        query.setParameter("productCode", info.getProductCd());
        if (info.getEffectiveDate() !=null) {
           query.setParameter("effectiveDate", info.getEffectiveDate());
        }
        if (info.getRootEntityType()!=null) {
            LOG.debug("Added root entity type to query");
            query.setParameter(ROOT_ENTITY_TYPE, info.getRootEntityType());
        }
        List<String> result = query.getResultList();
        LOG.debug("-getLOBByProductCd()");
        // Null unless exactly one row matches: a code with several versions and no date filter
        // gives null, as does an unknown code.
        if (result != null && result.size()==1) {
            lob = result.get(0);
            return lob;
        }
        return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	@Cacheable (value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
    @Deprecated
	public String getLOBByProductCd(String productCode) {
		ProductSearchCriteria info=new ProductSearchCriteria();
		info.setProductCd(productCode);
		return getLOBByProductCd(info);
	}

	@Cacheable (value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
    @Deprecated
	public String getLOBByProductCd(String productCode, RootEntityType rootEntityType) {
		ProductSearchCriteria info=new ProductSearchCriteria();
		info.setProductCd(productCode);
		info.setRootEntityType(rootEntityType);
		return getLOBByProductCd(info);
	}

	/**
	 * Routes through criteria that hold code and date only, so the date-window query without a
	 * root type filter is used.
	 */
	@Override
	@Cacheable (value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
	public String getLOBByProductCd(String productCode, Date effectiveDate) {
		ProductSearchCriteria info=new ProductSearchCriteria();
		info.setProductCd(productCode);
		info.setEffectiveDate(effectiveDate);
		return getLOBByProductCd(info);
	}

	@Cacheable (value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
    @Deprecated
	public String getLOBByProductCd(String productCode, Date effectiveDate, RootEntityType rootEntityType) {
		ProductSearchCriteria info=new ProductSearchCriteria();
		info.setProductCd(productCode);
		info.setEffectiveDate(effectiveDate);
		info.setRootEntityType(rootEntityType);
		return getLOBByProductCd(info);
	}

	@Cacheable (value = "ProductFactoryInfo", key = "{#root.methodName, #p0}")
    @Transactional(propagation = Propagation.SUPPORTS)
	public String getLOBByProductCode(ProductDefinitionInfo info) {
		Assert.notNull(info);
		Assert.notNull(info.getProductCd());
		Assert.notNull(info.getProductVersionDouble());
		LOG.debug("+getLOBByProductCode(), product definition info with product code: {}, product version: {}, root entity type: {}", 
				new Object[] {info.getProductCd(), info.getProductVersion(), info.getRootEntityType() });
		// The query filters only by code and version; a root type in the info is logged but not
		// applied.
		Query query = getEntityManager().createQuery(QUERY_GET_LOB_BY_CODE);
		query.setParameter("productCode", info.getProductCd());
		query.setParameter("productVersion", info.getProductVersionDouble());
		LOG.debug("-getLOBByProductCode()");
		// getSingleResult throws when no row or several rows match, and that exception propagates
		// to the caller.
		return (String) query.getSingleResult();
	}

    @Override
    @Cacheable(value = "ProductFactoryInfo")
    @Transactional(propagation = Propagation.SUPPORTS)
    public String getLOBByProductCode(String productCode, Double productVersion) {
        return getLOBByProductCode(new ProductDefinitionInfo(productCode, productVersion));
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public boolean isProductCreated(String productCode, Double productVersion) {
		LOG.debug("+isProductCreated() product code: {}, product version: {}", productCode, productVersion);
        Query query = getEntityManager().createQuery(QUERY_PRODUCT_COUNT);
        query.setParameter("productCd", productCode);
        query.setParameter("productVersion", productVersion);
        LOG.debug("-isProductCreated()");
        // Any matching row makes the count positive; the cast relies on COUNT returning Long.
        return (Long) query.getSingleResult() > 0;
    }

    @Override
    @Transactional(propagation = Propagation.SUPPORTS)
    public boolean isProductFactoryProduct(String productCode, Double productVersion) {
    	LOG.debug("+isProductFactoryProduct() product code: {}, product version: {}", productCode, productVersion);
    	Boolean result;
    	Query query = getEntityManager().createQuery(IS_PF_CREATED);
        query.setParameter("productCd", productCode);
        query.setParameter("productVersion", productVersion);
        // A missing row gives false. A row whose flag is null or false also gives false, through
        // the Boolean.TRUE comparison below.
        try {
        result = (Boolean)query.getSingleResult();
        } catch (NoResultException ex) {
        	LOG.debug(ex.toString());
        	LOG.debug("-isProductFactoryProduct()");
        	return false;
        }
        LOG.debug("-isProductFactoryProduct()");
    	if (Boolean.TRUE.equals(result)) {
    		return true;
    	} else {
    		return false;
    	}
    }
 
    @Override
	public ProductDefinition updateProductModificationTimestamp(
			ProductDefinition product) {
		// Passes true, so the timestamp is also written to the entry-point configuration when the
		// product has an id.
		return this.updateProductModificationTimestamp(product, true);
	}
    
    @Override
	public ProductSearchInfo findProductInfoByCode(String productCd) {
		ProductDefinitionInfo productDefinitionInfo = new ProductDefinitionInfo();
		productDefinitionInfo.setProductCd(productCd);
		return findProductInfoByCode(productDefinitionInfo);
	}
	
	public ProductSearchInfo findProductInfoByCode(String productCd, RootEntityType rootEntityType) {
		return findProductInfoByCode(new ProductDefinitionInfo(productCd, null, rootEntityType));
	}


    @Transactional(propagation = Propagation.SUPPORTS)
    @Override
    public ProductDefinitionInfo getProductDefinitionInfo(String productCd, Double productVersion) {
		LOG.debug("+getProductDefinitionInfo() product code: {}, product version: {}", productCd, productVersion);
        Query query = getEntityManager().createQuery(QUERY_PRODUCT_DEFINITION_INFO_BY_CODE_AND_VERSION);
        query.setParameter("productCd", productCd);
        query.setParameter("productVersion", productVersion);
        List<ProductDefinitionInfo> results = query.getResultList();
        LOG.debug("-getProductDefinitionInfo()");
        // Null unless exactly one row has this code and version.
        if (results.size() == 1) {
            return results.get(0);
        }
        return null;
    }

    @Override
	@Transactional (propagation = Propagation.SUPPORTS)
	public List<ProductSearchInfo> findProductsByRootEntityType (final RootEntityType rootEntityType) {
    	LOG.debug("+findProductsByRootEntityType() root entity type: {}", rootEntityType);
		// No status filter: any product of this root type that is available today is returned.
		Query query = getEntityManager().createQuery(QUERY_PRODUCTS_DTO_BY_ROOT_ENTITY);
		query.setParameter(ROOT_ENTITY_TYPE, rootEntityType);
		query.setParameter("currentDate", DateUtils.getCurrentDate());

		List<ProductSearchInfo> resultList = query.getResultList();
        LOG.debug("-sfindProductsByRootEntityType()");
        return resultList.isEmpty() ? Collections.<ProductSearchInfo> emptyList()
                : resultList;
	}

    @Override
    public List<ProductCurrencyInfo> findCurrencyInfoOfActiveProducts(RootEntityType rootEntityType) {
        LOG.debug("+findCurrencyInfoOfActiveProducts() root entity type: {}", rootEntityType);
        Query query = getEntityManager().createQuery(QUERY_PRODUCT_CURRENCY_INFO);
        query.setParameter("productStatus", ProductStatus.activated);
        query.setParameter(ROOT_ENTITY_TYPE, rootEntityType);
        LOG.debug("-findCurrencyInfoOfActiveProducts()");
        // Raw rows are folded into one entry per product code.
        return toProductCurrencyInfoList(query.getResultList());
    }
    
    @SuppressWarnings("unchecked")
    private List<ProductCurrencyInfo> toProductCurrencyInfoList(List<Object[]> resultSet) {
    	LOG.debug("+toProductCurrencyInfoList() resultSet size: {}", resultSet.size());
        // Rows (P1, US, USD), (P1, US, EUR) and (P2, DE, null) give P1 with {USD, EUR} and P2 with
        // a null currency set. The country is taken from the last row seen for each code.
        Map<String, String> countryByProduct = new HashMap<>();
        // MultiValueMap gathers every value put under one key into a collection instead of
        // replacing the earlier value.
        MultiMap map = new MultiValueMap();
        for (Object[] row : resultSet) {
            String productCd = (String) row[0];
            String countryCd = (String) row[1];
            String currencyCd = (String) row[2];
            countryByProduct.put(productCd, countryCd);
            // A null currency from the left join is skipped, so a product without currencies has
            // no entry here.
            if (currencyCd != null) {
                map.put(productCd, currencyCd);
            }
        }
        List<ProductCurrencyInfo> infoList = new ArrayList<>();
        for (Map.Entry<String, String> entry: countryByProduct.entrySet()) {
            Collection<String> currencies = (Collection<String>) map.get(entry.getKey());
            // Each set is a new HashSet, so repeated currency rows collapse; the result list
            // follows HashMap order.
            infoList.add(new ProductCurrencyInfo(entry.getKey(), entry.getValue(), 
                    currencies != null ? new HashSet<String>(currencies) : null));
        }
        LOG.debug("-toProductCurrencyInfoList()");
        return infoList;
    }

	@Override
	public void setProductStatus(String productCd, double productVersion, ProductStatus productStatus) {
		LOG.debug("+setProductStatus() product code: {}, product version: {}, product status: {}",
				new Object[] { productCd, productVersion, productStatus });
		Query query = getEntityManager().createQuery(UPDATE_PRODUCT_STATUS);
		query.setParameter("productCd", productCd);
		query.setParameter("productVersion", productVersion);
		query.setParameter("productStatus", productStatus);
		// Bulk update: loaded entities and productCache keep the old status until they are
		// refreshed or evicted.
		query.executeUpdate();
		LOG.debug("-setProductStatus()");
	}

	@SuppressWarnings("unchecked")
	@Override
	public ProductStatus getProductStatus(String productCd, double productVersion) {
		LOG.debug("+getProductStatus() product code: {}, product version: {}", productCd, productVersion);
		Query query = getEntityManager().createQuery(QUERY_PRODUCT_STATUS);
		query.setParameter("productCd", productCd);
		query.setParameter("productVersion", productVersion);
		List<ProductStatus> result = query.getResultList();
		LOG.debug("-getProductStatus()");
		// Null for an unknown code and version; otherwise the status from the first row.
		if (result.isEmpty()) {
			return null;
		} else {
			return result.get(0);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	@Transactional(propagation = Propagation.SUPPORTS)
	public Set<ProductDefinitionInfo> findActiveProductInfos() {
		LOG.debug("+findActiveProductInfos()");
		Query query = getEntityManager().createQuery(QUERY_ACTIVE_PRODUCT_INFO);
		// A HashSet removes rows that are equal under ProductDefinitionInfo equality, and the
		// result has no ordering.
		return new HashSet<>(query.getResultList());
	}

	/**
	 * Must be called before any method that reads or writes productCache.
	 */
	public void setProductCache(ProductCache productCache) {
		this.productCache = productCache;
	}
}
