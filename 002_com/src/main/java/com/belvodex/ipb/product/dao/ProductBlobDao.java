/*
 * Keeps product definitions as rows of the ProductDefinition table, where a serialized blob sits
 * beside searchable metadata columns, and keeps each product's currencies in a ProductCurrencies
 * table, with all SQL run through Spring's JdbcTemplate. Full reads map rows with a
 * BeanPropertyRowMapper and then rebuild a ProductDefinition through serializationProvider, laying
 * the id, status and expiration columns over the blob. Light reads select only the metadata
 * columns and convert them with the static Guava functions, so no blob is deserialized. Lookups by
 * code and version, and by transaction date, try ProductCache first and put what the database
 * returns into it. Writes first evict through self.flushProductCache, so that the Spring cache
 * annotations run, and then change rows; saving calls a stored procedure, fetches the id if it is
 * missing, and rewrites the currency rows.
 */
package com.belvodex.ipb.product.dao;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.base.datatypes.Message;
import com.belvodex.ipb.base.datatypes.ProcessingException;
import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.Term;
import com.belvodex.ipb.base.parties.services.CountryProvider;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.RootEntityType;
import com.belvodex.ipb.product.blob.ProductDefinitionMetaInfo;
import com.belvodex.ipb.product.blob.RuntimeSerializationProvider;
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
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.sql.DataSource;

import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

@Internal
public class ProductBlobDao implements ProductDao {

    private static final Logger logger = LoggerFactory.getLogger(ProductBlobDao.class);
    /**
     * Leaves out the blob column, so rows read with this list carry no data and must go only to
     * the Guava functions or queryMeta callers, never to transform, which deserializes getData().
     */
    private static final String columnsForMetaQuery = "id, productCd, productVersion, productName, productStatus, " +
            "rootEntityType, effectiveDate, expirationDate, LOBCd, broadLOBCd, countryCd, description";

    /**
     * Passes null through, which is how findProductInfoByCode returns null when nothing matches.
     * Status and root type are rebuilt with valueOf, so column text that is not an enum constant
     * name throws IllegalArgumentException, and the stored version is widened to double.
     */
    private static final Function<ProductDefinitionMetaInfo, ProductSearchInfo> SEARCH_INFO_FUNCTION = new Function<ProductDefinitionMetaInfo, ProductSearchInfo>() {
        @Override
        public ProductSearchInfo apply(ProductDefinitionMetaInfo input) {
            return input == null ? null : new ProductSearchInfo(input.getProductCd(), input.getProductName(),
                    new Term(input.getEffectiveDate(), input.getExpirationDate()), input.getLOBCd(), input.getBroadLOBCd(),
                    ProductStatus.valueOf(input.getProductStatus()), input.getProductVersion().doubleValue(), true, RootEntityType.valueOf(input.getRootEntityType()));
        }
    };

    /**
     * Maps a metadata row to the version DTO used by getAllProductVersionsDTO, keeping the row id
     * and both term dates; null input gives null.
     */
    private static final Function<ProductDefinitionMetaInfo, ProductDTO> PRODUCT_DTO_FUNCTION = new Function<ProductDefinitionMetaInfo, ProductDTO>() {
        @Override
        public ProductDTO apply(ProductDefinitionMetaInfo input) {
            return input == null ? null : new ProductDTO(input.getId(), input.getProductCd(), input.getProductVersion(), input.getEffectiveDate(),
                    input.getExpirationDate(), ProductStatus.valueOf(input.getProductStatus()), true);
        }
    };

    /**
     * Null input gives null, so getProductDefinitionInfo returns null when no row has that code
     * and version.
     */
    private static final Function<ProductDefinitionMetaInfo, ProductDefinitionInfo> DEFINITION_INFO_FUNCTION = new Function<ProductDefinitionMetaInfo, ProductDefinitionInfo>() {
        @Override
        public ProductDefinitionInfo apply(ProductDefinitionMetaInfo input) {
            return input == null ? null : new ProductDefinitionInfo(
                    input.getId(), input.getProductCd(), input.getProductVersion(), RootEntityType.valueOf(input.getRootEntityType())
            );
        }
    };

