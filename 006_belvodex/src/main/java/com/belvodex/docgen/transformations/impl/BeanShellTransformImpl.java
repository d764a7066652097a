/*
 * Runs a configured BeanShell transformation and writes its results into the document's collected
 * data. transform builds one evaluator, binds extra contexts, runs the shared library script, then
 * evaluates each fields entry into plain or repeating fields and each properties entry into
 * document properties. evaluateFields dispatches on the configured value: a String is a formula, a
 * FieldEx is a formula plus static properties, and a FieldCollection expands into repeating
 * instances by calling back into evaluateFields for each element. Each value it stores first
 * passes through the optional filter script.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.core.RepeatingField;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.docgen.storage.impl.BaseStorageEntity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@CanInvoke
@CanExtend
public class BeanShellTransformImpl extends BaseStorageEntity implements Transformation {

    /**
     * Maps an output name to a configuration value (String, FieldEx or FieldCollection) for
     * collected fields; properties has the same shape but feeds document properties.
     */
    private Map fields;
    private Map properties;
    /**
     * Extra variable name to object bindings handed to the evaluator before the library runs.
     */
    private Map contexts;
    /**
     * Script evaluated once per transform before any field, so functions it defines are callable
     * from field formulas.
     */
    private String library;
    /**
     * Optional script run on each value evaluateFields stores, with the string bound as _val; its
     * result replaces the value.
     */
    private String filter;
    private static final Logger LOG = LoggerFactory.getLogger(BeanShellTransformImpl.class);

    protected void logTransformationError(Exception ex) {
        String msg = "Error occurred while executing transformation [" + getName() + "]: " + ex.getMessage()
                + ", please see cause.";
        LOG.error(msg, ex);
    }

    protected void logTransformationDebug(String key, Object val) {
        // Returns early so the message string is not built when debug logging is off.
        if (!LOG.isDebugEnabled()) {
            return;
        }

        String msg = "Evaluated transformation [" + getName() + "] field [" + key + "] [" + val + "]";
        LOG.debug(msg);
    }

    public Map getFields() {
        return fields;
    }

    public void setFields(Map map) {
        fields = map;
    }

    @Override
    public void transform(PackageContext packageContext, DocumentContext docContext) throws DocGenException {
        BeanShellEvaluator bse = new BeanShellEvaluator(packageContext, docContext);

        // Contexts are bound after the constructor's own variables, so an entry with the same name
        // replaces that binding.
        bse.addContexts(contexts);

        if (library != null) {
            // Errors here propagate and abort the whole transformation, unlike the per-field
            // errors below.
            bse.eval(library);
        }

        if (fields != null) {
            Iterator it = fields.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                Object value = entry.getValue();

                RepeatingField repField = new RepeatingField();
                try {
                    evaluateFields(bse,
                                   repField,
                                   docContext.getCollectedData().getFields(),
                                   docContext.getCollectedData().getRepFields(),
                                   key,
                                   value,
                                   null);
                } catch (DocGenException e) {
                    // A failing field is logged and skipped so the remaining entries still
                    // evaluate; the shared evaluator keeps any variables bound before the failure.
                    logTransformationError(e);
                }
            }
        }

        if (properties != null) {
            Iterator it = properties.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                String key = (String)entry.getKey();
                Object value = entry.getValue();

                try {
                    // Properties are written to the document properties map, and no
                    // repeating-field map is passed.
                    evaluateFields(bse,
                                   null,
                                   docContext.getCollectedData().getDocProperties(),
                                   null,
                                   key,
                                   value,
                                   null);
                } catch (DocGenException e) {
                    logTransformationError(e);
                }
            }
        }
    }

    public String filterValue(BeanShellEvaluator evaluator, String val) throws DocGenException {
        // Without an evaluator or a filter the value passes through unchanged. Example: with
        // filter _val.trim(), an evaluated " 42 " becomes "42".
        if (evaluator != null && filter != null) {
            evaluator.addVar("_val", val);
            Object res = evaluator.eval(filter);
            // A filter yielding null is an error rather than a dropped field, unlike a null
            // formula result in evaluateFields.
            if (res == null) {
                throw new DocGenException("Filter evaluated to no value",
                                          null,
                                          evaluator.getPackageContext(),
                                          evaluator.getDocumentContext());
            }
            return res instanceof String ? (String)res : res.toString();
        } else {
            return val;
        }
    }

    public void evaluateFields(BeanShellEvaluator evaluator,
                               RepeatingField repField,
                               Map resFields,
                               Map resRetFields,
                               String key,
                               Object value,
                               ElementContext elCtx) throws DocGenException {
        // The repeating field is registered under the key before its instances are evaluated, so
        // if evaluation throws part way the map keeps it with the instances added so far.
        if (value instanceof FieldCollection) {
            RepeatingField newRepField = new RepeatingField();
            newRepField.setKey(key);
            resRetFields.put(key, newRepField);
            ((FieldCollection)value).evaluateRepFields(this, evaluator, newRepField, elCtx);
        } else if (value instanceof String) {
            String sValue = (String)value;
            Object res = evaluator.eval(sValue);
            // A null result adds no field, leaving any earlier entry for the key untouched.
            if (res != null) {
                Field field = new Field();
                field.setKey(key);
                // Non-String results are converted with toString before filtering, e.g. an Integer
                // 7 gives "7".
                field.setValue(filterValue(evaluator, res instanceof String ? (String)res : res.toString()));
                logTransformationDebug(field.getKey(), field.getValue());
                resFields.put(key, field);
            }
        } else if (value instanceof FieldEx) {
            FieldEx fieldEx = (FieldEx)value;
            // Binds the FieldEx itself as _this so its formula can read its own props.
            evaluator.addVar("_this", fieldEx);
            Object res = evaluator.eval(fieldEx.getValue());
            if (res != null) {
                String fValue =
                    filterValue(evaluator, res instanceof String ? (String)res : res.toString());
                // Props are copied after the value is filtered; they are static values and are not
                // evaluated.
                Iterator propIt = fieldEx.getProps().keySet().iterator();
                Field field = new Field();
                field.setKey(key);
                field.setValue(fValue);
                while (propIt.hasNext()) {
                    String propKey = (String)propIt.next();
                    field.setProperty(propKey, fieldEx.getProps().get(propKey));
                }
                logTransformationDebug(field.getKey(), field.getValue());
                resFields.put(key, field);
            }
        } else {
            // Any other configured value type, including null, is rejected.
            throw new DocGenException("Evaluation not String nor FieldEx nor FieldCollection as expected",
                                      null,
                                      evaluator.getPackageContext(),
                                      evaluator.getDocumentContext());
        }
    }

    public Map getProperties() {
        return properties;
    }

    public void setProperties(Map map) {
        properties = map;
    }

    public Map getContexts() {
        return contexts;
    }

    public void setContexts(Map map) {
        contexts = map;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String string) {
        library = string;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String string) {
        filter = string;
    }

}
