/*
 * Holds a customer's name and street address as read-only values. The id-only constructor fills
 * each text field with generated placeholder text numbered by a class-wide counter. The full
 * constructor takes all values as given.
 */
package com.belvodex.ipb.crm.dto;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import java.io.Serializable;

@Deprecated
@CanExtend
@CanInvoke
public class CustomerInfo implements Serializable {

    private static final long serialVersionUID = 2090641619237896287L;
    private Long id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String streetName;
    private String suburb;
    private String state;
    private String postCode;

    /**
     * Shared by all instances and advanced only by the id-only constructor; because it is static,
     * it is not part of serialized state.
     */
    private static int counter = 0;

    /**
     * Builds every text field from the current counter before incrementing it, so the first call
     * gives "FName_0", "MName_0" and so on, and the next call gives "FName_1".
     */
    public CustomerInfo(Long id) {
        this.id = id;
        this.firstName = "FName_" + counter;
        this.middleName = "MName_" + counter;
        this.lastName = "LName_" + counter;
        this.streetName = "StreetName_" + counter;
        this.suburb = "Suburb_" + counter;
        this.state = "State_" + counter;
        this.postCode = "PostCode_" + counter;

        counter++;
    }

    public CustomerInfo(Long id, String firstName, String middleName, String lastName, String streetName,
            String suburb, String state, String postCode) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.streetName = streetName;
        this.suburb = suburb;
        this.state = state;
        this.postCode = postCode;
    }

    public Long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getSuburb() {
        return suburb;
    }
}
