/*
 * Puts each authority set on it in the Spring context into the caller's map, keyed by the
 * authority's name.
 */
package com.belvodex.ipb.security.dataload;

import com.belvodex.epb.security.model.Authority;
import com.belvodex.ipb.base.annotations.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contributes the authorities set on it in the Spring context.
 */
@Internal
public class ConfiguredAuthorityDataProvider implements AuthorityDataProvider {

    /**
     * Starts empty, so a provider given no authorities adds nothing.
     */
    private List<Authority> authorities = new ArrayList<Authority>();

    @Override
    public void collectAuthorities(Map<String, Authority> collected) {
        for (Authority authority : authorities) {
            // put replaces an entry of the same name, so a later authority wins, both within this
            // list and over any name the map already holds.
            collected.put(authority.getName(), authority);
        }
    }

    public void setAuthorities(List<Authority> authorities) {
        // Keeps the given list itself, not a copy.
        this.authorities = authorities;
    }
}
