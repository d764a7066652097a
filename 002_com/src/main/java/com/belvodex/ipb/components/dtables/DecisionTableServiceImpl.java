package com.belvodex.ipb.components.dtables;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.DecisionTable;
import com.belvodex.ipb.components.domain.DimensionConfiguration;
import com.belvodex.ipb.components.domain.EntityConfiguration;
import com.belvodex.ipb.components.domain.PackageConfiguration;
import com.belvodex.ipb.components.engine.DecisionEngine;
import com.belvodex.ipb.product.dao.ProductDao;
import com.belvodex.ipb.product.domain.ProductDefinition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the decision tables known to it, found by table code (the binding's name): those set on it,
 * else those the stored products keep in the dimensions of their packages. The outputs are those
 * of the first matching row, empty when no row matches.
 */
@Internal
public class DecisionTableServiceImpl implements DecisionTableService {

    private final Map<String, DecisionTable> tables = new HashMap<String, DecisionTable>();
    private DecisionEngine decisionEngine;
    private ProductDao productDao;

    @Override
    public Map<String, Object> resolveOutputs(String type, String name, Map<String, Object> inputs) {
        DecisionTable table = tables.containsKey(name) ? tables.get(name) : findProductTable(name);
        if (table == null) {
            throw new IllegalArgumentException("Decision table " + name + " of type " + type + " does not exist");
        }
        return new HashMap<String, Object>(decisionEngine.eval(table, inputs).getFirst());
    }

    /**
     * The first table of that code in the packages of the stored products; null when none has it.
     */
    private DecisionTable findProductTable(String name) {
        for (ProductDefinition product : productDao.findActiveProducts()) {
            for (EntityConfiguration entity : product.getProductConfigurations()) {
                for (PackageConfiguration pkg : entity.getPackageConfigurations()) {
                    for (DimensionConfiguration dimension : pkg.getDimensions()) {
                        for (DecisionTable table : dimension.getTables()) {
                            if (name.equals(table.getTableCd())) {
                                return table;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setTables(List<DecisionTable> decisionTables) {
        for (DecisionTable table : decisionTables) {
            tables.put(table.getTableCd(), table);
        }
    }

    public void setDecisionEngine(DecisionEngine decisionEngine) {
        this.decisionEngine = decisionEngine;
    }

    public void setProductDao(ProductDao productDao) {
        this.productDao = productDao;
    }
}
