package com.belvodex.ipb.base.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Persistence of one entity type: find, save, update and delete.
 *
 * @param <T> the entity type
 * @param <ID> the type of its id
 */
public interface GenericDAO<T, ID extends Serializable> {

    T findById(ID id);

    List<T> findAll();

    List<T> findByExample(T exampleInstance);

    T save(T entity);

    T update(T entity);

    void delete(T entity);

    void flush();
}
