// Replacement (stand-in) for the outside istf test framework's Test: one test of a Test Analytics run.
package com.belvodex.istf.utils.teststorage.models;

import java.util.ArrayList;
import java.util.List;

public class Test {
    private final String name;
    private final List<Attachment> attachments = new ArrayList<>();
    private String status;

    public Test(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
