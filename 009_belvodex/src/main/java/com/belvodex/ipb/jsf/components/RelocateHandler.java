/*
 * Facelet handler that applies nested tag handlers to the component named by the required "target"
 * attribute instead of the component built for this tag, so child tags attach to that target.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.annotations.Internal;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.FaceletContext;

import org.apache.myfaces.view.facelets.tag.jsf.html.HtmlComponentHandler;

@Internal
public class RelocateHandler extends HtmlComponentHandler {

    public RelocateHandler(ComponentConfig config) {
        super(config);
    }

    @Override
    public void applyNextHandler(FaceletContext ctx, UIComponent comp) throws IOException {
        super.applyNextHandler(ctx, (UIComponent) getRequiredAttribute("target").getObject(ctx));
    }

}
