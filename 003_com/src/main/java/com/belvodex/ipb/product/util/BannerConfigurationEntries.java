package com.belvodex.ipb.product.util;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry;
import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.List;

/**
 * Banner configuration related helper methods.
 * 
 * @see com.belvodex.ipb.product.designtime.model.BannerConfigurationEntry
 */
@Internal
public final class BannerConfigurationEntries {

    /**
     * Not meant to be instantiated; every member is static.
     */
    private BannerConfigurationEntries() {

    }

    /**
     * UUID predicate for banner configuration entry.
     * 
     * @param uuid
     *            uuid to matched against
     * @return banner configuration entry UUID predicate
     */
    public static Predicate<BannerConfigurationEntry> uuidMatches(String uuid) {
        return new UUIDPredicate(uuid);
    }

    private static class UUIDPredicate implements Predicate<BannerConfigurationEntry> {
        private final String uuid;

        private UUIDPredicate(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Null entries are not expected. A null uuid argument never matches, because the entry's
         * UUID is the receiver of equals.
         */
        public boolean apply(BannerConfigurationEntry entry) {
            return entry.getUuid().equals(uuid);
        }
    }

    /**
     * Banner name function.
     * 
     * @return function to get name from the banner configuration entry.
     */
    public static Function<BannerConfigurationEntry, String> getName() {
        return NameFunction.INSTANCE;
    }

    /**
     * A single-constant enum gives one shared, stateless and serializable function instance.
     */
    private static enum NameFunction implements Function<BannerConfigurationEntry, String> {
        INSTANCE;

        public String apply(BannerConfigurationEntry entry) {
            return entry.getName();
        }
    }

    /**
     * Children custom content of the banner configuration entry.
     * 
     * @return banner configuration entries children
     */
    public static Function<BannerConfigurationEntry, List<BannerConfigurationEntry>> getChildren() {
        return ChildrenFunction.INSTANCE;
    }

    private static enum ChildrenFunction implements Function<BannerConfigurationEntry, List<BannerConfigurationEntry>> {
        INSTANCE;

        /**
         * Returns the entry's own list, so changes to the result act on the entry.
         */
        public List<BannerConfigurationEntry> apply(BannerConfigurationEntry entry) {
            return (List<BannerConfigurationEntry>) entry.getBannerConfigurationEntries();
        }
    }

}
