/*
 * Declares string transformations on business rule expressions. Three index methods take an
 * assertion, condition or default-value expression with the component configurations and the rule
 * being indexed. A fourth indexes a message expression against a name-to-reference map. Two
 * methods rewrite an expression through a string-to-string map, and calculateExpression takes an
 * original expression and a rule.
 */
package com.belvodex.ipb.components.expression;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleReference;
import com.belvodex.ipb.product.designtime.model.ComponentConfiguration;

import java.util.Collection;
import java.util.Map;

/**
 * Expression templater provides indexing and replacing of business rule references and expressions in business rule attributes.
 *
 */
@Internal
public interface ExpressionTemplater {

	String indexAssertionExpression(String expression, Collection<? extends ComponentConfiguration> componentConfigurations, BusinessRule businessRuleToBeIndexed);

	String indexConditionExpression(String expression, Collection<? extends ComponentConfiguration> productConfiguration, BusinessRule businessRuleToBeIndexed);

    String indexDefaultValueExpression(String expression, Collection<? extends ComponentConfiguration> componentConfigurations, BusinessRule businessRuleToBeIndexed);

    String indexMessageExpression(String expression, Collection<? extends ComponentConfiguration> componentConfigurations, Map<String, BusinessRuleReference> businessRuleReferenceMap);

    String replaceReferences(String expression, Map<String, String> expressionTemplate);

	String replaceIndexesToReferences(String expression, Map<String, String> businessRuleTemplate);

    String calculateExpression(String originalExpression, BusinessRule businessRule);

}
