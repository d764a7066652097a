/*
 * Relationship editor whose stored form is a list of numeric ids: existing items load through
 * getObjectsByIds, and save writes the chosen ids back into that same list.
 */
package com.belvodex.ipb.jsf.sattle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

@CanInvoke
@CanExtend
public abstract class RelationshipIdsManager<T> extends RelationshipManager<T> {

    private List ids = null;

    /**
     * The superclass constructor calls the overridden init, so getObjectsByIds runs before this
     * class's field initializer and the ids assignment.
     */
    public RelationshipIdsManager(List list) {
        super(list);
        this.ids = list;
    }

    protected abstract List<T> getObjectsByIds(List list);

    @Override
    protected void init(List list) {
        super.init(list);
        setExistObjects(getSelectItemList(getObjectsByIds(list)));
    }

    @Override
    public void cancel(ActionEvent event) {
        init(ids);
    }

    @Override
    public void doSave(ActionEvent event) {
        if (ids == null) {
            ids = new ArrayList();
        } else {
            ids.clear();
        }
        for (SelectItem item : getExistObjects()) {
            // Each value is parsed as a Long from its toString, so a non-numeric value throws
            // NumberFormatException.
            ids.add(Long.valueOf(item.getValue().toString()));
        }
    }

    public List getIds() {
        return this.ids;
    }

    public void setIds(List ids) {
        this.ids = ids;
    }
}
