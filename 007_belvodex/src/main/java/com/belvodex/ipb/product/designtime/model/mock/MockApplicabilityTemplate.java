/*
 * Keeps every value of an ApplicabilityTemplate in a plain field, returned as last set and null
 * until then, beside a UUID fixed when the object is created.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.template.ApplicabilityTemplate;
import com.belvodex.ipb.product.designtime.model.template.selector.Selector;

@Internal
public class MockApplicabilityTemplate implements ApplicabilityTemplate {
    /**
     * Pins the serialization version id instead of letting the runtime compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A random UUID from the UUIDGenerator singleton, set once per instance and never replaced
     * here.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String templateName;
    private String templateDescription;
    /**
     * The selector is kept as the very object given, so changes made to it through another
     * reference show here too.
     */
    private Selector selector;
    private String expression;
    private String description;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getTemplateName() {
        return templateName;
    }

    @Override
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String getTemplateDescription() {
        return templateDescription;
    }

    @Override
    public void setTemplateDescription(String templateDescription) {
        this.templateDescription = templateDescription;
    }

    @Override
    public Selector getSelector() {
        return selector;
    }

    @Override
    public void setSelector(Selector selector) {
        this.selector = selector;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }
}
