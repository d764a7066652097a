/*
 * Checks DBService against an in-memory H2 database whose URL and credentials are set as system
 * properties before the test calls DBService.get(). DB_CLOSE_DELAY=-1 keeps the in-memory database
 * alive after its last connection closes, so the table created by one statement is still there for
 * the next.
 */
package com.belvodex.ipb.eisa.utils.db;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import static org.assertj.core.api.Assertions.assertThat;

public class DBServiceTest {
    @BeforeClass
    public void pointAtInMemoryDatabase() {
        System.setProperty("test.db.url", "jdbc:h2:mem:eisa;DB_CLOSE_DELAY=-1");
        System.setProperty("test.db.user", "sa");
        System.setProperty("test.db.password", "");
    }

    @Test
    public void updatesAndQueriesThroughThePooledDataSource() {
        DBService db = DBService.get();
        db.executeUpdate("CREATE TABLE policy (num VARCHAR(10), premium INT)");
        assertThat(db.executeUpdate("INSERT INTO policy VALUES (?, ?), (?, ?)", "P1", 100, "P2", 250)).isEqualTo(2);
        assertThat(db.getValue("SELECT premium FROM policy WHERE num = ?", "P2")).contains("250");
        // H2 stores unquoted names in upper case, so the row map key is NUM, not num.
        assertThat(db.getRows("SELECT num FROM policy ORDER BY num")).extracting(r -> r.get("NUM")).containsExactly("P1", "P2");
        assertThat(db.getValue("SELECT num FROM policy WHERE premium > ?", 1000)).isEmpty();
    }
}
