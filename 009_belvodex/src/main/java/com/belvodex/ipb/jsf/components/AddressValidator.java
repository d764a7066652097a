/*
 * Validates the address in the component's address attribute by calling methods of
 * addressValidationBean through EL, and writes the outcome onto the address as its standartized
 * flag. actionListener runs validation and exposes the candidate matches as a data model;
 * assignSelectedAddress applies a chosen candidate and records a cloned address together with the
 * valid status. While the address still compares equal to that snapshot, actionListener and
 * checkAddressInput reuse the stored status; once it differs, checkAddressInput resets to
 * not-validated. The candidate model and the selected candidate are carried across requests by
 * saveState and restoreState.
 */
package com.belvodex.ipb.jsf.components;

import com.belvodex.ipb.base.address.GeoAddressDetailsSupport;
import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.datatypes.Address;
import com.belvodex.ipb.base.util.BeanFactoryAccess;
import com.belvodex.ipb.base.util.ResourceBundleUtils;
import com.belvodex.ipb.jsf.holders.AddressValidationStatusHolder;
import com.belvodex.ipb.jsf.model.ResolvedAddressDetailsDataModel;
import com.belvodex.ipb.platform.integration.address.spi.dto.ResolvedAddressDetails;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.FacesComponent;
import javax.faces.component.UIComponent;
import javax.faces.component.UINamingContainer;
import javax.faces.component.visit.VisitCallback;
import javax.faces.component.visit.VisitContext;
import javax.faces.component.visit.VisitResult;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.primefaces.component.datatable.DataTable;
import org.primefaces.event.CloseEvent;
import org.springframework.util.Assert;

@Internal
@FacesComponent("com.belvodex.ipb.jsf.components.AddressValidator")
public class AddressValidator extends UINamingContainer {

    public static final String _COMPONENT_TYPE = "com.belvodex.ipb.jsf.components.AddressValidator";

    private static final String ADDRESS = "address";
    private static final String GEO_SUPPORT = "geoSupport";
    private static final String LAST_ADDRESS_STATE = "_lastAddressState";
    private static final String LAST_ADDRESS_STATUS = "_lastAddressStatus";
    
    private static final String ADDRESS_VALIDATION_BEAN = "addressValidationBean";
    private static final String ADDRESS_VALIDATION_BEAN_VALIDATE = "validate";
    private static final String ADDRESS_VALIDATION_BEAN_IS_ASSIGNED_SELECTED_ADDRESS = "isAssignedSelectedAddress";
    
    private static final String BUNDLE_PATH = "META-INF/bundles/com/belvodex/ipb/jsf/components/addressValidateLabels";
    private static final String NOT_FOUND = "notFound";
    private static final String ADDRESS_REQUIRED = "addressRequired";

    private static final String ADDRESS_VALIDATION_STATUS_HOLDER = "addressValidationStatusHolder";
    private static final String ADDRESS_COMPARATOR_BEAN = "addressComparator";

    /**
     * Supplies the valid, invalid and not-validated status strings that are compared
     * case-insensitively, and turns the standartized flag into an indicator.
     */
    private AddressValidationStatusHolder addressValidationStatusHolder = (AddressValidationStatusHolder) BeanFactoryAccess.getBean(ADDRESS_VALIDATION_STATUS_HOLDER);
    @SuppressWarnings("unchecked")
    private Comparator<Address> addressComparator  = (Comparator<Address>) BeanFactoryAccess.getBean(ADDRESS_COMPARATOR_BEAN);
    
    /**
     * Filled by actionListener from the candidates the validate call adds to its list; saved with
     * the component state.
     */
    private ResolvedAddressDetailsDataModel resolvedAddressDetailsDataModel;
    /**
     * The candidate handed to isAssignedSelectedAddress; saved with the component state.
     */
    private ResolvedAddressDetails selectedAddress;

    public void actionListener(ActionEvent actionEvent) {
        Address address = resolveAddress();
        Address lastAddress = (Address) getAttributes().get(LAST_ADDRESS_STATE);
        // When a snapshot exists and the address still compares equal, the stored status is
        // applied again and the validation bean is not called.
        if (lastAddress!=null && isSameAddress(address, lastAddress)) {
            bindValidationStatus((String)getAttributes().get(LAST_ADDRESS_STATUS));
            return;
        }
        // This list is handed to validate and wrapped afterwards, so whatever validate adds to it
        // becomes the rows of the candidate model.
        List<ResolvedAddressDetails> resolvedAddressDetailsList = new ArrayList<>();
        Class<?>[] params = new Class<?>[]{Address.class, GeoAddressDetailsSupport.class, List.class};
        Object[] values = new Object[]{address, getAttributes().get(GEO_SUPPORT), resolvedAddressDetailsList};
        String status = (String) executeMethodExpression(ADDRESS_VALIDATION_BEAN_VALIDATE, params, values);
        resolvedAddressDetailsDataModel = new ResolvedAddressDetailsDataModel(resolvedAddressDetailsList);
        // An invalid result also queues an info message under this component's client id, with
        // text from the notFound bundle key.
        if (addressValidationStatusHolder.getInvalid().equalsIgnoreCase(status)) {
            FacesContext.getCurrentInstance().addMessage(
                    getClientId(),
                    new FacesMessage(FacesMessage.SEVERITY_INFO, null,
                            ResourceBundleUtils.getString(BUNDLE_PATH, NOT_FOUND, NOT_FOUND)));
        }
        // Only assignSelectedAddress stores a snapshot in this class, so a status reached here is
        // not reused on the next call.
        bindValidationStatus(status);
    }

