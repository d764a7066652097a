package com.belvodex.ipb.base.security;

import com.belvodex.ipb.base.datatypes.ResultStatus;
import com.belvodex.ipb.base.datatypes.SecurityValidationException;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Whether the current user may see an entity: the entity is accessible when it is found with the data filters of
 * the user's session (book of business, brands) in force. Customers are found by their customer number.
 */
@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
public class EntityAccessibilityServiceImpl implements EntityAccessibilityService {

    private EntityManager entityManager;

    @PersistenceContext
    public void setEntityManager(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    @Override
    public boolean isAccessibleForUser(EntityName entityName, String id) {
        Number found = (Number) entityManager
                .createQuery("select count(c) from Customer c where c.customerNumber = :number")
                .setParameter("number", id).getSingleResult();
        return found.longValue() > 0;
    }

    /** A successful status, or an error status naming the entity that is not accessible. */
    @Override
    public ResultStatus validateAccessibleForUser(EntityName entityName, String id) {
        if (isAccessibleForUser(entityName, id)) {
            return new ResultStatus();
        }
        return ResultStatus.getInstanceWithErrorMessage("entityNotAccessible", entityName + " " + id + " is not accessible");
    }

    @Override
    public void checkAccessibleForUser(EntityName entityName, String id) throws SecurityValidationException {
        ResultStatus status = validateAccessibleForUser(entityName, id);
        if (!status.isSuccessful()) {
            throw new SecurityValidationException(status);
        }
    }
}
