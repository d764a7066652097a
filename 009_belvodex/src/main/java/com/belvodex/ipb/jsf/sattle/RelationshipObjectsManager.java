/*
 * Relationship editor whose stored form is the object list itself: save maps the chosen ids back
 * to objects and refills the caller's list in place.
 */
package com.belvodex.ipb.jsf.sattle;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

@CanInvoke
@CanExtend
public abstract class RelationshipObjectsManager<T> extends RelationshipManager<T> {

    private List<T> objects;
    /**
     * Every object seen so far, from init and each filtered search, where doSave looks ids up. It
     * has no field initializer, so the set built by init during the superclass constructor is
     * kept.
     */
    private Set<T> all;

    public RelationshipObjectsManager(List list) {
        super(list);
        this.objects = list;
    }

    @Override
    protected void init(List list) {
        super.init(list);
        this.all = new HashSet<T>();
        all.addAll(list);
        setExistObjects(getSelectItemList(list));
    }

    public List<T> getObjects() {
        return objects;
    }

    public void setObjects(List<T> objects) {
        this.objects = objects;
    }

    @Override
    public void doSave(ActionEvent event) {
        objects.clear();
        for (SelectItem si : getExistObjects()) {
            for (T object : all) {
                // The first object with an equal id wins; ids are compared as Strings with equals.
                if (getId(object).equals(si.getValue())) {
                    objects.add(object);
                    break;
                }
            }
        }
        setSearchTemplate(null);
    }

    @Override
    public void cancel(ActionEvent event) {
        init(objects);
    }

    @Override
    protected void applyConstraints(List<T> objects) {
        super.applyConstraints(objects);
        all.addAll(objects);
    }
}
