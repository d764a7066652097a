/*
 * Picks the answer shown for a component's optional question during data gathering and keeps the
 * data gather context's optional question map in step with it. answerForContext first clears a
 * stored answer when the question is hidden or disabled. If the question is still to be shown, it
 * takes the answer from the stored entry, from an existing runtime instance, or from the
 * configured or expression-driven default, creating the component through a callback when that
 * default is yes. The evaluate methods run component expressions against the parent's active
 * runtime instance, found in the path context under the connection reference name.
 */
package com.belvodex.ipb.product.services.impl;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.ComponentConfiguration;
import com.belvodex.ipb.components.domain.ComponentContext;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.domain.ContextPathInfo;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.OptionalQuestionAnswer;
import com.belvodex.ipb.components.domain.UIEvent;
import com.belvodex.ipb.components.expression.ComponentExpressionExecutor;
import com.belvodex.ipb.components.expression.ComponentExpressionExecutorFactory;
import com.belvodex.ipb.components.services.ProductFactoryUIEventHandler;
import com.google.common.base.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Required;

@Internal
public class OptionalQuestionProcessor {

    private ComponentExpressionExecutorFactory componentExpressionExecutorFactory;
    private ProductFactoryUIEventHandler productFactoryUIEventHandler;

    /**
     * The default instantiation fires a CREATE_NEW UI event carrying the component's reference
     * name through the event handler, against the same data gather context.
     */
    public OptionalQuestionAnswer answerForContext(final ComponentContext ctx,
                                                   final DataGatherContext dgCtx) {
        return answerForContext(ctx, dgCtx, new InstantiationCallback() {
            @Override
            public void instantiate(ComponentContext componentContext) {
                productFactoryUIEventHandler.processEvent(
                        new UIEvent(UIEvent.CREATE_NEW, componentContext.getComponentConfig().getReferenceName())
                        , dgCtx);
            }
        });
    }

    public OptionalQuestionAnswer answerForContext(ComponentContext ctx,
                                                   DataGatherContext dgCtx,
                                                   InstantiationCallback instantiationCallback) {
        // Removal runs first, so a component that is invisible but still shown through its display
        // expression loses its old answer and is answered afresh below.
        if (ctx.getComponentConfig().hasOptionalQuestion() && (!ctx.getVisible() || evaluateDynamicDisabledExpression(ctx, dgCtx))) {
            dgCtx.getOptionalQuestionMap().remove(ctx);
        }
        if (ctx.getComponentConfig().hasOptionalQuestion() && (ctx.getVisible() || evaluateDisplayOptionalQuestionExpression(ctx, dgCtx))) {
            ContextPathInfo contextPathInfo = dgCtx.getPathContext().get(ctx.getComponentConfig().getReferenceName());
            OptionalQuestionAnswer answer;
            // Once an answer is stored, the actual state wins: yes only when the component's own
            // path context has at least one active runtime instance, so a yes whose instance was
            // removed reads back as no.
            if (dgCtx.getOptionalQuestionMap().get(ctx) != null) {
                answer = OptionalQuestionAnswer.from(contextPathInfo != null && contextPathInfo.getActiveRuntimeInstanceCount() > 0);
            } else if (ctx.getRuntimeInstance() != null) {
                answer = OptionalQuestionAnswer.Yes;
            } else {
                // The default is computed only when nothing is stored and no instance exists; a
                // yes default asks the callback to create the instance.
                answer = defaultAnswerFor(ctx,dgCtx);
                if (answer == OptionalQuestionAnswer.Yes) {
                    instantiate(ctx,dgCtx,instantiationCallback);
                }
            }
            // The chosen answer is stored every time, so the next call for this context takes the
            // stored-answer branch.
            dgCtx.getOptionalQuestionMap().put(ctx, answer.toBoolean());
            return answer;
        }
        // Null means the component has no optional question or it is not displayed; the map is
        // left as the removal step left it.
        return null;
    }

    /**
     * Uses the dynamic required expression only when it is configured and the parent has an active
     * instance; otherwise, including a null parent instance, it returns the static required flag
     * from the configuration.
     */
    public boolean evaluateRequiredExpression(ComponentContext ctx, DataGatherContext dataGather){
        ComponentConfiguration cc = ctx.getComponentConfig();
        String parentRef = cc.getConnectionRefName();
        Optional<ContextPathInfo> pCtx = Optional.fromNullable(dataGather.getPathContext().get(parentRef));
        if(cc.useDynamicOptionalQuestionRequiredExpression()) {
            ComponentInfo parentInstance = pCtx.get().getActiveRuntimeInstance();
            ComponentExpressionExecutor executor = componentExpressionExecutorFactory.create(dataGather.getEntityConfig(), dataGather.getComponentAllInstances(), parentInstance);
            if(parentInstance != null) {
                return executor.evaluateOptionalQuestionReqExpression(cc, parentInstance);
            }
        }
        return cc.getOptionalQuestionRequired();
    }

