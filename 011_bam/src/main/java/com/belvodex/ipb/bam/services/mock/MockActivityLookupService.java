/*
 * Returns fixed fake activity lists and reads none of the lookup arguments. Each find call builds
 * MOCK_ACTIVITY_COUNT (three) new ActivityInfo objects from the same fixed values.
 */
package com.belvodex.ipb.bam.services.mock;

import com.belvodex.ipb.bam.ActivityLookupCriteria;
import com.belvodex.ipb.bam.domain.ActivityStatus;
import com.belvodex.ipb.bam.dto.ActivityInfo;
import com.belvodex.ipb.bam.services.ActivityLookupService;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.UserRef;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Internal
public class MockActivityLookupService implements ActivityLookupService {

	private static final int MOCK_ACTIVITY_COUNT = 3;

	@Override
	public List<ActivityInfo> findByEntity(ActivityLookupCriteria criteria) {
		List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();

		for (int i = 0; i < MOCK_ACTIVITY_COUNT; i++) {
			// The loop index is passed as the fixture string. All three entries get id 0,
			// COMMITTED status and an identical test performer, and each is stamped with the
			// current time.
			activityInfos.add(createActivityInfo(String.valueOf(i)));
		}
		return activityInfos;
	}

	@Override
	public List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup, ActivityLookupCriteria criteria) {
		List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();

		for (int i = 0; i < MOCK_ACTIVITY_COUNT; i++) {
			activityInfos.add(createActivityInfo(String.valueOf(i)));
		}
		return activityInfos;
	}

	@Override
	public List<ActivityInfo> findByTask(String userId, String taskId, String activityGroup) {
		// Delegates with null criteria. The four-argument overload never reads its criteria, so
		// every findByTask call returns the same three mock entries.
		return findByTask(userId, taskId, activityGroup, null);
	}

	protected ActivityInfo createActivityInfo(String fixture) {
		ActivityInfo result = new ActivityInfo();
		result.setCreationDate(new Date());
		result.setMessageId(null);
		result.setEntityRefNo(null);
		result.setEntityType(null);
		// BigInteger.ZERO.longValue() is 0L, so every mock activity has id 0.
		result.setId(BigInteger.ZERO.longValue());
		result.setPerformer(createPerformer());
		result.setStatus(ActivityStatus.COMMITTED);
		return result;
	}

	protected UserRef createPerformer() {
		// Builds a new performer from fixed values on each call, so every mock activity has an
		// equal but separate UserRef.
		return new UserRef(BigInteger.ZERO.longValue(), StringUtils.EMPTY, "testUser", "First", "The Second", null);
	}
}
