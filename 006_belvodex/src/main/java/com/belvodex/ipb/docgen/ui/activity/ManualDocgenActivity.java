package com.belvodex.ipb.docgen.ui.activity;

import com.belvodex.ipb.bam.domain.Activity;
import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;

import javax.persistence.Entity;

/**
 * A document produced from the manual docgen screen: the entity it was for, the user and the
 * template (document name).
 */
@Entity
@CanInvoke
@CanExtend
public class ManualDocgenActivity extends Activity {

    private static final long serialVersionUID = 1L;

    public static final String ACTIVITY_NAME = "Manual Docgen";
    public static final String ACTIVITY_MSG = "manualDocgen";

    private String documentName;

    public ManualDocgenActivity() {
        setName(ACTIVITY_NAME);
        setMessageId(ACTIVITY_MSG);
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

}
