// Replacement (stand-in) for the outside istf test framework's AbstractContainer: a group of controls built from a
// MetaData class (each named by its label) and filled from the test data under the container's name (a container
// without a name takes the whole test data).
package com.belvodex.istf.webdriver.controls.composite.assets;

import com.belvodex.istf.data.DataProviderFactory;
import com.belvodex.istf.data.TestData;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.ByT;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.composite.assets.metadata.MetaData;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class AbstractContainer<I, O> extends BaseElement<I, O> {
    protected Class<? extends MetaData> metaDataClass;
    private Map<String, BaseElement<?, ?>> assets;

    protected AbstractContainer(By locator) {
        this(null, locator, null);
    }

    protected AbstractContainer(By locator, Class<? extends MetaData> metaDataClass) {
        this(null, locator, metaDataClass);
    }

    protected AbstractContainer(BaseElement<?, ?> parent, By locator, Class<? extends MetaData> metaDataClass) {
        super(parent, locator, Waiters.DEFAULT);
        this.metaDataClass = metaDataClass;
    }

    protected AbstractContainer(ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        this(null, locatorTemplate, metaDataClass);
    }

    protected AbstractContainer(BaseElement<?, ?> parent, ByT locatorTemplate, Class<? extends MetaData> metaDataClass) {
        this(parent, locatorTemplate.format(1), metaDataClass);
    }

    /** The controls of the MetaData class, built inside the given parent, by label in declaration order. */
    protected Map<String, BaseElement<?, ?>> createAssets(BaseElement<?, ?> assetParent) {
        Map<String, BaseElement<?, ?>> result = new LinkedHashMap<>();
        if (metaDataClass == null) {
            return result;
        }
        for (Field field : metaDataClass.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == MetaData.AssetDescriptor.class) {
                try {
                    MetaData.AssetDescriptor<?> d = (MetaData.AssetDescriptor<?>) field.get(null);
                    BaseElement<?, ?> control = d.metaData != null
                            ? find(d.controlClass, BaseElement.class, By.class, Class.class).newInstance(assetParent, d.locator, d.metaData)
                            : find(d.controlClass, BaseElement.class, By.class, Waiter.class).newInstance(assetParent, d.locator, d.waiter);
                    control.setName(d.label);
                    result.put(d.label, control);
                } catch (ReflectiveOperationException e) {
                    throw new IstfException("Cannot build the control of " + field, e);
                }
            }
        }
        return result;
    }

    private static <T> Constructor<T> find(Class<T> type, Class<?>... parameters) throws NoSuchMethodException {
        Constructor<T> constructor = type.getDeclaredConstructor(parameters);
        constructor.setAccessible(true);
        return constructor;
    }

    public Map<String, BaseElement<?, ?>> getAssetCollection() {
        if (assets == null) {
            assets = createAssets(this);
        }
        return assets;
    }

    public <T> T getAsset(String assetName, Class<T> assetClass) {
        BaseElement<?, ?> asset = getAssetCollection().get(assetName);
        if (asset == null) {
            throw new IstfException(String.format("%s has no asset '%s'", this, assetName));
        }
        return assetClass.cast(asset);
    }

    /** The names of the assets that are on the page now. */
    public List<String> getAssetNames() {
        return getAssetCollection().entrySet().stream().filter(e -> e.getValue().isPresent()).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** The value of this container in the test data: the set or list of sets under its name. */
    @SuppressWarnings("unchecked")
    public I getValueToFill(TestData td) {
        if (name == null) {
            return (I) (testDataType() == TestData.Type.LIST_TESTDATA ? td.getTestDataList() : td);
        }
        return (I) (testDataType() == TestData.Type.LIST_TESTDATA ? td.getTestDataList(name) : td.getTestData(name));
    }

    @Override
    public void fill(TestData td) {
        if (name == null || td.containsKey(name)) {
            setValue(getValueToFill(td));
        }
    }

    /** Fills each asset of the set from the test data. */
    protected void fillAssets(Map<String, BaseElement<?, ?>> sectionAssets, TestData td) {
        sectionAssets.values().forEach(asset -> asset.fill(td));
    }

    /** The values of the assets that are on the page, by name. */
    protected TestData readAssets(Map<String, BaseElement<?, ?>> sectionAssets) {
        TestData td = DataProviderFactory.emptyData();
        sectionAssets.forEach((assetName, asset) -> {
            if (asset.isPresent()) {
                td.adjust(assetName, asset.getValue());
            }
        });
        return td;
    }
}
