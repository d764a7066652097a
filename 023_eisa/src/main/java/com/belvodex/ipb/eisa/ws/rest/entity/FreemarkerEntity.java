/*
 * Renders a FreeMarker template loaded from the classpath, using a TestData object as the data
 * model. from() creates a fresh instance and reaches resolvePostTemplates. That method builds a
 * new Configuration and loads "<templatesRoot>/<template>.<fileExtension>". It then processes the
 * template into a string. A custom object wrapper exposes TestData to templates as a hash, so
 * nested entries, lists and plain values can all be reached with dot syntax. The two path settings
 * are static and are applied once, when the class is initialized.
 */
package com.belvodex.ipb.eisa.ws.rest.entity;

import com.belvodex.istf.config.ClassConfigurator;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.data.TestDataException;
import com.belvodex.istf.exceptions.IstfException;

import freemarker.ext.beans.ArrayModel;
import freemarker.template.AdapterTemplateModel;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.ObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateHashModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.Version;
import freemarker.template.WrappingTemplateModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class FreemarkerEntity {

    /**
     * With the defaults, template "order" resolves to the resource "rest/template/order.tmpl".
     */
    @ClassConfigurator.Configurable
    private static String templatesRoot = "rest/template";
    @ClassConfigurator.Configurable
    private static String fileExtension = "tmpl";

    static {
        // Runs at class initialization, so any configured values are already in place before the
        // first from() call.
        ClassConfigurator configurator = new ClassConfigurator(FreemarkerEntity.class);
        configurator.applyConfiguration();
    }

    public static String from(String template, TestData data) {
        return new FreemarkerEntity().getFreemarkerEntity(template, data);
    }

    private String getFreemarkerEntity(String template, TestData data) {
        return resolvePostTemplates(template, data);
    }

    private String resolvePostTemplates(String postTemplate, final TestData data) {
        StringWriter sw = new StringWriter();
        // A new Configuration is built on every render; nothing is cached between calls.
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_23);
        configuration.setDefaultEncoding("UTF-8");
        configuration.setObjectWrapper(new TestDataWrapper(configuration.getIncompatibleImprovements()));
        try {
            String source;
            // If the resource is missing, the stream is null and reading it throws
            // NullPointerException. The catch below turns that into an IstfException, as it does
            // for I/O and template errors.
            try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(String.format("%s/%s.%s", templatesRoot, postTemplate, fileExtension))) {
                source = IOUtils.toString(is, StandardCharsets.UTF_8);
            }
            // "default" is only the template's name for FreeMarker messages; the text comes from
            // the loaded source.
            Template template = new Template("default", source, configuration);
            template.process(data, sw);
        } catch(IOException | TemplateException | NullPointerException e) {
            throw new IstfException("Exception during template processing.", e);
        }
        return sw.toString();
    }

    /**
     * An object wrapper that recognises TestData and gives it a hash model; every other type gets
     * the default wrapping.
     */
    private static class TestDataWrapper extends DefaultObjectWrapper {


        private TestDataWrapper(Version incompatibleImprovements) {
            super(incompatibleImprovements);
        }

        @Override
        protected TemplateModel handleUnknownType(Object obj) throws TemplateModelException {
            if(obj instanceof TestData) {
                // Nested TestData values returned from the adapter's get pass through here again,
                // so the wrapping applies at every depth.
                return new TestDataAdapter((TestData) obj, this);
            }
            return super.handleUnknownType(obj);
        }

        /**
         * Exposes one TestData as a FreeMarker hash; size, emptiness and keys all come from
         * getKeys().
         */
        private class TestDataAdapter extends WrappingTemplateModel implements TemplateHashModelEx, AdapterTemplateModel {

            private Object internalData;

            private TestDataAdapter(TestData data, ObjectWrapper ow) {
                super(ow);
                internalData = data;
            }

            @Override
            public TemplateModel get(String key) throws TemplateModelException {
                // Tries to read the key three ways in turn: as nested TestData, then as a TestData
                // list, then as a plain value. Each failed attempt signals TestDataException. The
                // result is wrapped by the same wrapper, so ${order.items[0].name} can step
                // through nested data and lists.
                Object td;
                try {
                    td = ((TestData) internalData).getTestData(key);
                } catch(TestDataException tde) {
                    try {
                        td = ((TestData) internalData).getTestDataList(key);
                    } catch(TestDataException tde1) {
                        td = ((TestData) internalData).getValue(key);
                    }
                }
                return super.wrap(td);
            }

            @Override
            public boolean isEmpty() throws TemplateModelException {
                return ((TestData) internalData).getKeys().isEmpty();
            }

            @Override
            public Object getAdaptedObject(Class hint) {
                // The hint is ignored; the adapted TestData is always returned.
                return internalData;
            }

            @Override
            public int size() throws TemplateModelException {
                return ((TestData) internalData).getKeys().size();
            }

            @Override
            public TemplateCollectionModel keys() throws TemplateModelException {
                return new ArrayModel(((TestData) internalData).getKeys().toArray(), TestDataWrapper.this);
            }

            @Override
            public TemplateCollectionModel values() throws TemplateModelException {
                // Values are read with getValue only, without get's nested and list attempts. The
                // array is filled in getKeys() order, the order keys() also uses.
                Object[] values = new Object[((TestData) internalData).getKeys().size()];
                int i = 0;
                for(Object key : ((TestData) internalData).getKeys()) {
                    values[i++] = ((TestData) internalData).getValue(key.toString());
                }
                return new ArrayModel(values, TestDataWrapper.this);
            }
        }
    }
}
