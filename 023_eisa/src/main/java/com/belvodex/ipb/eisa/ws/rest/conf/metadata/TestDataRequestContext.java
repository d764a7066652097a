/*
 * Turns a TestData tree into the parts of a REST request: the user, path parameters, query
 * parameters and headers. Each getter reads one fixed top-level key and converts the nested
 * TestData under it into a map, or returns null when that key is absent. Instances come only from
 * the static factories: empty() makes one with no data set, and of() stores the given TestData.
 * The two-argument of() first adds the user's login and password under the user key.
 */
package com.belvodex.ipb.eisa.ws.rest.conf.metadata;

import com.belvodex.ipb.eisa.base.application.impl.users.User;
import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.data.TestDataException;

import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

public class TestDataRequestContext implements IRequestContext {

    // region String constants
    public static final String PATH_KEY = "path";
    public static final String QUERY_KEY = "query";
    public static final String HEADERS_KEY = "headers";
    public static final String USER_KEY = "user";
    // endregion
    //region Fields
    private TestData testData;
    //endregion

    // region Setters/Creators
    private void setTestData(TestData testData) {
        this.testData = testData;
    }

    public static TestDataRequestContext of(TestData td) {
        TestDataRequestContext rc = empty();
        rc.setTestData(td);
        return rc;
    }

    public static TestDataRequestContext of(TestData td, User user) {
        // The data passed on is td adjusted with a nested "user" entry holding "login" and "pass",
        // which getUser reads back in its fallback branch.
        return of(td.adjust(USER_KEY, DataProviderFactory.dataOf("login", user.getLogin(), "pass", user.getPassword())));
    }
    // endregion

    // region Basic Methods
    @Override
    public User getUser() {
        User user = null;
        // The user stays null when the data has no user key.
        if (testData.containsKey(USER_KEY)) {
            try {
                user = new User(testData.getValue(USER_KEY));
            } catch(TestDataException tde) {
                // Reached when reading the user entry as one value throws TestDataException; the
                // entry is then read as nested "login" and "pass" fields, the shape of() with a
                // User writes.
                user = new User(testData.getValue(USER_KEY, "login"), testData.getValue(USER_KEY, "pass"));
            }
        }
        return user;
    }

    @Override
    public Map<String, String> getPathParams() {
        return resolveSingleValued(PATH_KEY);
    }

    @Override
    public MultivaluedMap<String, String> getQueryParams() {
        return resolveMultiValued(QUERY_KEY);
    }

    @Override
    public MultivaluedMap<String, String> getHeaders() {
        return resolveMultiValued(HEADERS_KEY);
    }
    // endregion

    // region Helpers
    public static TestDataRequestContext empty() {
        return new TestDataRequestContext();
    }

    private Map<String, String> resolveSingleValued(String testDataKey) {
        if(testData.containsKey(testDataKey)) {
            TestData tdHeaders = testData.getTestData(testDataKey);
            // Each key maps to its single value from getValue; Collectors.toMap throws
            // NullPointerException if any value is null.
            return tdHeaders.getKeys().stream().collect(Collectors.toMap(k -> k, tdHeaders::getValue));
        }
        return null;
    }

    private MultivaluedMap<String, String> resolveMultiValued(String testDataKey) {
        if(testData.containsKey(testDataKey)) {
            TestData tdHeaders = testData.getTestData(testDataKey);
            MultivaluedMap<String, String> map = new MultivaluedHashMap<>();
            // Each key gets the whole list from getList, so repeated query parameters or headers
            // keep all their values.
            tdHeaders.getKeys().forEach( key -> map.put(key, tdHeaders.getList(key)) );
            return map;
        }
        return null;
    }
    // endregion

    // region Constructors
    private TestDataRequestContext() {
    }
    // endregion

}
