/*
 * Fills document properties directly without any formulas: it copies the entity type and id fields
 * from the package properties and sets two fixed fields to "1". Its name is always ManualDocgen,
 * and setName has no effect.
 */
package com.belvodex.docgen.transformations.impl;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.Field;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.docgen.api.transformations.Transformation;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Map;

@CanInvoke
@CanExtend
public class ManualDocgenTransformImpl implements Transformation  {

    @Override
    public void transform(PackageContext packageContext, DocumentContext docContext) throws DocGenException {
        Map<String,Object> packProps = packageContext.getProperties();
        Map<String,Field> props = docContext.getCollectedData().getDocProperties();
        // The package values must be Field instances or the cast fails; an absent key stores null
        // under the name.
        props.put("_ENTITY_TYPE", (Field)packProps.get("_ENTITY_TYPE"));
        props.put("_ENTITY_ID", (Field)packProps.get("_ENTITY_ID"));
        
        Map<String, Field> docProps = docContext.getCollectedData().getDocProperties();
        docProps.put("_ORDER_NO", new Field("_ORDER_NO","1"));
        docProps.put("_PRINT_OrderId", new Field("_PRINT_OrderId","1"));
    }

    @Override
    public String getName() {
        return "ManualDocgen";
    }

    @Override
    public void setName(String name) {
    }
}
