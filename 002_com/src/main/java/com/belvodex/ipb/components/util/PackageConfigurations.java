/*
 * Supplies Guava functions that read a PackageConfiguration's package code or effective date, plus
 * a predicate and a filter that pick configurations by package code by composing the code
 * extractor with an equality test.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.components.domain.PackageConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

@Internal
public class PackageConfigurations {

    private static enum ToPackageCd implements Function<PackageConfiguration, String> {
        INSTANCE;

        @Nullable
        @Override
        public String apply(@Nullable PackageConfiguration input) {
            return input.getPackageCd();
        }
    }

    private static enum ToEffectiveDate implements Function<PackageConfiguration, Date> {
        INSTANCE;

        @Nullable
        @Override
        public Date apply(@Nullable PackageConfiguration input) {
            return input.getEffectiveDate();
        }
    }

    public static Function<PackageConfiguration, String> toPackageCd() {
        return ToPackageCd.INSTANCE;
    }

    public static Function<PackageConfiguration, Date> toEffectiveDate() {
        return ToEffectiveDate.INSTANCE;
    }

    /**
     * Matches with equals on the extracted code, so a null packageCd matches configurations whose
     * code is null.
     */
    public static Predicate<PackageConfiguration> equalsToPackageCd(String packageCd) {
        return Predicates.compose(Predicates.equalTo(packageCd), toPackageCd());
    }

    /**
     * Returns a lazy live view: filtering runs on each iteration and reflects later changes to the
     * collection.
     */
    public static Iterable<PackageConfiguration> findAllByCd(Collection<PackageConfiguration> packages, String packageCd) {
        return Iterables.filter(packages, equalsToPackageCd(packageCd));
    }

}
