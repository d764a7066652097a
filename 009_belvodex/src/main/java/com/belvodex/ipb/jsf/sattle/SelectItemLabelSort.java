/*
 * Orders SelectItems by label with a locale-aware collator.
 */
package com.belvodex.ipb.jsf.sattle;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.util.I18n;

import java.text.Collator;
import java.util.Comparator;

import javax.faces.model.SelectItem;

@CanInvoke
public class SelectItemLabelSort implements Comparator<SelectItem> {

    @Override
    public int compare(SelectItem a, SelectItem b) {
        Collator collator = Collator.getInstance(I18n.getDefaultLocale());
        // SECONDARY strength ignores case but not accents, in I18n's default locale; a new
        // collator is made on each comparison.
        collator.setStrength(Collator.SECONDARY);
        return collator.compare(a.getLabel(), b.getLabel());
    }
}
