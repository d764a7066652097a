/*
 * JPA entity of the SpringAppActivity kind for products, with no state beyond its superclass.
 */
package com.belvodex.ipb.product.activities;

import com.belvodex.ipb.bam.spring.SpringAppActivity;
import com.belvodex.ipb.base.annotations.Internal;

import javax.persistence.Entity;

@Entity
@Internal
public class ProductActivity extends SpringAppActivity {

    private static final long serialVersionUID = 1L;
}