    /**
     * True only when a non-blank disabled expression evaluates true against the parent's active
     * instance; a blank expression or a missing parent instance gives false.
     */
    public boolean evaluateDynamicDisabledExpression(ComponentContext ctx, DataGatherContext dataGather){
        ComponentConfiguration cc = ctx.getComponentConfig();
        String parentRef = cc.getConnectionRefName();
        Optional<ContextPathInfo> pCtx = Optional.fromNullable(dataGather.getPathContext().get(parentRef));
        if(StringUtils.isNotBlank(cc.getOptionalQuestionDisabledEpression())){
            ComponentInfo parentInstance = pCtx.get().getActiveRuntimeInstance();
            ComponentExpressionExecutor executor = componentExpressionExecutorFactory.create(dataGather.getEntityConfig(), dataGather.getComponentAllInstances(), parentInstance);
            if(parentInstance != null) {
                return executor.evaluateOptionalQuestionDisabledExpression(cc, parentInstance);
            }
        }
        return false;
    }

    /**
     * Same shape as the disabled check: false for a blank expression or no active parent instance,
     * otherwise the expression result.
     */
    public boolean evaluateDisplayOptionalQuestionExpression(ComponentContext ctx, DataGatherContext dataGather){
        ComponentConfiguration cc = ctx.getComponentConfig();
        String parentRef = cc.getConnectionRefName();
        if(StringUtils.isNotBlank(cc.getDisplayOptionalQuestionExpression())) {
            Optional<ContextPathInfo> pCtx = Optional.fromNullable(dataGather.getPathContext().get(parentRef));
            ComponentInfo parentInstance = pCtx.get().getActiveRuntimeInstance();
            if(parentInstance != null) {
                ComponentExpressionExecutor executor = componentExpressionExecutorFactory.create(dataGather.getEntityConfig(), dataGather.getComponentAllInstances(), parentInstance);
                return executor.evaluateDisplayOptionalQuestionExpression(cc, parentInstance);
            }
        }
        return false;
    }

    /**
     * When the parent has no active instance the callback is skipped, yet answerForContext still
     * stores the yes answer.
     */
    private void instantiate(ComponentContext ctx, DataGatherContext dgCtx, InstantiationCallback instantiationCallback) {
        ContextPathInfo parent = dgCtx.getPathContext().get(ctx.getComponentConfig().getConnectionRefName());
        //if no parent, cannot instantiate;
        if (parent != null && parent.getActiveRuntimeInstance() != null) {
            instantiationCallback.instantiate(ctx);
        }
    }

    /**
     * An expression-driven default needs both the dynamic flag and an active parent instance; if
     * either is missing, the configured static default answer is used.
     */
    private OptionalQuestionAnswer defaultAnswerFor(ComponentContext ctx, DataGatherContext dataGather) {
        ComponentConfiguration cc = ctx.getComponentConfig();
        String parentRef = cc.getConnectionRefName();
        Optional<ContextPathInfo> pCtx = Optional.fromNullable(dataGather.getPathContext().get(parentRef));
        if(cc.useDynamicOptionalQuestion() && pCtx.isPresent() && pCtx.get().getActiveRuntimeInstance() != null) {
            ComponentInfo parentInstance = pCtx.get().getActiveRuntimeInstance();
            ComponentExpressionExecutor executor = componentExpressionExecutorFactory.create(dataGather.getEntityConfig(), dataGather.getComponentAllInstances(), parentInstance);
            return executor.evaluateOptionalQuestion(parentInstance, cc);
        }
        return cc.getDefaultOptionalQuestionAnswer();
    }

    /**
     * Must be set before the two-argument answerForContext is used, because its default callback
     * sends events through this handler.
     */
    @Required
    public void setProductFactoryUIEventHandler(ProductFactoryUIEventHandler productFactoryUIEventHandler) {
        this.productFactoryUIEventHandler = productFactoryUIEventHandler;
    }


    /**
     * Every expression evaluation creates its executor from this factory, passing the entity
     * configuration, all component instances and the parent instance.
     */
    @Required
    public void setComponentExpressionExecutorFactory(ComponentExpressionExecutorFactory componentExpressionExecutorFactory) {
        this.componentExpressionExecutorFactory = componentExpressionExecutorFactory;
    }

    @Internal
    public interface InstantiationCallback {
        void instantiate(ComponentContext context);
    }
}
