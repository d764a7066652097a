/*
 * A column builder that turns each property header into a RichFaces command link labelled with the
 * property's label. The link carries the property's name as a "sortField" request parameter.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;

import org.richfaces.component.UICommandLink;

@CanInvoke
public class SortedMultiColumnDefaultBuilder extends MultiColumnDefaultBuilder {
    @Override
    protected UIComponent createHeaderComponent(PropertyGeneratorBuilder.PropertyData prop) {
        UICommandLink link = (UICommandLink) getContext().getApplication().createComponent(
                "org.richfaces.CommandLink");
        link.setValue(prop.getLabel());
        UIParameter param = new UIParameter();
        param.setName("sortField");
        param.setValue(prop.getName());
        link.getChildren().add(param);
        // A click re-renders the component held in parent, found by its id.
        link.setRender(parent.getId());
        return link;
    }
}