    /**
     * Groups the rows of the left join in findCurrencyInfoOfActiveProducts by product code. For
     * example, rows (P1, C1, EUR), (P1, C1, USD) and (P2, C2, null) become P1 with country C1 and
     * the set {EUR, USD}, and P2 with country C2 and a null set. The output order follows HashMap
     * iteration.
     */
    private static final ResultSetExtractor<List<ProductCurrencyInfo>> CURRENCY_EXTRACTOR = new ResultSetExtractor<List<ProductCurrencyInfo>>() {
        @Override
        public List<ProductCurrencyInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
            Map<String, String> countryByProduct = new HashMap<>();
            MultiMap map = new MultiValueMap();
            while (rs.next()) {
                String productCd = rs.getString(1);
                String countryCd = rs.getString(2);
                String currencyCd = rs.getString(3);
                // Every row, including one with no matching currency, registers the product, so
                // products without currencies still appear. If a code's rows disagree on the
                // country, the last row read wins.
                countryByProduct.put(productCd, countryCd);
                // A null currency comes from the left join finding no ProductCurrencies row. It is
                // skipped, so such a product ends up with a null set rather than a set holding
                // null.
                if (currencyCd != null) {
                    map.put(productCd, currencyCd);
                }
            }
            List<ProductCurrencyInfo> infoList = new ArrayList<>();
            for (Map.Entry<String, String> entry : countryByProduct.entrySet()) {
                // MultiValueMap returns null for a key that was never put, which becomes the null
                // currency set below. The cast is unchecked because the Commons MultiMap is raw.
                Collection<String> currencies = (Collection<String>) map.get(entry.getKey());
                infoList.add(new ProductCurrencyInfo(entry.getKey(), entry.getValue(),
                        currencies != null ? new HashSet<>(currencies) : null));
            }
            return infoList;
        }
    };

    /**
     * The JdbcTemplate and insertCurrenciesBatch share one dataSource. DataSourceUtils hands out
     * the connection bound to a running Spring transaction, so the batch insert joins the same
     * transaction as the template's statements.
     */
    private JdbcTemplate jdbc;
    private DataSource dataSource;
    private RuntimeSerializationProvider serializationProvider;
    private ProductCache productCache;
    private CountryProvider countryProvider;

    /**
     * Sets each bean property that has a matching column in the result and leaves the rest at
     * their defaults. It is shared by every row query in this class.
     */
    private final RowMapper<ProductDefinitionMetaInfo> mapper = new BeanPropertyRowMapper<>(ProductDefinitionMetaInfo.class);

    /**
     * Used only by findRootInstances and removeRootInstance; every other method reaches the
     * database through jdbc.
     */
    private EntityManager entityManager;
    /** This DAO as Spring hands it out, so its own calls to flushProductCache pass the cache evictions. */
    private ProductDao self = this;

    private EntityManager getEntityManager() {
        return entityManager;
    }

    /**
     * Leaves jdbc, dataSource, serializationProvider, productCache and countryProvider null, so
     * these only get values through the four-argument constructor.
     */
    public ProductBlobDao() {
    }

    /**
     * The JdbcTemplate is built here from the same DataSource stored for the batch currency
     * insert.
     */
    public ProductBlobDao(DataSource dataSource, RuntimeSerializationProvider provider, ProductCache productCache, CountryProvider countryProvider) {
        this.serializationProvider = provider;
        this.productCache = productCache;
        this.countryProvider = countryProvider;
        this.dataSource = dataSource;
        this.jdbc = new JdbcTemplate(dataSource);
    }

    /**
     * Returns every row with no date or status filter, deserializing each blob through transform.
     */
    @Override
    public List<ProductDefinition> findActiveProducts() {
        return query("select * from ProductDefinition");
    }

    @Override
    public List<ProductDefinition> findActiveProducts(RootEntityType rootEntityType) {
        // rootEntityType is compared by its toString form, so a null type throws
        // NullPointerException before any query runs.
        return query("select * from ProductDefinition where rootEntityType = ?", rootEntityType.toString());
    }

    /**
     * Active means effectiveDate on or before today and expirationDate on or after today, or no
     * expiration, with both bounds inclusive. Today is passed once for each placeholder, and only
     * metadata is read.
     */
    @Override
    public List<ProductSearchInfo> findActiveProductsDTO() {
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where effectiveDate <= ? and (expirationDate >= ? or expirationDate is null)",
                DateUtils.getCurrentDate(), DateUtils.getCurrentDate()), SEARCH_INFO_FUNCTION));
    }

    @Override
    public List<ProductSearchInfo> findActiveProductsDTO(RootEntityType rootEntityType) {
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where rootEntityType = ? and effectiveDate <= ? and (expirationDate >= ? or expirationDate is null)", rootEntityType.toString(),
                DateUtils.getCurrentDate(), DateUtils.getCurrentDate()), SEARCH_INFO_FUNCTION));
    }

    /**
     * A null date means today. Rows with no effectiveDate count as started, and expiration is not
     * checked at all, so products that have already expired are returned too.
     */
    @Override
    public List<ProductDefinition> findActiveProductsAsOfDate(Date effectiveDate) {
        if (effectiveDate == null) {
            effectiveDate = DateUtils.getCurrentDate();
        }
        return query("select * from ProductDefinition where (effectiveDate <= ? or effectiveDate is null)", effectiveDate);
    }

    @Override
    public List<ProductDefinition> findActiveProductsAsofDate(Date effectiveDate, RootEntityType rootEntityType) {
        if (effectiveDate == null) {
            effectiveDate = DateUtils.getCurrentDate();
        }
        return query("select * from ProductDefinition where rootEntityType = ? and (effectiveDate <= ? or effectiveDate is null)",
                rootEntityType.toString(), effectiveDate);
    }

    /**
     * The JPQL names the entity by the class's canonical name and passes the same name as a string
     * literal, because the doubled quotes in the MessageFormat pattern come out as single quotes
     * around the substituted name. The version is bound as a double, and an
     * IllegalArgumentException from building the query or binding its parameters is logged and
     * turned into the empty list.
     */
    @Override
    public List<ReferenceEntityEntry> findRootInstances(Class<?> clazz, String productCd, int productVersion) {
        List<ReferenceEntityEntry> result = Collections.emptyList();
        // Only classes that are ComponentInfo subtypes and carry @Entity are queried; any other
        // class gets the immutable empty list.
        if (ClassUtils.isAssignable(ComponentInfo.class, clazz) && clazz.getAnnotation(Entity.class) != null) {
            String sql = "select new com.belvodex.ipb.product.dto.ReferenceEntityEntry(''{0}'', root.id) " +
                    "from {0} root where root.productCd=:productCd and root.productVersion=:productVersion";
            String queryString = MessageFormat.format(sql, clazz.getCanonicalName());
            Map<String, Object> params = ImmutableMap.<String, Object>of("productCd", productCd, "productVersion", (double) productVersion);
            try {
                Query query = getEntityManager().createQuery(queryString);
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    query.setParameter(param.getKey(), param.getValue());
                }
                result = query.getResultList();
            } catch (IllegalArgumentException e) {
                logger.debug("Illegal arguments provided to findRootInstances method in ProductDao, returning empty list as result.", e);
            }
            return result;
        }
        return result;
    }

    /**
     * No ORDER BY is given, so when a code has several versions the database's row order decides
     * which one is deserialized. The result is not put into ProductCache.
     */
    @Override
    public ProductDefinition findProductByCode(String productCd) {
        return queryFirst("select * from ProductDefinition where productCd = ?", productCd);
    }

    @Override
    public ProductDefinition findProductByCode(String productCd, RootEntityType rootEntityType) {
        return queryFirst("select * from ProductDefinition where productCd = ? and rootEntityType = ?", productCd, rootEntityType.toString());
    }

    /**
     * Asks ProductCache first only when a version is given. In the query the version is truncated
     * to int, so 2.7 matches rows stored as version 2. A hit is cached, a miss is not, and with a
     * null version the first row of any version is returned and cached.
     */
    @Override
    public ProductDefinition findProductByCode(String productCd, Double productVersion) {
        ProductDefinition found = null;
        if (productVersion != null) {
            found = productCache.findProduct(productCd, productVersion);
        }
        if (found != null) {
            return found;
        }
        Collection<Object> args = new ArrayList<>();
        args.add(productCd);
        String searchQuery = "select * from ProductDefinition where productCd = ?";
        if (productVersion != null) {
            searchQuery += " and productVersion = ?";
            args.add(productVersion.intValue());
        }
        found = queryFirst(searchQuery, args.toArray());
        if (found != null) {
            cache(found);
        }
        return found;
    }

    @Override
    public ProductDefinition findProductByCode(String productCd, Double productVersion, RootEntityType rootEntityType) {
        ProductDefinition found = findProductByCode(productCd, productVersion);
        // Root types are enum values compared by identity, and a mismatch returns null even though
        // the definition has already been cached by the lookup above.
        if (found != null && found.getRootEntityType() != rootEntityType) {
            return null;
        }
        return found;
    }

    @Override
    public ProductDefinition findProductByCode(ProductDefinitionInfo info) {
        return findProductByCode(info.getProductCd(), info.getProductVersionDouble(), info.getRootEntityType());
    }

    /**
     * Reads metadata only, taking the first row of any version when a code has several.
     */
    @Override
    public ProductSearchInfo findProductInfoByCode(String productCd) {
        return SEARCH_INFO_FUNCTION.apply(queryFirstMeta("select " + columnsForMetaQuery + " from ProductDefinition where productCd = ?", productCd));
    }

    /**
     * A null LOBCd drops the line-of-business filter; otherwise the same active-date window
     * applies. Both branches sort by productCd.
     */
    @Override
    public List<ProductSearchInfo> findAllProducts(String LOBCd) {
        Date currentDate = DateUtils.getCurrentDate();
        if (LOBCd == null) {
            return Lists.newArrayList(Iterables.transform(queryMeta(
                    "select " + columnsForMetaQuery + " from ProductDefinition " +
                            "where effectiveDate <= ? and (expirationDate >= ? or expirationDate is null) order by productCd", currentDate, currentDate), SEARCH_INFO_FUNCTION));
        }
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where LOBCd = ? and effectiveDate <= ? and (expirationDate >= ? or expirationDate is null) order by productCd", LOBCd, currentDate, currentDate), SEARCH_INFO_FUNCTION));
    }

    /**
     * Unlike the one-argument overload, a null LOBCd is still bound as LOBCd = ?, which no SQL row
     * satisfies, so the result is empty.
     */
    @Override
    public List<ProductSearchInfo> findAllProducts(String LOBCd, RootEntityType rootEntityType) {
        Date now = DateUtils.getCurrentDate();
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where LOBCd = ? and rootEntityType = ? and effectiveDate <= ? and (expirationDate >= ? or expirationDate is null) order by productCd", LOBCd, rootEntityType.toString(), now, now), SEARCH_INFO_FUNCTION));
    }

    /**
     * The correlated subquery keeps only each code's highest version, and each filter appends an
     * AND clause and its argument in the same order. Code and name match as case-insensitive
     * prefixes, so " Ab " becomes "ab%"; blank text is ignored, and % or _ typed by the user still
     * act as LIKE wildcards.
     */
    @Override
    public ProductSearchResult search(ProductSearchCriteria criteria) {
        String searchQuery = "select " + columnsForMetaQuery +
                " from ProductDefinition blob " +
                "where blob.productVersion IN (select max(b1.productVersion) from ProductDefinition b1 where b1.productCd = blob.productCd)";
        Collection<Object> args = new ArrayList<>();
        if (StringUtils.hasText(criteria.getLOBCd())) {
            searchQuery += " and blob.LOBCd = ?";
            args.add(criteria.getLOBCd());
        }
        if (StringUtils.hasText(criteria.getProductCd())) {
            searchQuery += " and lower(blob.productCd) like ?";
            args.add(StringUtils.trimWhitespace(criteria.getProductCd()).toLowerCase() + "%");
        }
        if (StringUtils.hasText(criteria.getProductName())) {
            searchQuery += " and lower(blob.productName) like ?";
            args.add(StringUtils.trimWhitespace(criteria.getProductName()).toLowerCase() + "%");
        }
        if (criteria.getProductStatus() != null) {
            searchQuery += " and blob.productStatus = ?";
            args.add(criteria.getProductStatus().toString());
        }
        if (criteria.getRootEntityType() != null) {
            searchQuery += " and blob.rootEntityType = ?";
            args.add(criteria.getRootEntityType().toString());
        }
        // The date window is checked after the newest-version filter, so a code whose newest
        // version is not active on that date is missing from the result instead of falling back to
        // an older version.
        if (criteria.getEffectiveDate() != null) {
            searchQuery += " and blob.effectiveDate <= ? and (blob.expirationDate >= ? or blob.expirationDate is null)";
            args.add(criteria.getEffectiveDate());
            args.add(criteria.getEffectiveDate());
        }
        List<ProductSearchInfo> result = Lists.newArrayList(Iterables.transform(queryMeta(searchQuery, args.toArray()), SEARCH_INFO_FUNCTION));
        ProductSearchResult searchResult = new ProductSearchResult();
        searchResult.setResult(result);
        return searchResult;
    }

    /**
     * Returns every version of the code, each deserialized, with no date filter and no use of
     * ProductCache.
     */
    @Override
    public List<ProductDefinition> searchProductsByCode(String productCd) {
        return query("select * from ProductDefinition where productCd = ?", productCd);
    }

    @Override
    public List<ProductDefinition> searchProductsByCode(String productCd, RootEntityType rootEntityType) {
        return query("select * from ProductDefinition where productCd = ? and rootEntityType = ?", productCd, rootEntityType.toString());
    }

    /**
     * Results are cached per productCd in "ProductVersions"; flushProductCache evicts them.
     */
    @Override
    @Cacheable(value = "ProductVersions", key = "#productCd")
    public List<ProductDTO> getAllProductVersionsDTO(String productCd) {
        // The cached result is only used on calls that go through the Spring proxy; calls made on
        // this from inside the class query the database every time.
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where productCd = ?", productCd), PRODUCT_DTO_FUNCTION));
    }

    /**
     * Cached under the code, a pipe, and the root type's string form. Because flushProductCache
     * clears every ProductVersions entry, these keys are evicted along with the one-argument keys.
     */
    @Override
    @Cacheable(value = "ProductVersions", key = "#productCd + '|' + #rootEntityType")
    public List<ProductDTO> getAllProductVersionsDTO(String productCd, RootEntityType rootEntityType) {
        return Lists.newArrayList(Iterables.transform(queryMeta(
                "select " + columnsForMetaQuery + " from ProductDefinition " +
                        "where productCd = ? and rootEntityType = ?", productCd, rootEntityType.toString()), PRODUCT_DTO_FUNCTION));
    }

    /**
     * Looks for a cached version whose term covers txDate first. On a miss it takes the first
     * active row, whose expiration bound is inclusive, and passes that result, even null, to
     * cache.
     */
    @Override
    public ProductDefinition getActiveProductVersionForTxDate(String productCd, Date txDate) {
        ProductDefinition definition = getActiveProductVersionForTxDateFromCache(productCd, txDate);
        if (definition == null) {
            definition = queryFirst("select * from ProductDefinition where productCd = ? and effectiveDate <= ? and (expirationDate >= ? OR expirationDate IS NULL)",
                    productCd, txDate, txDate);
            cache(definition);
        }
        return definition;
    }

    @Override
    public List<String> findAllProductCodes() {
        return jdbc.queryForList("select distinct productCd from ProductDefinition", String.class);
    }

    @Override
    public List<String> findAllProductCodes(RootEntityType rootEntityType) {
        return jdbc.queryForList("select distinct productCd from ProductDefinition where rootEntityType = ?", new Object[]{rootEntityType.toString()}, String.class);
    }

    /**
     * Runs the same query as findAllProductCodes, so codes whose products have expired or have not
     * yet started are included too.
     */
    @Override
    public List<String> findActiveProductCodes() {
        return jdbc.queryForList("select distinct productCd from ProductDefinition", String.class);
    }

    @Override
    public List<String> findActiveProductCodes(RootEntityType rootEntityType) {
        return jdbc.queryForList("select distinct productCd from ProductDefinition where rootEntityType = ?", new Object[]{rootEntityType.toString()}, String.class);
    }

    /**
     * Returns the distinct LOBCd values across all products; if any row has no LOBCd, one null
     * entry is included.
     */
    @Override
    public List<String> findProductsWithUniqueLobCd() {
        return jdbc.queryForList("select distinct LOBCd from ProductDefinition", String.class);
    }

    /**
     * No active row gives null. If several versions are active at once, the
     * IncorrectResultSizeDataAccessException is not caught and reaches the caller.
     */
    @Override
    public Double getProductVersion(String productCd) {
        try {
            return jdbc.queryForObject(
                    "select productVersion from ProductDefinition WHERE productCd = ? and effectiveDate <= ? AND (expirationDate >= ? OR expirationDate is null) ",
                    new Object[]{productCd, DateUtils.getCurrentDate(), DateUtils.getCurrentDate()}, Double.class);
        } catch (EmptyResultDataAccessException e) {
            logger.debug("Product version by product code {} not found.", productCd, e);
            return null;
        }
    }

    /**
     * Evicts the "ProductVersions" entries (kept per code and per code and root type) and the
     * "ProductFactoryInfo" entry under the default key built from the method arguments. It then drops the version from ProductCache.
     */
    @Override
    @Caching(
            evict = {@CacheEvict("ProductFactoryInfo"),
                    @CacheEvict(value = "ProductVersions", allEntries = true)})
    public void flushProductCache(ProductDefinition product) {
        productCache.removeProduct(product.getProductCd(), product.getProductVersion());
    }

    /**
     * Evicts the same caches as the ProductDefinition overload. Here the default
     * ProductFactoryInfo key is built from the code and version arguments.
     */
    @Override
    @Caching(
            evict = {@CacheEvict("ProductFactoryInfo"),
                    @CacheEvict(value = "ProductVersions", allEntries = true)})
    public void flushProductCache(String productCode, double productVersion) {
        productCache.removeProduct(productCode, productVersion);
    }

    /**
     * With an id, true means no row other than the one with that id has this code and version. The version is
     * truncated to int, and a null version throws NullPointerException.
     */
    @Override
    public boolean isProductCodeUnique(String productCd, Double productVersion, Long id) {
        Collection<Object> args = new ArrayList<>();
        args.add(productCd);
        args.add(productVersion.intValue());
        StringBuilder query = new StringBuilder("select count(*) from ProductDefinition where productCd = ? and productVersion = ?");
        if (id != null) {
            query.append(" and id <> ?");
            args.add(id);
        }
        Integer count = jdbc.queryForObject(query.toString(), args.toArray(), Integer.class);
        return count == 0;
    }

    /**
     * True only when no row of any version uses the code.
     */
    @Override
    public boolean isProductCodeUnique(String copiedProductCd) {
        Integer count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ?",
                new Object[]{copiedProductCd}, Integer.class);
        return count == 0;
    }

    /**
     * Returns every version in the line of business, each deserialized, with no date filter.
     */
    @Override
    public List<ProductDefinition> findByLOB(String LOB) {
        return query("select * from ProductDefinition where LOBCd = ?", LOB);
    }

    @Override
    public List<ProductDefinition> findByLOB(String LOB, RootEntityType rootEntityType) {
        return query("select * from ProductDefinition where LOBCd = ? and rootEntityType = ?", LOB, rootEntityType.toString());
    }

    /**
     * The version is truncated to int and a null version throws NullPointerException. No matching
     * row gives null.
     */
    @Override
    public String getLOBByProductCode(String productCode, Double productVersion) {
        try {
            return jdbc.queryForObject(
                    "select LOBCd from ProductDefinition where productCd = ? and productVersion = ?",
                    new Object[]{productCode, productVersion.intValue()}, String.class);
        } catch (EmptyResultDataAccessException e) {
            logger.debug("Cannot find lob code by product code {} and product version {}. Returning null.", new Object[]{productCode, productVersion, e});
            return null;
        }
    }

    /**
     * IncorrectResultSizeDataAccessException covers both no row and several rows, so a code with
     * two stored versions also returns null.
     */
    @Override
    public String getLOBByProductCd(String productCode) {
        try {
            return jdbc.queryForObject("select LOBCd from ProductDefinition where productCd = ?", new Object[]{productCode}, String.class);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug("Cannot find lob code by product code {}. Returning null.", productCode, e);
            return null;
        }
    }

    /**
     * Keys join the code and the version's string form with a space, and values are row ids. No
     * date filter is applied despite the name, and a later row with the same key replaces the
     * earlier one.
     */
    @Override
    public Map<String, Long> getActiveProductCodesByLOB(String LOB) {
        Map<String, Long> result = new HashMap<>();
        Collection<ProductDefinitionMetaInfo> definitions = queryMeta("select " + columnsForMetaQuery + " from ProductDefinition where LOBCd = ?", LOB);
        for (ProductDefinitionMetaInfo definition : definitions) {
            result.put(definition.getProductCd() + " " + definition.getProductVersion(), definition.getId());
        }
        return result;
    }

    @Override
    public Map<String, Long> getActiveProductCodesByLOB(String LOB, RootEntityType rootEntityType) {
        Map<String, Long> result = new HashMap<>();
        Collection<ProductDefinitionMetaInfo> definitions = queryMeta("select " + columnsForMetaQuery + " from ProductDefinition where LOBCd = ? and rootEntityType = ?", LOB, rootEntityType.toString());
        for (ProductDefinitionMetaInfo definition : definitions) {
            result.put(definition.getProductCd() + " " + definition.getProductVersion(), definition.getId());
        }
        return result;
    }

    /**
     * getReference gives a handle without loading the entity's state, and remove uses the caller's
     * transaction because none is declared here.
     */
    @Override
    public void removeRootInstance(Class<? extends ComponentInfo> clazz, Long id) {
        Object rootRef = getEntityManager().getReference(clazz, id);
        getEntityManager().remove(rootRef);
    }

    /**
     * Both bounds are inclusive. Zero rows, or several versions active on the date, return null.
     */
    @Override
    public String getLOBByProductCd(String productCode, Date effectiveDate) {
        try {
            return jdbc.queryForObject(
                    "select LOBCd from ProductDefinition where productCd = ? and effectiveDate <= ? and (expirationDate >= ? or expirationDate is null)",
                    new Object[]{productCode, effectiveDate, effectiveDate}, String.class);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug("Cannot find lob code by product code {} and effective date {}. Returning null.",
                    new Object[]{productCode, effectiveDate, e});
            return null;
        }
    }

    /**
     * The version is truncated to int before matching, and null is returned when no row matches.
     */
    @Override
    public ProductDefinitionInfo getProductDefinitionInfo(String productCd, Double productVersion) {
        return DEFINITION_INFO_FUNCTION.apply(queryFirstMeta("select " + columnsForMetaQuery + " from ProductDefinition where productCd = ? and productVersion = ?",
                productCd, productVersion.intValue()));
    }

    /**
     * Shares the active-date filter and metadata-only read of findActiveProductsDTO.
     */
    @Override
    public List<ProductSearchInfo> findProductsByRootEntityType(RootEntityType rootEntityType) {
        return findActiveProductsDTO(rootEntityType);
    }

    /**
     * The left join keeps products without currency rows, and rows are filtered by root type only,
     * with no date check.
     */
    @Override
    public List<ProductCurrencyInfo> findCurrencyInfoOfActiveProducts(RootEntityType rootEntityType) {
        String sql = "select productCd, countryCd, currencyCd from ProductDefinition " +
                "left join ProductCurrencies on ProductCurrencies.id = ProductDefinition.id " +
                "where rootEntityType = ?";
        return jdbc.query(sql, new Object[]{rootEntityType.toString()}, CURRENCY_EXTRACTOR);
    }

    /**
     * A null root type runs the query without the type filter. Both date bounds are inclusive and
     * the result is true when any row matches.
     */
    @Override
    public boolean isDateBetweenAvailabilityTerm(String productCd, Date date, RootEntityType rootEntityType) {
        Integer count;
        if (rootEntityType != null) {
            count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ? and rootEntityType = ? and effectiveDate <= ? and (? <= expirationDate or expirationDate is null)",
                    new Object[]{productCd, rootEntityType.toString(), date, date}, Integer.class);
        } else {
            count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ? and effectiveDate <= ? and (? <= expirationDate or expirationDate is null)",
                    new Object[]{productCd, date, date}, Integer.class);
        }
        return count > 0;
    }

    @Override
    public boolean isDateBetweenAvailabilityTerm(String productCd, Date date) {
        Integer count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ? and effectiveDate <= ? and (? <= expirationDate or expirationDate is null)",
                new Object[]{productCd, date, date}, Integer.class);
        return count > 0;
    }

    /**
     * Matches the version truncated to int, so 1.5 and 1.0 both look for version 1.
     */
    @Override
    public boolean isProductCreated(String productCode, Double productVersion) {
        Integer count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ? and productVersion = ?",
                new Object[]{productCode, productVersion.intValue()}, Integer.class);
        return count > 0;
    }

    /**
     * Evicts the caches before the deletes, and both deletes use the version truncated to int. A
     * product that does not exist deletes nothing and raises no error.
     */
    @Override
    @Transactional
    public void quickDelete(String productCd, double productVersion) {
        self.flushProductCache(productCd, productVersion);
        // currencies are looked up through the definition row, so they go first
        jdbc.update("delete from ProductCurrencies where id = (select id from ProductDefinition where productCd = ? and productVersion = ?)", productCd, (int) productVersion);
        jdbc.update("delete from ProductDefinition where productCd = ? and productVersion = ?", productCd, (int) productVersion);
    }

    /**
     * Only the column changes, not the blob. transform writes the column back into the term only
     * when the blob's term already has an expiration, so a blob with none keeps none when read.
     */
    @Override
    @Transactional
    public void updateExpirationDate(String productCd, double productVersion, Date newExpirationDate) {
        self.flushProductCache(productCd, productVersion);
        jdbc.update("update ProductDefinition set expirationDate = ? where productCd = ? and productVersion = ?", newExpirationDate, productCd, (int) productVersion);
    }

    /**
     * Reads every row, with no date filter, and builds infos from code and version only, leaving
     * out the id and root type.
     */
    @Override
    public Set<ProductDefinitionInfo> findActiveProductInfos() {
        Set<ProductDefinitionInfo> infos = new HashSet<>();
        for (ProductDefinitionMetaInfo meta : queryMeta("select " + columnsForMetaQuery + " from ProductDefinition")) {
            infos.add(new ProductDefinitionInfo(meta.getProductCd(), meta.getProductVersion()));
        }
        return infos;
    }

    /**
     * Unlike update and delete, nothing is evicted before the write.
     */
    @Override
    @Transactional
    public ProductDefinition save(ProductDefinition productDefinition) {
        return saveRuntimeBlob(productDefinition);
    }

    @Override
    @Transactional
    public ProductDefinition update(ProductDefinition productDefinition) {
        // Goes through self so the cache evictions run. save is then called on this, inside the
        // transaction this method already opened.
        self.flushProductCache(productDefinition.getProductCd(), productDefinition.getProductVersion());
        return save(productDefinition);
    }

    /**
     * Deletes the definition row by code and version, then, only when the object has an id, its
     * currency rows by that id.
     */
    @Override
    @Transactional
    public void delete(ProductDefinition productDefinition) {
        self.flushProductCache(productDefinition.getProductCd(), productDefinition.getProductVersion());
        jdbc.update("delete from ProductDefinition where productCd = ? and productVersion = ?", productDefinition.getProductCd(), productDefinition.getProductVersion());
        if (productDefinition.getId() != null) {
            jdbc.update("delete from ProductCurrencies where id = ?", productDefinition.getId());
        }
    }

    /**
     * Deserializes the row through transform and does not put the result into ProductCache.
     */
    @Override
    public ProductDefinition findById(Long id) {
        return queryFirst("select * from ProductDefinition where id = ?", id);
    }

    @Override
    public List<ProductDefinition> findAll() {
        return query("select * from ProductDefinition");
    }

    /**
     * This and the following deprecated operations, up to getComponentProductUsageInfo, throw
     * UnsupportedOperationException on every call.
     */
    @Deprecated
    @Override
    public ProductDefinition updateProductModificationTimestamp(ProductDefinition product) {
        throw new UnsupportedOperationException("Cannot update product's modification timestamp.");
    }

    @Deprecated
    @Override
    public ProductDefinition updateProductModificationTimestamp(ProductDefinition product, boolean persistChanges) {
        throw new UnsupportedOperationException("Cannot update product's modification timestamp.");
    }

    @Deprecated
    @Override
    public Date getProductLastModification(ProductDefinition product) {
        throw new UnsupportedOperationException("Cannot get product's modification timestamp.");
    }

    @Deprecated
    @Override
    public Date getProductLastModification(Long productId) {
        throw new UnsupportedOperationException("Cannot get product's modification timestamp.");
    }

    @Deprecated
    @Override
    public void flush() {
        throw new UnsupportedOperationException("There is no need to flush product definition");
    }

    @Deprecated
    @Override
    public List<ProductDefinition> findByExample(ProductDefinition productDefinition) {
        throw new UnsupportedOperationException("Cannot find product definition by example");
    }

    @Deprecated
    @Override
    public void refresh(ProductDefinition productDefinition) {
        throw new UnsupportedOperationException("Cannot refresh product definition.");
    }

    @Deprecated
    @Override
    public List<ProductComponentDTO> getComponentProductUsageInfo() {
        throw new UnsupportedOperationException("Cannot get component usage information for product definition.");
    }

    /**
     * Gives the same answer as isProductCreated: true when a row exists for the code and the
     * truncated version.
     */
    @Deprecated
    @Override
    public boolean isProductFactoryProduct(String productCode, Double productVersion) {
        Integer count = jdbc.queryForObject("select count(*) from ProductDefinition where productCd = ? and productVersion = ?",
                new Object[]{productCode, productVersion.intValue()}, Integer.class);
        return count > 0;
    }

    /**
     * Only the status column changes. transform replaces the blob's status with the column's
     * whenever they differ, so database reads see the new status.
     */
    @Override
    @Transactional
    @Deprecated
    public void setProductStatus(String productCd, double productVersion, ProductStatus productStatus) {
        jdbc.update("update ProductDefinition set productStatus = ? where productCd = ? and productVersion = ?", productStatus.toString(), productCd, (int) productVersion);
    }

    /**
     * No row gives null. Stored text that is not a ProductStatus constant name throws
     * IllegalArgumentException from valueOf.
     */
    @Override
    @Deprecated
    public ProductStatus getProductStatus(String productCd, double productVersion) {
        try {
            String status = jdbc.queryForObject("select productStatus from ProductDefinition where productCd = ? and productVersion = ?",
                    new Object[]{productCd, (int) productVersion}, String.class);
            return ProductStatus.valueOf(status);
        } catch (EmptyResultDataAccessException e) {
            logger.debug("Cannot get product status for product because no product with code {} and version {} exists, returning null.",
                    new Object[]{productCd, productVersion, e});
            return null;
        }
    }

    /**
     * Zero rows, or several versions active today, give null.
     */
    @Override
    @Deprecated
    public String productNameByProductCode(String productCd) {
        try {
            return jdbc.queryForObject(
                    "select productName from ProductDefinition where productCd = ? and effectiveDate <= ? and (expirationDate >= ? or expirationDate is null)",
                    new Object[]{productCd, DateUtils.getCurrentDate(), DateUtils.getCurrentDate()}, String.class);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug("Cannot find product name by product code {}. Returning null.", productCd, e);
            return null;
        }
    }

    /**
     * synchronized serializes the puts made by this DAO instance; it does not guard reads of
     * ProductCache.
     */
    private synchronized void cache(ProductDefinition definition) {
        productCache.putProduct(definition);
    }

    /**
     * Keeps the row order and deserializes every row, blob included.
     */
    private List<ProductDefinition> transform(Iterable<ProductDefinitionMetaInfo> metaInfos) {
        List<ProductDefinition> definitions = new ArrayList<>();
        for (ProductDefinitionMetaInfo metaInfo : metaInfos) {
            definitions.add(transform(metaInfo));
        }
        return definitions;
    }

    /**
     * The blob wins except in three places. A missing id is filled from the row. A status column
     * whose text differs from the blob's status name replaces it. An expiration column that
     * differs replaces the term's expiration, but only when the blob has a term with a non-null
     * expiration.
     */
    private ProductDefinition transform(ProductDefinitionMetaInfo metaInfo) {
        ProductDefinition deserialized = (ProductDefinition) serializationProvider.deserialize(metaInfo.getData());
        if (deserialized.getId() == null) {
            deserialized.setId(metaInfo.getId());
        }
        if (!deserialized.getProductStatus().toString().equals(metaInfo.getProductStatus())) {
            deserialized.setProductStatus(ProductStatus.valueOf(metaInfo.getProductStatus()));
        }
        if (deserialized.getAvailabilityTerm() != null && deserialized.getAvailabilityTerm().getExpiration() != null &&
                !deserialized.getAvailabilityTerm().getExpiration().equals(metaInfo.getExpirationDate())) {
            deserialized.getAvailabilityTerm().setExpiration(metaInfo.getExpirationDate());
        }
        return deserialized;
    }

    /**
     * Loads every matching row, blobs included, but deserializes only the first, in database
     * order.
     */
    private ProductDefinition queryFirst(String sql, Object... args) {
        List<ProductDefinitionMetaInfo> found = jdbc.query(sql, args, mapper);
        if (found.isEmpty()) {
            return null;
        }
        return transform(found.get(0));
    }

    private List<ProductDefinition> query(String sql, Object... args) {
        return transform(jdbc.query(sql, args, mapper));
    }

    /**
     * For column lists without the blob, so the results must not go to transform.
     */
    private Collection<ProductDefinitionMetaInfo> queryMeta(String sql, Object... args) {
        return jdbc.query(sql, args, mapper);
    }

    private ProductDefinitionMetaInfo queryFirstMeta(String sql, Object... args) {
        List<ProductDefinitionMetaInfo> found = jdbc.query(sql, args, mapper);
        if (found.isEmpty()) {
            return null;
        }
        return found.get(0);
    }

    /**
     * The default country is set before serializing, so the blob and the countryCd column agree.
     * The 13 arguments follow the procedure's parameter order. The version is cast to int, so 3.9
     * is stored as 3, and a null term stores null for both dates.
     */
    @Transactional
    private ProductDefinition saveRuntimeBlob(ProductDefinition definition) {
        if (StringUtils.isEmpty(definition.getCountryCd())) {
            definition.setCountryCd(countryProvider.getDefaultCountry());
        }
        byte[] data = serializationProvider.serialize(definition);
        Object[] args = new Object[]{definition.getId(), definition.getProductCd(), (int) definition.getProductVersion(), definition.getProductName(),
                definition.getProductStatus().toString(), definition.getRootEntityType().toString(),
                definition.getAvailabilityTerm() == null ? null : definition.getAvailabilityTerm().getEffective(),
                definition.getAvailabilityTerm() == null ? null : definition.getAvailabilityTerm().getExpiration(),
                definition.getLOBCd(), definition.getBroadLOBCd(), definition.getCountryCd(), definition.getDescription(), data};
        jdbc.update("{ CALL pfSaveRuntimeBlob(?,?,?,?,?,?,?,?,?,?,?,?,?) }", args);
        Long id = definition.getId();
        // A new definition arrives with a null id, which the procedure receives as null. The
        // generated id is then read back by code and version and set on the object, which
        // insertCurrenciesBatch relies on.
        if (id == null) {
            id = jdbc.queryForObject("select id from ProductDefinition where productCd = ? and productVersion = ?", new Object[]{
                    definition.getProductCd(), (int) definition.getProductVersion()}, Long.class);
            definition.setId(id);
        }
        insertCurrenciesBatch(definition, id);
        return definition;
    }

    /**
     * Replaces the product's currency set: existing rows for the id are deleted first, and an
     * empty set stops there. Each currency becomes one batched insert, the statement is closed in
     * finally, and any SQLException becomes a ProcessingException with code pfRuntimeBlob03.
     */
    @Transactional
    private void insertCurrenciesBatch(ProductDefinition definition, Long id) {
        jdbc.update("delete from ProductCurrencies where id = ?", id);
        if (definition.getSupportedCurrencies().isEmpty()) {
            return;
        }
        try {
            String sql = "insert into ProductCurrencies (id, currencyCd) values (?, ?)";
            Connection connection = DataSourceUtils.getConnection(dataSource);
            PreparedStatement ps = connection.prepareStatement(sql);
            try {
                for (String currency : definition.getSupportedCurrencies()) {
                    // Binds definition.getId(), which saveRuntimeBlob has already set to the same
                    // value as id.
                    ps.setLong(1, definition.getId());
                    ps.setString(2, currency);
                    ps.addBatch();
                }
                ps.executeBatch();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ProcessingException(ResultStatus.getInstanceWithMessage("pfRuntimeBlob03",
                    "Can't save product currency information", Message.Severity.ERROR), e);
        }
    }

    /**
     * Returns the first cached version whose term covers the date, in the order ProductCache
     * returns them, or null when none does.
     */
    private ProductDefinition getActiveProductVersionForTxDateFromCache(String productCd, Date txDate) {
        for (ProductDefinition product : productCache.findAllProductVersions(productCd)) {
            if (termIncludesDate(product.getAvailabilityTerm(), txDate)) {
                return product;
            }
        }
        return null;
    }

    /**
     * The effective bound is inclusive and the expiration bound exclusive: with effective day 1
     * and expiration day 10, days 1 to 9 match and day 10 does not. A null term never matches.
     */
    private boolean termIncludesDate(Term term, Date date) {
        return term != null && term.getEffective().compareTo(date) <= 0 &&
                (term.getExpiration() == null || term.getExpiration().after(date));
    }

    /**
     * Only the EntityManager and self are injected here; the other collaborators come from the
     * four-argument constructor.
     */
    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void setSelf(ProductDao self) {
        this.self = self;
    }
}
