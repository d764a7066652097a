package com.belvodex.ipb.policy.services.spi;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

/**
 * 
 * Maintains override of calculated premiums.
 * 
 */
@SPI
@CanExtend
public interface PremiumOverrideManager<T, I, C extends PremiumOverrideManager.PremiumOverrideContext<T>> {

/**
 * Holds the entity whose premium override is read, applied, copied or cleared. The entity stays
 * null until setEntity is called. Subclasses add whatever else a manager needs, as the risk item
 * context adds the policy.
 */
@CanInvoke
    abstract class PremiumOverrideContext<T> {

        private T entity;

        public T getEntity() {
            return entity;
        }

        public void setEntity(T entity) {
            this.entity = entity;
        }

    }

    /**
     * 
     * Returns override.
     * 
     * @param context
     *            context
     * @return override
     */
    I getInfo(C context);

    /**
     * 
     * Creates override.
     * 
     * @param info
     *            override
     * @param context
     *            context
     */
    void applyInfo(I info, C context);

    /**
     * 
     * Copies Override.
     * 
     * @param source
     *            source
     * @param destination
     *            destination
     */
    void copy(C source, C destination);

    /**
     * Removes override.
     * 
     * @param context
     *            context
     */
    void clear(C context);

    /**
     * Returns true iff override exists.
     * 
     * @param context
     *            context
     * @return true iff override exists
     */
    boolean isEnabled(C context);

}
