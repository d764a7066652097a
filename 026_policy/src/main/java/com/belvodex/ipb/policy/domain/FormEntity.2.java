package com.belvodex.ipb.policy.domain;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.components.domain.ComponentInfo;
import com.belvodex.ipb.components.services.FieldsExtender;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.persistence.Column;
import javax.persistence.Entity;

/**
 * JPA entity for form data. Every field here is persisted with the Form state it inherits. The
 * mapping annotations sit on fields, so the provider reads and writes the fields directly and
 * never goes through these getters or setters.
 */
@Entity
@CanExtend
@CanInvoke
public class FormEntity extends Form implements ComponentInfo, FieldsExtender {
    /**
     * Only these four amounts pin precision 19 and scale 2 on their column. The other BigDecimal
     * fields take the provider's default column definition.
     */
    @Column(precision = 19, scale = 2)
    private BigDecimal precOrdinOrLawPerc;
    @Column(precision = 19, scale = 2)
    private BigDecimal precIdentityTheftLimit;
    @Column(precision = 19, scale = 2)
    private BigDecimal precIdentityTheftDed;
    private BigDecimal liabLimit;
    private Boolean collPerAppInd;
    /**
     * Separate from make and model below. Nothing in this class copies between them, so each must
     * be set on its own.
     */
    private String makeOrModel;
    private String serNum;
    private String entityType;
    private Integer busOccup;
    private Boolean newBusInd;
    private BigDecimal grossAnnRecpt;
    private Integer numOfVisitors;
    /**
     * Plain value with no rounding or range check. Null, zero and negative amounts are all stored
     * as given.
     */
    private BigDecimal offPremIncProCov;
    private BigDecimal offPremProLimit;
    private BigDecimal prodComOperHazLiabLimit;
    private BigDecimal allOthBusLiabLimit;
    private BigDecimal medPayLimit;
    private Integer numOfVeh;
    private BigDecimal buildAddAndAltLimit;
    private BigDecimal incInLimitOfLiab;
    private BigDecimal totalLimitOfLiab;
    /**
     * Separate from numberOfPersons below. The two fields are independent columns and are never
     * kept in sync here.
     */
    private Integer numOfPerson;
    private String location;
    @Column(precision = 19, scale = 2)
    private BigDecimal limitAmt;
    private String farmBusExcept;
    private BigDecimal totalAcreageFlatCharge;
    private Boolean farmBusInd;
    private String farmBusTypes;
    /**
     * Whole number with no range check. Null is allowed and is returned as null.
     */
    private Integer totalAcreage;
    private String endorsementName;
    /**
     * Stored as set, without the money-scale rounding applied to limitAmt.
     */
    private BigDecimal premium;

    //FORM ADDRESSES
    private String countryCd;
    private String postalCode;
    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String county;

    //Vehicle
    private String make;
    private String model;
    private Integer year;
    private String vin;
    private String manufacturer;

    //Vessel
    private String hin;

    private String nameOfDriver;
    private String breedOfDog;

    //BOP LIABILITY
    private Integer numberOfPersons;
    private String namedInsured;

    //SMALL BUSINESS
    private String businessDescription;
    private String nameOfBusiness;

