package com.belvodex.ipb.ead.exporter.webflow.action;

import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.ead.api.IModuleName;
import com.belvodex.ipb.ead.exporter.ExportAction;
import com.belvodex.ipb.ead.exporter.ExportEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import org.springframework.beans.factory.annotation.Required;
import org.springframework.util.ReflectionUtils;

/**
 * Action designed in such way that it can be called from many different places in JSF
 */
@CanInvoke
public class ExportAdminDataAction {

    /** The export action. */
    ExportAction exportAction;
    
    private boolean enableExport;    

    public boolean isEnableExport() {
		return enableExport;
	}

	public void setEnableExport(boolean enableExport) {
		this.enableExport = enableExport;
	}

	/**
     * Gets the export data action.
     *
     * @return the export data action
     */
    public ExportAction getExportAction() {
        return exportAction;
    }

    /**
     * Sets the export data action.
     *
     * @param exportAction the new export action
     */
    @Required
    public void setExportAction(ExportAction exportAction) {
        this.exportAction = exportAction;
    }

    /**
     * Direct Export Invokation.
     */
	public void export(ActionEvent ae) {
    	
    	ExportEvent ee = buildExportEvent(ae);
        getExportAction().export(ee);
    }
    
    private ExportEvent buildExportEvent(ActionEvent ae) {
    	//TODO: raw type
    	@SuppressWarnings("unchecked")
		List<Object> candidateList = (List<Object>) ae.getComponent().getAttributes().get("data_list"); // rows
		IModuleName moduleName =  (IModuleName) ae.getComponent().getAttributes().get("module_name");

    	// Unless exportAll is "true", only rows marked as selected are exported, and the list must
    	// then be non-null.
    	if (!isExportAll(ae)){
    		// Overwrite Export List with Selected Items
        	candidateList = filterSelected(candidateList);
    	}
    	
		return new ExportEvent(moduleName, candidateList);
	}
	/**
	 * Filter selected.
	 *
	 * @param candidateList the candidate list
	 * @return the list
	 */
	private List<Object> filterSelected(List<Object> candidateList) {
		// filter only selected
		List<Object> resultList = new ArrayList<Object>();
		for (Object data : candidateList){ // rows
			if (isCheckedData(data)){
				resultList.add(data);
			}
		}
		return resultList;
	}    
    
    
    protected boolean isCheckedData(Object data) {
		
		// The first of isSelect, getSelect or isSelected wins, in the order getMethods returns
		// them. It must return a non-null Boolean, and rows with none of these are unselected.
		Method[] methods = data.getClass().getMethods();
	    for (Method m : methods){
	    	if (m.getName().equals("isSelect")){
	    		return ((Boolean) ReflectionUtils.invokeMethod(m, data)).booleanValue();
	    	}else 	if (m.getName().equals("getSelect")){
	    		return ((Boolean) ReflectionUtils.invokeMethod(m, data)).booleanValue();
	    	}
	    	else 	if (m.getName().equals("isSelected")){
	    		return ((Boolean) ReflectionUtils.invokeMethod(m, data)).booleanValue();
	    	}
	    }

	    return false;
	}    
    
    private static boolean isExportAll(ActionEvent ae){
    	if (null != ae.getComponent().getAttributes().get("exportAll")){
        	// The attribute must be a String, and only "true" in any case enables exporting all
        	// rows.
        	return Boolean.parseBoolean((String)ae.getComponent().getAttributes().get("exportAll"));
        }
    	return false;
    }
    
    
}
