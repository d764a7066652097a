/*
 * Lets a tag nested in a PropertyGenerator replace how one named property is built. apply reuses
 * an override component found by name or id, or else creates one of the subclass's component type.
 * It registers that component in the generator's user component map under the property name, then
 * applies the tag body into it. Subclasses supply only getComponentType.
 */
package com.belvodex.ipb.jsf.components.tags;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.jsf.components.MultiEditProperty;
import com.belvodex.ipb.jsf.components.PropertyGenerator;
import com.belvodex.ipb.jsf.components.PropertyGenerator.PropertyOverride;

import java.io.IOException;

import javax.el.ELException;
import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.FaceletException;
import javax.faces.view.facelets.TagAttribute;
import javax.faces.view.facelets.TagHandler;

import org.apache.commons.lang3.StringUtils;

@CanInvoke
@CanExtend
public abstract class PropertyGeneratorOverrideHandler extends TagHandler {

	private static final String SMART_EDIT_CLASS_NAME = "SmartEdit";

	private static final String COLUMN_ID_BASE = "column_";

	private TagAttribute name = getRequiredAttribute("name");
	private TagAttribute override;
	private TagAttribute rendered = getAttribute("rendered");
	private TagAttribute styleClass;

	public PropertyGeneratorOverrideHandler(ComponentConfig config) {
		super(config);
		override = getAttribute("override");
		styleClass = getAttribute("styleClass");
	}

	/**
	 * @return component type of the override component to be created.
	 */
	protected abstract String getComponentType();

    @Override
    public void apply(FaceletContext ctx, UIComponent parent) throws IOException, FacesException, FaceletException,
            ELException {
        // Any parent that is not a PropertyGenerator is rejected, because the override is
        // registered in that generator's user component map.
        if (!PropertyGenerator.class.isAssignableFrom(parent.getClass())) {
            throw new IllegalArgumentException(this.tag + " must be nested inside a property generator");
        }

        PropertyGenerator generator = (PropertyGenerator) parent;
        String propertyName = name.getValue(ctx);

		// create or find override component
        String id = parent.getId() + "-override_" + propertyName.replace('.', '_');
		// The fallback id joins the parent id and the property name, with dots turned into
		// underscores, so parent gen and name address.city give gen-override_address_city.
		UIComponent property = findComponent(parent, propertyName, id);
		if (property == null) {
			// Only a newly created component gets its id, name, styleClass and rendered set; a
			// found one keeps its existing values.
			property = ctx.getFacesContext().getApplication().createComponent(getComponentType());
			// create unique id for override component that is deterministic at design time
			property.setId(id);
			((PropertyOverride) property).setName(propertyName);
			if (styleClass != null) {
    			property.getAttributes().put("styleClass", styleClass.getValue(ctx));
			}
			setRendered(ctx, property);
			property.setParent(generator);
		}

        // remove any previous component registered for the same property
        if (generator.getUserComponents().containsKey(propertyName)) {
            UIComponent component = generator.getUserComponents().get(propertyName);

			// TODO manage component id
            component.getId();
            component.getClientId(ctx.getFacesContext());

            generator.getUserComponents().remove(propertyName);
        }

		// expose override component to the property generator
		generator.getUserComponents().put(propertyName, property);

        // remove component children when overriding, except inside SmartEdit
        if (!(parent.getClass().getSimpleName().equals(SMART_EDIT_CLASS_NAME)) && overrideExists(property, ctx)) {
			property.getChildren().removeAll(property.getChildren());
		}

		// append code from source tag to the override component
		nextHandler.apply(ctx, property);

        // After the body has been applied, a MultiEditProperty has its input id reset by the
        // generator and its name set again.
        if (property instanceof MultiEditProperty) {
            generator.resetInputId((PropertyOverride) property, propertyName, ctx.getFacesContext());
            ((PropertyOverride) property).setName(propertyName);
        }
    }

    /**
     * Returns true only when the override attribute is present and evaluates to exactly true; TRUE
     * or a missing attribute gives false.
     */
    protected boolean overrideExists(UIComponent property, FaceletContext ctx) {
        if ((override != null) && (property.getChildren() != null)) {
            return StringUtils.equals(override.getValue(ctx), "true");
        }
        return false;
    }

    protected String generateColumnId(String propertyName) {
        return COLUMN_ID_BASE + propertyName.replace(".", "_");
    }

	/**
	 * Find component by id or by name in case if id was changed
	 */
    protected UIComponent findComponent(UIComponent generator, String name, String id) {
        // The generator's siblings are searched by PropertyOverride name first, so a component
        // whose id has changed is still found; the id lookup is the fallback.
        UIComponent parent = generator.getParent();
        if (parent != null) {
            // search for a PropertyOverride with the same name among siblings
            for (UIComponent c : parent.getChildren()) {
                if (c instanceof PropertyOverride && name.equals(((PropertyOverride) c).getName())) {
					return c;
				}
			}
		}
		return generator.findComponent(id);
	}

    /**
     * An absent rendered means always rendered; a literal is evaluated now, while an expression is
     * stored and evaluated later.
     */
    private void setRendered(FaceletContext ctx, UIComponent component) {
        if (rendered == null) {
            component.setRendered(true);
        } else if (rendered.isLiteral()) {
            component.setRendered(rendered.getBoolean(ctx));
        } else {
            component.setValueExpression("rendered", rendered.getValueExpression(ctx, Boolean.class));
        }
	}

	public TagAttribute getOverride() {
		return override;
	}

	public void setOverride(TagAttribute override) {
		this.override = override;
	}

}
