/*
 * Lets the generic entity resolution look up users. It claims the entity type "User" and the User
 * class, finds users by login name or id through UserDao, and reports type information for them.
 * The DAO must be set before either resolveEntity is called.
 */
package com.belvodex.ipb.security;

import com.belvodex.epb.security.model.User;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.BaseEntity;
import com.belvodex.ipb.base.datatypes.resolver.AbstractEntityResolver;
import com.belvodex.ipb.base.datatypes.resolver.EntityTypeInfo;
import com.belvodex.ipb.base.datatypes.resolver.UserEntityInfo;
import com.belvodex.ipb.base.parties.dao.UserDao;

@Internal
public class UserEntityResolver extends AbstractEntityResolver {

    public static final String USER_ENTITY_TYPE = "User";

    private UserDao userDao;

    public void setUserDao(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public boolean supports(final String entityType) {
        return USER_ENTITY_TYPE.equals(entityType);
    }

    @Override
    public BaseEntity resolveEntity(String entityType, final String entityRefNo) {
        // Either argument null gives null; the type is not compared with USER_ENTITY_TYPE here,
        // and the reference is looked up as a login name.
        if (entityType == null || entityRefNo == null) {
            return null;
        }
        return userDao.findUserByLoginName(entityRefNo);
    }

    @Override
    public BaseEntity resolveEntity(String entityType, final Long entityId) {
        if (entityType == null || entityId == null) {
            return null;
        }
        // Looks up by primary key and casts the result to BaseEntity.
        return (BaseEntity) userDao.findById(entityId);
    }

    @Override
    public boolean supports(Class<?> entityClass) {
        // Also true for subclasses of User, because isAssignableFrom is used.
        return User.class.isAssignableFrom(entityClass);
    }

    @Override
    public String getEntityType(BaseEntity entity) {
        if (entity instanceof User) {
            return USER_ENTITY_TYPE;
        }
        return null;
    }

    @Override
    public String getEntityProduct(BaseEntity entity) {
        return null;
    }

    @Override
    public String getProperty(BaseEntity entity, String name) {
        // "type" is the only property answered; any other name gives null.
        if ("type".equals(name)) {
            return getEntityType(entity);
        }
        return null;
    }

    @Override
    public EntityTypeInfo getEntityInfo(String entityType) {
        // The argument is not inspected; each call returns a new UserEntityInfo.
        return new UserEntityInfo();
    }

    @Override
    public EntityTypeInfo getEntityInfo(BaseEntity entity) {
        return new UserEntityInfo();
    }

}
