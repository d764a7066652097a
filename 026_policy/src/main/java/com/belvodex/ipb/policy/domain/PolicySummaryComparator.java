/*
 * Orders PolicySummary objects by revision number. Static helpers reverse any comparator, or chain
 * several enum comparators so that the first nonzero result decides. Callers can wrap
 * getPolicyComparator(REV_SORT) in decending to list the newest revision first.
 */
package com.belvodex.ipb.policy.domain;

import com.belvodex.ipb.base.annotations.Internal;

import java.util.Comparator;

@Internal
public enum PolicySummaryComparator implements Comparator<PolicySummary> {
	REV_SORT {
		public int compare(final PolicySummary o1, final PolicySummary o2) {
			// Boxing the first revision makes compareTo available, so revisions 3 and 5 compare as
			// negative and 5 and 3 as positive.
			return Integer.valueOf(o1.getRevisionNo()).compareTo(o2.getRevisionNo());
		}
	};

	public static Comparator<PolicySummary> decending(final Comparator<PolicySummary> other) {
		return new Comparator<PolicySummary>() {
			public int compare(final PolicySummary o1, final PolicySummary o2) {
				return (-1) * other.compare(o1, o2);
			}
		};
	}

	public static Comparator<PolicySummary> getPolicyComparator(final PolicySummaryComparator... options) {
		return new Comparator<PolicySummary>() {
			public int compare(final PolicySummary o1, final PolicySummary o2) {
				// Options are tried in the order passed; with no options, every pair compares as
				// 0.
				for (PolicySummaryComparator option : options) {
					int result = option.compare(o1, o2);
					if (result != 0) {
						return result;
					}
				}
				return 0;
			}
		};
	}
}
