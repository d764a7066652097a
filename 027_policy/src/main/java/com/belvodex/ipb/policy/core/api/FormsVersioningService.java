/*
 * Declares two batch lookups that each take a Date named provider. resolveVersions maps a list of
 * form code strings to FormsVersioningRepository entries, and resolveStatuses maps a map of string
 * lists to nested maps of FormsVersioningStatus. All arguments and results are marked non-null.
 */
package com.belvodex.ipb.policy.core.api;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;
import com.belvodex.ipb.policy.domain.FormsVersioningStatus;
import com.belvodex.ipb.policy.dto.FormsVersioningRepository;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SPI
@CanInvoke
public interface FormsVersioningService {

    @Nonnull
    Map<String, FormsVersioningRepository> resolveVersions(
            @Nonnull Date provider,
            @Nonnull List<String> formCodes
    );

    @Nonnull
    Map<String, Map<String, FormsVersioningStatus>> resolveStatuses(
            @Nonnull Date provider,
            @Nonnull Map<String, List<String>> versions
    );
}
