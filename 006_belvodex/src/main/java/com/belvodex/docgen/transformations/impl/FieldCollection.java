/*
 * Describes a repeating group: a collection formula whose result is iterated, and a map of
 * per-element field definitions. evaluateRepFields evaluates the formula, adds one RepeatingField
 * instance per element and evaluates every field definition into that instance through
 * BeanShellTransformImpl.evaluateFields, which recurses back here for nested collections.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.core.RepeatingFieldInstance;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class FieldCollection {
    /**
     * Maps a field name to a String, FieldEx or nested FieldCollection, the same value kinds
     * evaluateFields accepts.
     */
    private Map<String, Object> fields;
    /**
     * Formula that must evaluate to a java.util.Collection.
     */
    private String collection;
    protected static final Logger LOG = LoggerFactory.getLogger(FieldCollection.class);

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setFields(Map<String, Object> map) {
        fields = map;
    }

    public void logStringFields() {
        // Recurses into nested collections; fields must be non-null here.
        for (Map.Entry<String,Object> entry : fields.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();

            if (value instanceof FieldCollection) {
                FieldCollection col = (FieldCollection) value;
                col.logStringFields();
            } else if (value instanceof String) {
                LOG.debug("Key: {}; value: {}", key, value);
            } else {
                LOG.debug("Value of unknown type with key: {}", key);
            }
        }
    }

    public void evaluateRepFields(BeanShellTransformImpl transform,
                                  BeanShellEvaluator evaluator,
                                  RepeatingField repField,
                                  ElementContext upperElementContext) throws DocGenException {
        // The enclosing element is bound first so the collection formula can derive its items from
        // the outer element; it is null at the top level.
        evaluator.addVar("_element", upperElementContext);
        Object res = evaluator.eval(collection);
        // Any non-Collection result, including null, goes to the exception below; an empty
        // collection adds no instances.
        if (res instanceof Collection) {
            Collection<?> evalCollection = (Collection<?>)res;

            LOG.debug("Collecting repeating fields [{}]", repField.getKey());

            Iterator<?> colIt = evalCollection.iterator();
            while (colIt.hasNext()) {
                Object element = colIt.next();
                // Each element's context points to the enclosing one, so nested formulas can walk
                // _element.getParent().
                final ElementContext elementContext = new ElementContext(upperElementContext, element);

                LOG.debug("Collection element = {}", element);

                RepeatingFieldInstance repFieldInst = repField.addNewInstance();

                    for (Map.Entry<String,Object> entry : fields.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();

                    // Rebound before every field because a nested FieldCollection rebinds _element
                    // to its own elements and leaves the last one bound when it returns.
                    evaluator.addVar("_element", elementContext);

                    // Results go into the instance's sub-field maps, so a nested collection
                    // becomes a repeating sub-field of this instance.
                    transform.evaluateFields(evaluator,
                                   repField,
                                   repFieldInst.getSubFields(),
                                   repFieldInst.getRepSubFields(),
                                   key,
                                   value,
                                   elementContext
                    );
                }
            }
        } else {
            throw new DocGenException("Result of evaluation not Collection as expected",
                                      null,
                                      evaluator.getPackageContext(),
                                      evaluator.getDocumentContext());
        }
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
