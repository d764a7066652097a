/*
 * Checks the entity types each product type offers, and two commons helpers: a property path split
 * on a separator and joined again with dots, and a binding collection whose hooks record each add
 * and remove. The second test drives the collection through add, remove and clear, then compares
 * the recorded events and the emptied delegate.
 */
package com.belvodex.ipb.product.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.product.commons.collect.BindingCollection;
import com.belvodex.ipb.product.commons.util.BeanPropertyPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/** The product types' entity types and the commons helpers. */
public class ProductCommonsTest {

    @Test
    public void eachProductTypeOffersItsOwnEntityTypes() {
        // assertArrayEquals compares position by position, so POLICY must offer exactly these four
        // types in this order.
        assertArrayEquals(new EntityType[] {EntityType.policy, EntityType.riskItem, EntityType.certificate, EntityType.masterPolicy},
                ProductType.POLICY.getAvailableEntityTypes());
        // For CLAIM only the count of five is fixed here, not which types or their order.
        assertEquals(5, ProductType.CLAIM.getAvailableEntityTypes().length);
    }

    @Test
    public void propertyPathsAndBindingCollections() {
        // Splitting on "/" gives the segments policy, riskItem and limit.
        BeanPropertyPath path = new BeanPropertyPath("policy/riskItem/limit", "/");
        assertEquals("limit", path.getLastPropertyName());
        // Segments 1 up to 3, end exclusive, are riskItem and limit, and they are joined with a
        // dot.
        assertEquals("riskItem.limit", path.getPath(1, 3));

        final List<String> events = new ArrayList<String>();
        final List<String> delegate = new ArrayList<String>();
        Collection<String> bound = new BindingCollection<String>() {
            protected Collection<String> delegate() {
                return delegate;
            }

            protected String bind(String element) {
                // Elements are stored upper-cased, so after the two adds the delegate holds "A"
                // and "B".
                return element.toUpperCase();
            }

            protected void added(String element) {
                events.add("+" + element);
            }

            protected void removed(String element) {
                events.add("-" + element);
            }
        };
        // By the expected events, the added hook sees the element as passed ("a"), not its bound
        // form.
        bound.add("a");
        bound.add("b");
        // Removal goes by the stored form, so "B" is passed; this records -B and leaves "A"
        // behind.
        bound.remove("B");
        // clear reports each remaining element through removed, giving -A, and empties the
        // delegate.
        bound.clear();
        assertEquals("[+a, +b, -B, -A]", events.toString());
        assertEquals("[]", delegate.toString());
    }
}
