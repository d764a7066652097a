/*
 * Holds a binding's name, type, alias and description as plain fields. Its input and output
 * parameter lists start empty and are filled only through the lists the getters return, since
 * neither list has a setter.
 */
package com.belvodex.ipb.product.designtime.model.mock;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.base.util.UUIDGenerator;
import com.belvodex.ipb.product.designtime.model.DecisionTableBinding;
import com.belvodex.ipb.product.designtime.model.DecisionTableBindingParameter;

import java.util.ArrayList;
import java.util.List;

@Internal
public class MockDecisionTableBinding implements DecisionTableBinding {
    /**
     * Random UUID assigned once when the binding is created.
     */
    private String uuid = UUIDGenerator.getInstance().randomUUID().toString();
    private String name;
    private String type;
    private String alias;
    private String description;
    /**
     * Created empty per instance; getInputs returns this same list, so parameters added to it stay
     * on the binding.
     */
    private List<DecisionTableBindingParameter> inputs = new ArrayList<>();
    private List<DecisionTableBindingParameter> outputs = new ArrayList<>();

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public List<DecisionTableBindingParameter> getInputs() {
        return inputs;
    }

    @Override
    public List<DecisionTableBindingParameter> getOutputs() {
        return outputs;
    }
}
