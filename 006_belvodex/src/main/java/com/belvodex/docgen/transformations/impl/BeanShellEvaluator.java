/*
 * Wraps one BeanShell interpreter that holds the variables formulas can read. The constructor
 * binds the package and document contexts and their entities, addContexts and addVar add further
 * bindings, and eval runs a script against everything bound so far. Because bindings persist, a
 * later eval sees variables and definitions left by earlier ones. Each BeanShell error is rethrown
 * as DocGenException carrying the stored contexts.
 */
package com.belvodex.docgen.transformations.impl;

import bsh.EvalError;
import bsh.Interpreter;
import bsh.ParseException;
import bsh.TargetError;

import com.belvodex.docgen.api.core.DocumentContext;
import com.belvodex.docgen.api.core.PackageContext;
import com.belvodex.docgen.api.error.DocGenException;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.Iterator;
import java.util.Map;

@CanInvoke
@CanExtend
public class BeanShellEvaluator {

    /**
     * One interpreter per evaluator; all bindings and script definitions accumulate here for its
     * lifetime.
     */
    private Interpreter interpreter = new Interpreter();
    private PackageContext packageContext;
    private DocumentContext documentContext;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addContexts(Map items) throws DocGenException {
        if (items == null) {
            return;
        }
        try {
            Iterator iter = items.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry element = (Map.Entry)iter.next();
                interpreter.set((String)element.getKey(), element.getValue());
            }
        } catch (EvalError e) {
            throw new DocGenException("Error setting additional transformation contexts", e, null, null);
        }
    }

    public BeanShellEvaluator(PackageContext pContext, DocumentContext dContext) throws DocGenException {
        if (pContext != null) {
            packageContext = pContext;
        }
        if (dContext != null) {
            documentContext = dContext;
        }
        try {
            if (pContext != null) {
                // Entity objects are bound as _packageContext and _documentContext and the context
                // wrappers as _package and _document, so formulas can reach either level.
                interpreter.set("_packageContext", pContext.getContextEntity());
                interpreter.set("_package", pContext);
            }
            if (dContext != null) {
                interpreter.set("_documentContext", dContext.getContextEntity());
                interpreter.set("_document", dContext);
            }
        } catch (TargetError e) {
            throw new DocGenException("Error in the transformation formula", e.getTarget(), pContext, dContext);
        } catch (ParseException pe) {
            throw new DocGenException("Error in parsing the transformation formula", pe, pContext, dContext);
        } catch (EvalError ee) {
            throw new DocGenException("Error evaluating the transformation formula", ee, pContext, dContext);
        }
    }

    public Object eval (String sValue) throws DocGenException {
        try {
            return interpreter.eval(sValue);
        } catch (TargetError e) {
            throw new DocGenException("Error in the transformation formula[" + sValue + "]", e.getTarget(), packageContext, documentContext);
        } catch (ParseException pe) {
            throw new DocGenException("Error in parsing the transformation formula[" + sValue + "]", pe, packageContext, documentContext);
        } catch (EvalError ee) {
            throw new DocGenException("Error evaluating the transformation formula[" + sValue + "]", ee, packageContext, documentContext);
        }
    }

    /**
     * Rebinds the name if it already exists, which is how _val, _this and _element are reassigned
     * between evaluations.
     */
    public void addVar (String name, Object variable) throws DocGenException {
        try {
            interpreter.set(name, variable);
        } catch (EvalError e) {
            throw new DocGenException("Error evaluating the transformation formula", e, packageContext, documentContext);
        }
    }

    public DocumentContext getDocumentContext() {
        return documentContext;
    }

    public PackageContext getPackageContext() {
        return packageContext;
    }

    /**
     * Only changes the contexts attached to later exceptions; the interpreter's _package and
     * _document bindings stay as the constructor set them.
     */
    public void setDocumentContext(DocumentContext context) {
        documentContext = context;
    }

    public void setPackageContext(PackageContext context) {
        packageContext = context;
    }

}