    /**
     * Rounds to Money.MONEY_SCALE with HALF_UP and returns null unchanged. With a scale of 2,
     * 12.345 becomes 12.35, 12.344 becomes 12.34 and 7 becomes 7.00.
     */
    public BigDecimal getPrecOrdinOrLawPerc() {
        if (precOrdinOrLawPerc != null) {
            // The rounded value is written back into the field, so a read changes the entity's
            // state. Any later read, and any flush after this call, sees the rounded value rather
            // than the one that was set.
            precOrdinOrLawPerc = precOrdinOrLawPerc.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precOrdinOrLawPerc;
    }

    /**
     * Stores the value without rounding. Under field access, a value with more digits than the
     * column scale reaches the database as given unless a getter has run on it first.
     */
    public void setPrecOrdinOrLawPerc(BigDecimal precOrdinOrLawPerc) {
        this.precOrdinOrLawPerc = precOrdinOrLawPerc;
    }

    /**
     * Same round-and-store-back rule as getPrecOrdinOrLawPerc. A null limit stays null.
     */
    public BigDecimal getPrecIdentityTheftLimit() {
        if (precIdentityTheftLimit != null) {
            precIdentityTheftLimit = precIdentityTheftLimit.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precIdentityTheftLimit;
    }

    public void setPrecIdentityTheftLimit(BigDecimal precIdentityTheftLimit) {
        this.precIdentityTheftLimit = precIdentityTheftLimit;
    }

    /**
     * Same round-and-store-back rule as getPrecOrdinOrLawPerc. A null deductible stays null.
     */
    public BigDecimal getPrecIdentityTheftDed() {
        if (precIdentityTheftDed != null) {
            precIdentityTheftDed = precIdentityTheftDed.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return precIdentityTheftDed;
    }

    public void setPrecIdentityTheftDed(BigDecimal precIdentityTheftDed) {
        this.precIdentityTheftDed = precIdentityTheftDed;
    }

    public BigDecimal getLiabLimit() {
        return liabLimit;
    }

    public void setLiabLimit(BigDecimal liabLimit) {
        this.liabLimit = liabLimit;
    }

    public Boolean getCollPerAppInd() {
        return collPerAppInd;
    }

    public void setCollPerAppInd(Boolean collPerAppInd) {
        this.collPerAppInd = collPerAppInd;
    }

    public String getMakeOrModel() {
        return makeOrModel;
    }

    public void setMakeOrModel(String makeOrModel) {
        this.makeOrModel = makeOrModel;
    }

    public String getSerNum() {
        return serNum;
    }

    public void setSerNum(String serNum) {
        this.serNum = serNum;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Integer getBusOccup() {
        return busOccup;
    }

    public void setBusOccup(Integer busOccup) {
        this.busOccup = busOccup;
    }

    public Boolean getNewBusInd() {
        return newBusInd;
    }

    public void setNewBusInd(Boolean newBusInd) {
        this.newBusInd = newBusInd;
    }

    public BigDecimal getGrossAnnRecpt() {
        return grossAnnRecpt;
    }

    public void setGrossAnnRecpt(BigDecimal grossAnnRecpt) {
        this.grossAnnRecpt = grossAnnRecpt;
    }

    public Integer getNumOfVisitors() {
        return numOfVisitors;
    }

    public void setNumOfVisitors(Integer numOfVisitors) {
        this.numOfVisitors = numOfVisitors;
    }

    public BigDecimal getOffPremIncProCov() {
        return offPremIncProCov;
    }

    public void setOffPremIncProCov(BigDecimal offPremIncProCov) {
        this.offPremIncProCov = offPremIncProCov;
    }

    public BigDecimal getOffPremProLimit() {
        return offPremProLimit;
    }

    public void setOffPremProLimit(BigDecimal offPremProLimit) {
        this.offPremProLimit = offPremProLimit;
    }

    public BigDecimal getProdComOperHazLiabLimit() {
        return prodComOperHazLiabLimit;
    }

    public void setProdComOperHazLiabLimit(BigDecimal prodComOperHazLiabLimit) {
        this.prodComOperHazLiabLimit = prodComOperHazLiabLimit;
    }

    public BigDecimal getAllOthBusLiabLimit() {
        return allOthBusLiabLimit;
    }

    public void setAllOthBusLiabLimit(BigDecimal allOthBusLiabLimit) {
        this.allOthBusLiabLimit = allOthBusLiabLimit;
    }

    public BigDecimal getMedPayLimit() {
        return medPayLimit;
    }

    public void setMedPayLimit(BigDecimal medPayLimit) {
        this.medPayLimit = medPayLimit;
    }

    public Integer getNumOfVeh() {
        return numOfVeh;
    }

    public void setNumOfVeh(Integer numOfVeh) {
        this.numOfVeh = numOfVeh;
    }

    public BigDecimal getBuildAddAndAltLimit() {
        return buildAddAndAltLimit;
    }

    public void setBuildAddAndAltLimit(BigDecimal buildAddAndAltLimit) {
        this.buildAddAndAltLimit = buildAddAndAltLimit;
    }

    public BigDecimal getIncInLimitOfLiab() {
        return incInLimitOfLiab;
    }

    public void setIncInLimitOfLiab(BigDecimal incInLimitOfLiab) {
        this.incInLimitOfLiab = incInLimitOfLiab;
    }

    public BigDecimal getTotalLimitOfLiab() {
        return totalLimitOfLiab;
    }

    public void setTotalLimitOfLiab(BigDecimal totalLimitOfLiab) {
        this.totalLimitOfLiab = totalLimitOfLiab;
    }

    public Integer getNumOfPerson() {
        return numOfPerson;
    }

    public void setNumOfPerson(Integer numOfPerson) {
        this.numOfPerson = numOfPerson;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Same round-and-store-back rule as getPrecOrdinOrLawPerc. This is the fourth field whose read
     * can change the entity's state.
     */
    public BigDecimal getLimitAmt() {
        if (limitAmt != null) {
            limitAmt = limitAmt.setScale(Money.MONEY_SCALE, RoundingMode.HALF_UP);
        }
        return limitAmt;
    }

    /**
     * Stores the value without rounding, like the other scaled setters. Rounding happens only when
     * getLimitAmt is called.
     */
    public void setLimitAmt(BigDecimal limitAmt) {
        this.limitAmt = limitAmt;
    }

    public String getFarmBusExcept() {
        return farmBusExcept;
    }

    public void setFarmBusExcept(String farmBusExcept) {
        this.farmBusExcept = farmBusExcept;
    }

    public BigDecimal getTotalAcreageFlatCharge() {
        return totalAcreageFlatCharge;
    }

    public void setTotalAcreageFlatCharge(BigDecimal totalAcreageFlatCharge) {
        this.totalAcreageFlatCharge = totalAcreageFlatCharge;
    }

    public Boolean getFarmBusInd() {
        return farmBusInd;
    }

    public void setFarmBusInd(Boolean farmBusInd) {
        this.farmBusInd = farmBusInd;
    }

    public String getFarmBusTypes() {
        return farmBusTypes;
    }

    public void setFarmBusTypes(String farmBusTypes) {
        this.farmBusTypes = farmBusTypes;
    }

    public Integer getTotalAcreage() {
        return totalAcreage;
    }

    public void setTotalAcreage(Integer totalAcreage) {
        this.totalAcreage = totalAcreage;
    }

    public String getEndorsementName() {
        return endorsementName;
    }
    public void setEndorsementName(String endorsementName) {
        this.endorsementName = endorsementName;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public String getCountryCd() {
        return countryCd;
    }

    public void setCountryCd(String countryCd) {
        this.countryCd = countryCd;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getHin() {
        return hin;
    }

    public void setHin(String hin) {
        this.hin = hin;
    }

    public String getNameOfDriver() {
        return nameOfDriver;
    }

    public void setNameOfDriver(String nameOfDriver) {
        this.nameOfDriver = nameOfDriver;
    }

    public String getBreedOfDog() {
        return breedOfDog;
    }

    public void setBreedOfDog(String breedOfDog) {
        this.breedOfDog = breedOfDog;
    }

    public Integer getNumberOfPersons() {
        return numberOfPersons;
    }

    public void setNumberOfPersons(Integer numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public String getNamedInsured() {
        return namedInsured;
    }

    public void setNamedInsured(String namedInsured) {
        this.namedInsured = namedInsured;
    }

    public String getBusinessDescription() {
        return businessDescription;
    }

    public void setBusinessDescription(String businessDescription) {
        this.businessDescription = businessDescription;
    }

    public String getNameOfBusiness() {
        return nameOfBusiness;
    }

    public void setNameOfBusiness(String nameOfBusiness) {
        this.nameOfBusiness = nameOfBusiness;
    }

    public Boolean getAdbEndorsement() {
        return adbEndorsement;
    }
}