    public void assignSelectedAddress(ActionEvent actionEvent) {
        Address address = resolveAddress();
        Class<?>[] params = new Class<?>[]{Address.class, GeoAddressDetailsSupport.class, ResolvedAddressDetails.class};
        Object[] values = new Object[]{address, getAttributes().get(GEO_SUPPORT), getSelectedAddress()};
        // The bean decides whether the selected candidate was applied; a false result leaves the
        // address and the snapshot untouched.
        boolean isAssigned = (Boolean) executeMethodExpression(ADDRESS_VALIDATION_BEAN_IS_ASSIGNED_SELECTED_ADDRESS, params, values);
        if (isAssigned) {
            String status = addressValidationStatusHolder.getValid();
            // The snapshot pairs the address with the valid status, so a later call with an equal
            // address reuses valid without asking the bean.
            getAttributes().put(LAST_ADDRESS_STATE, address.createClone());
            getAttributes().put(LAST_ADDRESS_STATUS, status);
            bindValidationStatus(status);
        }
    }

    /**
     * Does nothing while no snapshot is stored; otherwise an unchanged address keeps its stored
     * status and a changed one gets the not-validated status.
     */
    public void checkAddressInput() {
        Address lastAddress = (Address) getAttributes().get(LAST_ADDRESS_STATE);
        String lastAddressStatus = (String)getAttributes().get(LAST_ADDRESS_STATUS);
        if (lastAddress != null){
            if(isSameAddress(resolveAddress(), lastAddress)) {
                bindValidationStatus(lastAddressStatus);
            } else {
                bindValidationStatus(addressValidationStatusHolder.getNotValidated());
            }
        }
    }

    /**
     * Hands the address's standartized flag, which bindValidationStatus may have set to null, to
     * the holder to get the indicator.
     */
    public String getValidationIndicator() {
        return addressValidationStatusHolder.convertValidationStatus(resolveAddress().getStandartized());
    }

    /**
     * Resets each PrimeFaces DataTable found inside the closed dialog; REJECT skips that table's
     * own subtree, while ACCEPT keeps descending into other components.
     */
    public void clearDialogDataTableSelections(CloseEvent event) {
        UIComponent component = event.getComponent();
        component.visitTree(VisitContext.createVisitContext(FacesContext.getCurrentInstance()),new VisitCallback() {
                    @Override
                    public VisitResult visit(VisitContext visitContext, UIComponent component) {
                        if (component instanceof DataTable) {
                            DataTable uiInput = (DataTable) component;
                            uiInput.resetValue();
                            return VisitResult.REJECT;
                        }
                        return VisitResult.ACCEPT;
                    }
                });
    }

    protected boolean isSameAddress(Address address, Address lastAddress){
        int compareResult = addressComparator.compare(address, lastAddress);
        return compareResult == 0;
    }

    @Override
    public Object saveState(FacesContext facesContext) {
        // Slot order must match restoreState: 0 is the superclass state, 1 the candidate model, 2
        // the selected candidate.
        Object[] values = new Object[3];
        values[0] = super.saveState(facesContext);
        values[1] = getResolvedAddressDetailsDataModel();
        values[2] = getSelectedAddress();
        return values;
    }

    @Override
    public void restoreState(FacesContext facesContext, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(facesContext, values[0]);
        setResolvedAddressDetailsDataModel((ResolvedAddressDetailsDataModel) values[1]);
        setSelectedAddress((ResolvedAddressDetails) values[2]);
        // Clearing the initial-state mark means later state saving for this component is not done
        // as a delta from its initial state.
        super.clearInitialState();
    }

    /**
     * Builds #{addressValidationBean.<methodName>} and invokes it with values, which must line up
     * with methodParams in count and type; for validate these are the address, the geoSupport
     * attribute and the result list.
     */
    private Object executeMethodExpression(String methodName, Class methodParams[], Object[] values){
        FacesContext context = FacesContext.getCurrentInstance();
        ELContext elContext = context.getELContext();

        MethodExpression methodExpression = createMethodExpression(context, ADDRESS_VALIDATION_BEAN, methodName, methodParams);
        return methodExpression.invoke(elContext, values);
    }

    private MethodExpression createMethodExpression(FacesContext context, String bean, String beanActionName, Class methodParams[]){
        ExpressionFactory factory = context.getApplication().getExpressionFactory();
        return factory.createMethodExpression(context.getELContext(),
                "#{" + bean + "." + beanActionName + "}", String.class, methodParams);
    }

    /**
     * Case-insensitive match against the holder's strings: valid gives true, invalid gives false,
     * and anything else, including a null status, gives null, since equalsIgnoreCase(null) returns
     * false.
     */
    private void bindValidationStatus(String status) {
        Address address = resolveAddress();
        if (addressValidationStatusHolder.getValid().equalsIgnoreCase(status)) {
            address.setStandartized(true);
        } else if (addressValidationStatusHolder.getInvalid().equalsIgnoreCase(status)) {
            address.setStandartized(false);
        } else {
            address.setStandartized(null);
        }
    }

    /**
     * A missing address attribute fails through Assert.notNull with an IllegalArgumentException
     * carrying the addressRequired bundle text.
     */
    private Address resolveAddress(){
        Address address = (Address) getAttributes().get(ADDRESS);
        Assert.notNull(address, ResourceBundleUtils.getString(BUNDLE_PATH, ADDRESS_REQUIRED, ADDRESS_REQUIRED));
        return address;
    }

    public ResolvedAddressDetails getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(ResolvedAddressDetails selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public ResolvedAddressDetailsDataModel getResolvedAddressDetailsDataModel() {
        return resolvedAddressDetailsDataModel;
    }

    public void setResolvedAddressDetailsDataModel(ResolvedAddressDetailsDataModel resolvedAddressDetailsDataModel) {
        this.resolvedAddressDetailsDataModel = resolvedAddressDetailsDataModel;
    }

}
