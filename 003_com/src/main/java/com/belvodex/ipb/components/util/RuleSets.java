/*
 * Static helpers that query and edit the rule sets of an entity configuration: finding versions
 * and rules, collecting matching rules, picking the highest version, testing activation, computing
 * expiration dates, naming copied rules and distributing rules. Rule lookups search a rule set's
 * own business rules first and then each extension group's rules. The lookups build their tests
 * from the stateless enum singletons active() and version().
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.DateUtils;
import com.belvodex.ipb.product.designtime.model.BusinessRule;
import com.belvodex.ipb.product.designtime.model.BusinessRuleExtensionGroup;
import com.belvodex.ipb.product.designtime.model.EntityConfiguration;
import com.belvodex.ipb.product.designtime.model.RuleSet;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Internal
public final class RuleSets {
	public static final int EXTEND_LATEST_EFFECTIVE_BY_YEARS = 10;

	/**
	 * Returns the first rule set, in iteration order, whose boxed version equals the given one;
	 * absent for no match or an empty collection.
	 */
	public static Optional<? extends RuleSet> tryFindVersion(Collection<? extends RuleSet> ruleSets, int version) {
		return Iterables.tryFind(ruleSets, Predicates.compose(Predicates.equalTo(version), version()));
	}

	/**
	 * A match among the set's own rules wins over the extension groups, which are then tried in
	 * the map's value order.
	 */
	public static Optional<? extends BusinessRule> tryFindRule(RuleSet ruleSet, Predicate<? super BusinessRule> predicate) {
		Optional<? extends BusinessRule> rule = Iterables.tryFind(ruleSet.getBusinessRules(), predicate);
		if (rule.isPresent()) {
			return rule;
		}
		for (BusinessRuleExtensionGroup group : ruleSet.getRuleExtensions().values()) { 
			rule = Iterables.tryFind(group.getBusinessRules(), predicate);
			if (rule.isPresent()) {
				return rule;
			}			
		}
		return Optional.absent();
	}

	/**
	 * The HashSet keeps one copy of a rule reached more than once, such as a global rule added to
	 * several sets; result order is unspecified.
	 */
	public static Set<? extends BusinessRule> filter(Collection<? extends RuleSet> ruleSets, Predicate<? super BusinessRule> predicate) {
		Set<BusinessRule> filtered = Sets.newHashSet();
		for (RuleSet ruleSet : ruleSets) {
			filter(ruleSet, predicate, filtered);
		}
		return filtered;
	}

	public static Set<? extends BusinessRule> filter(RuleSet ruleSet, Predicate<? super BusinessRule> predicate) {
		return filter(ruleSet, predicate, Sets.<BusinessRule>newHashSet());
	}
	
	/**
	 * Adds to the caller's set and returns it, so both public overloads share this accumulator.
	 */
	private static Set<? extends BusinessRule> filter(RuleSet ruleSet, Predicate<? super BusinessRule> predicate, Set<BusinessRule> filtered) {
		Iterables.addAll(filtered, Iterables.filter(ruleSet.getBusinessRules(), predicate));
		for (BusinessRuleExtensionGroup group : ruleSet.getRuleExtensions().values()) { 
			Iterables.addAll(filtered, Iterables.filter(group.getBusinessRules(), predicate));
		}
		return filtered;		
	}

	public static Predicate<RuleSet> active() {
		return ActiveRuleSet.INSTANCE;
	}

	private enum ActiveRuleSet implements Predicate<RuleSet> {
		INSTANCE;

		@Override
		public boolean apply(RuleSet ruleSet) {
			return ruleSet.isActivated();
		}
	}

	public static Function<RuleSet, Integer> version() {
		return VersionFunction.INSTANCE;
	}
	
	private enum VersionFunction implements Function<RuleSet, Integer> {
		INSTANCE;
		
		@Override
		public Integer apply(RuleSet ruleSet) {
			return ruleSet.getVersion();
		}
		
	}
	
	/**
	 * Returns null for an empty collection; the strict greater-than keeps the earlier set on a
	 * tie, so versions 1, 3, 3 yield the first 3.
	 */
	public static RuleSet latest(Collection<? extends RuleSet> ruleSets) {
		if (ruleSets.isEmpty()) return null;
		Iterator<? extends RuleSet> it = ruleSets.iterator();
		RuleSet latest = it.next();
		while (it.hasNext()) {
			RuleSet ruleSet = it.next();
			if (ruleSet.getVersion() > latest.getVersion()) {
				latest = ruleSet;
			}
		}
		return latest;		
	}

	public static boolean allRuleSetsAreActive(EntityConfiguration ec) {
		return !Iterables.tryFind(ec.getRuleSets(), Predicates.not(active())).isPresent();
	}

	/**
	 * Returns the first inactive rule set in iteration order, or null when all are active or the
	 * collection is empty.
	 */
	public static RuleSet latestNotActiveRuleSet(Collection<? extends RuleSet> ruleSets) {
		return Iterables.tryFind(ruleSets, Predicates.not(active())).orNull();
	}

	public static boolean hasActiveRuleSet(Collection<? extends RuleSet> ruleSets) {
		return Iterables.tryFind(ruleSets, active()).isPresent();
	}

	public static Date expiration(Date effective, List<Date> effectives) {
		return expiration(effective, effectives, null);
	}
	
	/**
	 * Tries the name, then the name with 2, 3 and so on appended, checking only the set's own
	 * rules: with Check and Check2 taken, it returns Check3.
	 */
	public static String nextRuleName(RuleSet ruleSet, BusinessRule rule) {
		int i = 2;
		String ruleName = rule.getName();
		while (Iterables.tryFind(ruleSet.getBusinessRules(), BusinessRulePredicates.equalsRuleName(ruleName)).isPresent()) {
			ruleName = rule.getName() + i;
			i++;
		}
		return ruleName;
	}
	
	/**
	 * Throws IllegalArgumentException if the date is absent; a duplicate resolves to its first
	 * position. A date with a following entry expires one day before that entry; the last expires
	 * at end, or EXTEND_LATEST_EFFECTIVE_BY_YEARS years later when end is null.
	 */
	public static Date expiration(Date effective, List<Date> effectives, Date end) {
		int effectiveIndex = effectives.indexOf(effective);
		Preconditions.checkArgument(effectiveIndex >= 0, "Effective date should be one of provided effective dates");
		return effectiveIndex < effectives.size() - 1 ? DateUtils.incDateByDays(effectives.get(effectiveIndex + 1), -1) : Objects.firstNonNull(end, DateUtils.incDateByYears(effective, EXTEND_LATEST_EFFECTIVE_BY_YEARS));
	} 
	
	public static void addAll(Iterable<BusinessRule> rules, EntityConfiguration ec) {
		for (BusinessRule rule : rules) {
			if (rule.getGlobalRuleInd()) {
				// The cast needs getBusinessRules to return a modifiable List; each set gets the
				// same rule instance.
				for (RuleSet ruleSet : ec.getRuleSets()) {
					((List<BusinessRule>) ruleSet.getBusinessRules()).add(rule);
				}
			} else {
				RuleSet latest = RuleSetUtils.findLastRuleSet(ec);
				((List<BusinessRule>) latest.getBusinessRules()).add(rule);
			}
		}
	}
}
