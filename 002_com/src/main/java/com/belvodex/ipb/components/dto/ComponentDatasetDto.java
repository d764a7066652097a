/*
 * Extends a root dataset with entities for universal ports, keyed by instance name, and links them
 * into the entity graph when persisting. persist first persists each stored port entity, then
 * walks the graph from the root entity through public getters, and for each
 * UniversalConnectionExtender it finds copies the matching port entity's id into that entity's
 * port info before the base persist runs. remove does the base removal first and then removes the
 * port entities. Instance names met during the walk are recorded in a transient list.
 */
package com.belvodex.ipb.components.dto;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.dto.RootDatasetDto;
import com.belvodex.ipb.components.domain.PersistentComponentInfo;
import com.belvodex.ipb.components.services.UniversalConnectionExtender;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

@Internal
public class ComponentDatasetDto <R extends BaseEntity> extends RootDatasetDto<R> {
    private static final long serialVersionUID = -3545062944745830598L;
    
    /**
     * HashMap, so persist and remove visit the port entities in no set order; adding an instance
     * name again replaces the earlier entity.
     */
    protected Map<String, BaseEntity> universalPortEntities = new HashMap<String, BaseEntity>();

    /**
     * Filled by processUniversalConnectionExtender and never cleared in this class, so each
     * further persist appends the names again.
     */
    private transient List<String> resolvedInsnces = new ArrayList<String>();
    
    public <T extends BaseEntity> ComponentDatasetDto(R rootEntity, T... entities) {
        super(rootEntity, entities);
    }

    @Override
    public RootDatasetDto<R> persist(EntityManager entityManager) {
        // Port entities go through persistEntity before the walk reads target.getId(), so any id
        // that step gives them is there to copy.
        for (BaseEntity uPortEntity : universalPortEntities.values()) {
            persistEntity(entityManager, uPortEntity);
        }
        // Runs before super.persist so the unique instance ids are already set on the root graph
        // when it is persisted.
        processUniversalPortConnections(rootEntity);
        return super.persist(entityManager);
    }
    
    @Override
    public void remove(EntityManager entityManager) {
        // The base removal runs before the port entities are removed, the reverse of the persist
        // order.
        super.remove(entityManager);
        for (BaseEntity uPortEntity : universalPortEntities.values()) {
            removeEntity(entityManager, uPortEntity);
        }
    }
    
    public void addUniversalPortEntity(String instanceName, BaseEntity entity) {
        this.universalPortEntities.put(instanceName, entity);
    }

    /**
     * Returns list of resolved instances
     * 
     * @return names of the instances whose universal port connections were processed
     */
    public List<String> getResolvedInstances() {
        // Returns the live list, not a copy.
        return this.resolvedInsnces;
    }
    
    /**
     * Depth-first walk in which a null entity ends the branch. Each public no-argument method
     * whose name starts with get is called when it returns a BaseEntity, which is walked in turn,
     * or a Collection, whose BaseEntity elements are walked; other elements and null collections
     * are skipped. No visited set is kept, so an entity reached by two paths is handled twice and
     * its instance names are recorded twice.
     */
    public void processUniversalPortConnections(BaseEntity entity){
        if (entity != null) {
            Class<? extends BaseEntity> rootClass = entity.getClass();
            if (UniversalConnectionExtender.class.isAssignableFrom(rootClass)) {
                processUniversalConnectionExtender((UniversalConnectionExtender) entity);
            }
            // getMethods includes inherited public methods; getClass matches neither branch
            // because Class is neither a BaseEntity nor a Collection.
            for (Method m: rootClass.getMethods()){
                try {
                    if (m.getName().startsWith("get") && m.getParameterTypes().length == 0 && BaseEntity.class.isAssignableFrom(m.getReturnType())){
                            processUniversalPortConnections((BaseEntity) m.invoke(entity));
                    } else if (m.getName().startsWith("get") && m.getParameterTypes().length == 0 && Collection.class.isAssignableFrom(m.getReturnType())){
                        Object result =  m.invoke(entity);
                        if (result != null){
                            @SuppressWarnings("unchecked")
                            Iterator<Object> it = ((Collection<Object>)result).iterator();
                            while (it.hasNext()){
                                Object o =it.next();
                                if (o instanceof BaseEntity)
                                    processUniversalPortConnections((BaseEntity) o);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including one thrown inside a getter or in a deeper call, is
                    // wrapped in a RuntimeException, so one failing getter stops the whole walk
                    // and the persist.
                    throw new RuntimeException(e);
                }
            }
        }
    }
    
    /**
     * For each port info, records its instance name and, when a port entity is stored under that
     * name, sets the unique instance id to that entity's id as a string, so an id of 42 gives
     * "42". A name with no stored entity is still recorded, but its port info is left unchanged.
     */
    private void processUniversalConnectionExtender(UniversalConnectionExtender uPortEntity){
        for (PersistentComponentInfo pInfo : uPortEntity.getUniversalPort()){
            String instanceName = pInfo.getInstanceMetadata().getInstanceName();
            // the transient list is null after deserialization
            if (resolvedInsnces != null)
                resolvedInsnces.add(instanceName);
            BaseEntity target = universalPortEntities.get(instanceName);
            if (target != null){
                pInfo.setUniqueInstanceId(String.valueOf(target.getId()));
            }
        }
    }

}
