package com.belvodex.ipb.components;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.components.dto.DataObjectDto;

@CanExtend
public interface DataObjectManagerFilter {

    /**
     * Each callback returns a response listing changes to the selected and available lists.
     * Responses from several calls can be merged with DataObjectManagerFilterResponse.add.
     */
    DataObjectManagerFilterResponse onGetViewModel(DataObjectManagerFilterContext dataObjectManagerFilterContext);

    DataObjectManagerFilterResponse onAddDataObject(DataObjectDto dto, DataObjectManagerFilterContext dataObjectManagerFilterContext);

    DataObjectManagerFilterResponse onRemoveDataObject(DataObjectDto dto, DataObjectManagerFilterContext dataObjectManagerFilterContext);

    /**
     * The document model customization logic is better to be applied here.
     */
    DataObjectManagerFilterResponse onPrepareRemoveObject(DataObjectDto dto, DataObjectManagerFilterContext dataObjectManagerFilterContext);

    /**
     * The document model customization logic is better to be applied here.
     */
    DataObjectManagerFilterResponse onPrepareAddObject(DataObjectDto dto, DataObjectManagerFilterContext dataObjectManagerFilterContext);
    
}
