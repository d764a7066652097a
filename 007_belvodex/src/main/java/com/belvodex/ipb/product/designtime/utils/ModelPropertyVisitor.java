/*
 * Routes each model property handed to visitProperty to one of three abstract visit overloads,
 * chosen by the property's declared type: Collection, Map, or any other value. Properties whose
 * decapitalized name is in the exclude collection are skipped before the value is read. Subclasses
 * supply the visit bodies and must sit in this package, since those methods are package-private.
 */
package com.belvodex.ipb.product.designtime.utils;

import com.belvodex.ipb.base.annotations.Internal;

import java.beans.Introspector;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

@Internal
public abstract class ModelPropertyVisitor implements PropertyAccessCallback<Object> {

    protected Collection<String> exclude = Collections.emptyList();

    public ModelPropertyVisitor() {
    }

    public ModelPropertyVisitor(Collection<String> exclude) {
        this.exclude = exclude;
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public void visitProperty(Object source, ModelPropertyDescriptor property, ModelAccess modelAccess) {
        // Checked first so that an excluded property's getter is never invoked.
        if (isExcluded(property)) {
            return;
        }
        Object value = property.readProperty(source);
        Class<?> type = property.getPropertyType();
        // A type the model access counts as a collection but that is neither a Collection nor a
        // Map is read but never visited. A null value passes the casts below unchanged.
        if (modelAccess.isCollectionType(type)) {
            if (Collection.class.isAssignableFrom(type)) {
                visit(source, property, (Collection<?>) value);
            } else if (Map.class.isAssignableFrom(type)) {
                visit(source, property, (Map<?, ?>) value);
            }
        } else {
            // Plain values reach visit only when the property is writeable; read-only ones are
            // dropped.
            if (property.isWriteable()) {
                visit(source, property, value);
            }
        }
    }

    abstract void visit(Object source, ModelPropertyDescriptor property,
            Collection<?> value);

    abstract void visit(Object source, ModelPropertyDescriptor property,
            Map<?, ?> value);

    abstract void visit(Object source, ModelPropertyDescriptor property,
            Object value);

    /**
     * Introspector.decapitalize lowers only the first letter and leaves names that start with two
     * capitals unchanged, so 'Name' is matched as 'name' but 'URL' stays 'URL'.
     */
    protected boolean isExcluded(ModelPropertyDescriptor property) {
        return exclude.contains(Introspector.decapitalize(property.getPropertyName()));
    }
}
