/*
 * The base of every template: a name, a description and a Selector, each readable and settable,
 * plus an identifier from Identifiable.
 */
package com.belvodex.ipb.product.designtime.model.template;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.product.designtime.model.Identifiable;
import com.belvodex.ipb.product.designtime.model.template.selector.Selector;

import java.io.Serializable;

@CanInvoke
public interface Template extends Identifiable, Serializable {

    String getTemplateName();
    String getTemplateDescription();
    Selector getSelector();

    void setTemplateName(String templateName);
    void setTemplateDescription(String templateDescription);
    void setSelector(Selector selector);

}
