package com.belvodex.ipb.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvodex.ipb.bam.spring.BamSpringEvent;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.crm.configuration.fields.FieldConfiguration;
import com.belvodex.ipb.crm.configuration.fields.FieldType;
import com.belvodex.ipb.crm.converter.MoneyDtoConverter;
import com.belvodex.ipb.crm.converter.OpportunityAssociationConverter;
import com.belvodex.ipb.crm.converter.OpportunityProductInfoConverter;
import com.belvodex.ipb.crm.converter.common.AgencyDTOConverter;
import com.belvodex.ipb.crm.converter.contact.AddressDTOConverter;
import com.belvodex.ipb.crm.converter.contact.EmailDTOConverter;
import com.belvodex.ipb.crm.domain.AddressEntity;
import com.belvodex.ipb.crm.domain.AssignmentInfo;
import com.belvodex.ipb.crm.domain.ContactMethod;
import com.belvodex.ipb.crm.domain.EmailInfo;
import com.belvodex.ipb.crm.domain.IndividualCustomer;
import com.belvodex.ipb.crm.domain.audit.CustomerRevision;
import com.belvodex.ipb.crm.domain.campaign.Campaign;
import com.belvodex.ipb.crm.domain.opportunity.AssociationType;
import com.belvodex.ipb.crm.domain.opportunity.Opportunity;
import com.belvodex.ipb.crm.dto.CustomerDTO;
import com.belvodex.ipb.crm.dto.MoneyDTO;
import com.belvodex.ipb.crm.dto.OpportunityAssociationDTO;
import com.belvodex.ipb.crm.dto.ProductInfoDTO;
import com.belvodex.ipb.crm.dto.common.AgencyDTO;
import com.belvodex.ipb.crm.dto.contact.AddressDTO;
import com.belvodex.ipb.crm.dto.contact.EmailDTO;
import com.belvodex.ipb.crm.event.DeleteNotAppliedPendingUpdateEvent;
import com.belvodex.ipb.crm.event.opportunity.OpportunitySavedEvent;
import com.belvodex.ipb.crm.exception.ConversionException;
import com.belvodex.ipb.crm.rest.CampaignIdAdapter;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/** Conversions, the campaign id adapter, field configurations, session holder, events, DTOs. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:spring/root-context.xml")
@DirtiesContext
public class CrmConversionJobTest {

    @Autowired
    private AddressDTOConverter addressDTOConverter;

    @Autowired
    private EmailDTOConverter emailDTOConverter;

    @Autowired
    private MoneyDtoConverter moneyDtoConverter;

    /**
     * The context itself is injected so a test can add listeners and publish events on it
     * directly.
     */
    @Autowired
    private ConfigurableApplicationContext context;

    @Autowired
    private OpportunityAssociationConverter associationConverter;

    @Autowired
    private OpportunityProductInfoConverter productInfoConverter;

    @Autowired
    private AgencyDTOConverter agencyConverter;

    /** A temporary address DTO becomes an address entity and back; a DTO of another method is refused. */
    @Test
    public void contactDtosAreConvertedBothWays() throws Exception {
        AddressDTO dto = new AddressDTO();
        dto.setContactMethod(ContactMethod.ADDRESS);
        dto.setContactType("mailing");
        dto.setCity("Springfield");
        dto.setPreferredInd(false);
        dto.setDoNotSolicitInd(true);
        dto.setTemporary(true);
        dto.setEffectiveFrom(new java.util.Date(0));
        AddressEntity address = addressDTOConverter.toDomain(dto);
        assertEquals("mailing", address.getAddressTypeCd());
        assertEquals("Springfield", address.getAddress().getCity());
        assertTrue(address.getContactAdditionalFields().isDoNotSolicitInd());
        assertTrue(address.getSchedulingContactInfo().getTemporary());
        // The way back restores the ADDRESS contact method as well as the city.
        AddressDTO back = addressDTOConverter.toDto(address);
        assertEquals("Springfield", back.getCity());
        assertEquals(ContactMethod.ADDRESS, back.getContactMethod());

        EmailDTO email = new EmailDTO();
        // The email converter refuses a DTO whose contact method is PHONE with a
        // ConversionException; fail() makes the test break if no exception is thrown.
        email.setContactMethod(ContactMethod.PHONE);
        try {
            emailDTOConverter.toDomain(email);
            fail();
        } catch (ConversionException e) {
            assertTrue(e.getMessage().startsWith("Wrong contactMethod"));
        }
        // The same DTO is reused, and switching it to EMAIL is enough for the address to be copied
        // into the EmailInfo value.
        email.setContactMethod(ContactMethod.EMAIL);
        email.setEmailId("ann@lee.test");
        EmailInfo emailInfo = emailDTOConverter.toDomain(email);
        assertEquals("ann@lee.test", emailInfo.getValue());
    }

    /** Associations, products and agencies become domain objects of the domain service; an unknown type is refused. */
    @Test
    public void opportunityAndAgencyDtosAreConverted() throws Exception {
        OpportunityAssociationDTO association = new OpportunityAssociationDTO();
        association.setAssociationType("QUOTE");
        association.setAssociationNumber("Q-1");
        assertEquals(AssociationType.QUOTE, associationConverter.toDomain(association).getAssociationType());
        // The type name must match the enum constant exactly: QUOTE converts, but lowercase quote
        // is refused with the fixed message.
        association.setAssociationType("quote");
        try {
            associationConverter.toDomain(association);
            fail();
        } catch (ConversionException e) {
            assertEquals("Invalid association type!", e.getMessage());
        }
        ProductInfoDTO product = new ProductInfoDTO();
        product.setProductCd("AUTO1");
        product.setLobCd("AUTO");
        // The product's lobCd surfaces as LOBCd on the domain side.
        assertEquals("AUTO", productInfoConverter.toDomain(product).getLOBCd());
        AgencyDTO agency = new AgencyDTO();
        agency.setAgencyCode("P1");
        AssignmentInfo assignment = agencyConverter.toDomain(agency);
        // The agency code is kept as the assignment's toLocationId and comes back unchanged as the
        // agency code.
        assertEquals("P1", assignment.getToLocationId());
        assertEquals("P1", agencyConverter.toDto(assignment).getAgencyCode());
    }

    /** Money is converted with its amount and currency. */
    @Test
    public void moneyIsConverted() throws Exception {
        MoneyDTO dto = moneyDtoConverter.toDto(new Money(new BigDecimal("12.50"), "USD"));
        assertEquals("USD", dto.getCurrencyCd());
        // compareTo ignores scale where BigDecimal.equals does not: 12.5 and 12.50 compare as 0
        // yet are not equal, so this check holds whatever scale the DTO amount carries.
        assertEquals(0, new BigDecimal("12.50").compareTo(dto.getAmount()));
    }

    /** A campaign travels as its id. */
    @Test
    public void campaignIsMarshalledAsItsId() throws Exception {
        Campaign campaign = new CampaignIdAdapter().unmarshal(42L);
        // Two separate adapter instances are used, so the id 42 survives through the Campaign
        // object alone, not through adapter state.
        assertEquals(Long.valueOf(42L), new CampaignIdAdapter().marshal(campaign));
    }

    /** A field configuration read from XML gives the default of its type. */
    @Test
    public void fieldConfigurationIsReadFromXml() {
        FieldConfiguration field = JAXB.unmarshal(new StringReader(
                "<field><fieldId>numberOfEmployees</fieldId><className>BusinessCustomer</className>"
                        + "<defaultIntegerValue>5</defaultIntegerValue></field>"), FieldConfiguration.class);
        // The XML names no field type, so it is set after unmarshalling. For INTEGER the default
        // value comes from defaultIntegerValue, giving 5.
        field.setFieldType(FieldType.INTEGER);
        assertEquals(5, field.getDefaultValue());
        // Only requires that the UI-configurable flag agrees with whether a parent class name is
        // set, whatever their values.
        assertTrue(field.isConfigurableFromUI() == (field.getParentClassName() != null));
    }

    /** A clone of the session holder keeps the current customer and account. */
    @Test
    public void sessionHolderCloneKeepsTheSelection() {
        CrmSessionHolder holder = new CrmSessionHolder();
        holder.setCurrentCustomer(new IndividualCustomer("C-42"));
        CrmSessionHolder clone = holder.createClone();
        // The account was never set, so the clone's text shows the placeholder for it next to the
        // customer number C-42.
        assertEquals("Current Account: **Not selected**; Current Customer: C-42", clone.toString());
    }

    /** CRM events reach the context's listeners with their source; a deleted pending update is its event's source. */
    @Test
    public void crmEventsArePublished() {
        // The list is final so the anonymous listener can add to it. The listener's generic type
        // makes Spring hand it only BamSpringEvent instances, so other context events stay out of
        // the list.
        final List<ApplicationEvent> received = new ArrayList<ApplicationEvent>();
        context.addApplicationListener(new ApplicationListener<BamSpringEvent>() {
            @Override
            public void onApplicationEvent(BamSpringEvent event) {
                received.add(event);
            }
        });
        Opportunity opportunity = new Opportunity();
        CustomerRevision pendingUpdate = new CustomerRevision();
        // The asserts read index 0 and then 1, so they depend on both events being delivered in
        // publish order before publishEvent returns.
        context.publishEvent(new OpportunitySavedEvent(opportunity));
        context.publishEvent(new DeleteNotAppliedPendingUpdateEvent(pendingUpdate, "C-42"));
        assertSame(opportunity, ((OpportunitySavedEvent) received.get(0)).getOpportunity());
        // A saved-opportunity event reports FINISHED as its state name.
        assertEquals("FINISHED", ((OpportunitySavedEvent) received.get(0)).getStateName());
        assertSame(pendingUpdate, ((DeleteNotAppliedPendingUpdateEvent) received.get(1)).getPendingUpdate());
    }

    /** The customer DTO's first name is a read-write bean property. */
    @Test
    public void customerDtoFirstNameIsWritable() throws Exception {
        // Scans the JavaBeans descriptors of CustomerDTO. A non-null write method means a setter
        // exists for firstName, and reaching fail() means no firstName property was found at all.
        for (PropertyDescriptor property : Introspector.getBeanInfo(CustomerDTO.class).getPropertyDescriptors()) {
            if (property.getName().equals("firstName")) {
                assertFalse(property.getWriteMethod() == null);
                return;
            }
        }
        fail();
    }
}
