package com.belvodex.ipb.components.services;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.components.domain.AttributeMetadata;
import com.belvodex.ipb.components.domain.DataGatherContext;
import com.belvodex.ipb.components.domain.DataObjectComponentManager;
import com.belvodex.ipb.components.domain.DataObjectManagerInfo;
import com.belvodex.ipb.components.domain.IEntityInfo;
import com.belvodex.ipb.components.domain.PropertyMetadata;
import com.belvodex.ipb.components.dto.DataObjectDto;

import java.util.Map;

/**
 * Manages the data objects handled for an entity. isHandling tells whether this manager can take a
 * given DTO, so a caller with several managers can choose one. Removal happens in two phases:
 * prepareRemoveDataObject runs first with the root entity info, then removeDataObject runs with
 * the full DataGatherContext. Pending changes end in either onDataConfirmation or
 * onDataCancelation. selectActiveUIInstance marks which handled instance is active.
 */
@CanInvoke
@CanExtend
public interface DataObjectManagerProvider extends DataObjectComponentManager {

    /**
     * Populates data object dtos of given manager info.
     * 
     * @param dataObjectManagerInfo
     */
    void populateDataObjectDtos(DataObjectManagerInfo dataObjectManagerInfo);
    
    /**
     * Returns all attributeMetadata managed by this manager.
     * 
     * @return
     */
    Map<String, AttributeMetadata> getAttributeMetadata();
    
    /**
     * Returns all propertyMetadata managed by this manager.
     */
    Map<String, PropertyMetadata> getPropertyMetadata();

    /**
     * checks whether this manager could manage instance
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @return
     */
    public boolean isHandling(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto);    
    
    /**
     * Adds instance based on information in given dataObjectManagerInfo.
     * 
     */
    public void addDataObject(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto);

    /**
     * Method to prepare dataObjectManagerInfo and dataObjectDto for removal.
     * 
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @param rootCo
     */
    public void prepareRemoveDataObject(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto, IEntityInfo rootCo);
    
    /**
     * Removes instance.
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @param dataGatherContext
     */
    void removeDataObject(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext);

    /**
     * Handles changes on data confirmation.
     * 
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @param dataGatherContext 
     */
    public void onDataConfirmation(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext);
    
    /**
     * Handles cancelation of data confirmation.
     * 
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @param dataGatherContext
     */
    public void onDataCancelation(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext);
   
    /**
     * Selects and marks active instance handled by this manager.
     * @param dataObjectManagerInfo
     * @param dataObjectDto
     * @param dataGatherContext
     */
    public void selectActiveUIInstance(DataObjectManagerInfo dataObjectManagerInfo, DataObjectDto dataObjectDto, DataGatherContext dataGatherContext);

}
