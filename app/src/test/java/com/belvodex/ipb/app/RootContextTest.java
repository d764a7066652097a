/*
 * Loads the root Spring context from the class path on its own and checks that JPA maps entities
 * and that schema generation made tables in the in-memory database.
 */
package com.belvodex.ipb.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.ejb.HibernateEntityManagerFactory;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** The root context of the start, with its JPA setup (in-memory H2 set by the build). */
public class RootContextTest {

    @Test
    public void rootContextCreatesTheTablesOfTheEntitiesInTheBuild() {
        try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("spring/root-context.xml")) {
            EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);
            // The cast works only when Hibernate is the JPA provider; non-empty class metadata
            // means at least one entity is mapped.
            HibernateEntityManagerFactory hemf = (HibernateEntityManagerFactory) emf;
            assertFalse(hemf.getSessionFactory().getAllClassMetadata().isEmpty());
            EntityManager em = emf.createEntityManager();
            try {
                // Counts tables in H2's PUBLIC schema through the information schema views; the
                // context is closed when the try block ends.
                Number tables = (Number) em.createNativeQuery(
                        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'").getSingleResult();
                assertTrue(tables.intValue() > 0);
            } finally {
                em.close();
            }
        }
    }
}
