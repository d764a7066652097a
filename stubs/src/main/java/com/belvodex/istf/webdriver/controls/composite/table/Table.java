// Replacement (stand-in) for the outside istf test framework's Table: an HTML table; rows and cells count from 1,
// columns are named by the header cells' texts.
package com.belvodex.istf.webdriver.controls.composite.table;

import com.belvodex.istf.data.TestData;
import com.belvodex.istf.exceptions.IstfException;
import com.belvodex.istf.webdriver.controls.BaseElement;
import com.belvodex.istf.webdriver.controls.waiters.Waiter;
import com.belvodex.istf.webdriver.controls.waiters.Waiters;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Table extends BaseElement<Void, List<String>> {
    static final String ROWS = "./tbody/tr[td] | ./tr[td]";
    private static final String HEADER_CELLS = "./thead/tr[1]/th | ./thead/tr[1]/td | ./tbody/tr[th][1]/th | ./tr[th][1]/th";

    public Table(By locator) {
        super(locator, Waiters.DEFAULT);
    }

    public Table(By locator, Waiter waiter) {
        super(locator, waiter);
    }

    public Table(BaseElement<?, ?> parent, By locator) {
        super(parent, locator, Waiters.DEFAULT);
    }

    public Table(BaseElement<?, ?> parent, By locator, Waiter waiter) {
        super(parent, locator, waiter);
    }

    public List<String> getHeader() {
        return getWebElement().findElements(By.xpath(HEADER_CELLS)).stream().map(c -> c.getText().trim()).collect(Collectors.toList());
    }

    public int getRowsCount() {
        return isPresent() ? getWebElement().findElements(By.xpath(ROWS)).size() : 0;
    }

    public int getColumnsCount() {
        List<String> header = getHeader();
        return header.isEmpty() && getRowsCount() > 0 ? getRow(1).getWebElement().findElements(By.xpath("./td")).size() : header.size();
    }

    public Row getRow(int index) {
        return new Row(this, index);
    }

    /** The first row whose cells under the named columns hold the given texts. */
    public Row getRow(Map<String, String> query) {
        List<Row> rows = getRows(query);
        if (rows.isEmpty()) {
            throw new IstfException(String.format("No row of %s matches %s", this, query));
        }
        return rows.get(0);
    }

    public List<Row> getRows(Map<String, String> query) {
        List<String> header = getHeader();
        List<Row> rows = new ArrayList<>();
        List<WebElement> trs = isPresent() ? getWebElement().findElements(By.xpath(ROWS)) : new ArrayList<>();
        for (int i = 0; i < trs.size(); i++) {
            List<WebElement> tds = trs.get(i).findElements(By.xpath("./td"));
            boolean matches = query.entrySet().stream().allMatch(e -> {
                int column = header.indexOf(e.getKey());
                return column >= 0 && column < tds.size() && tds.get(column).getText().trim().equals(e.getValue());
            });
            if (matches) {
                rows.add(getRow(i + 1));
            }
        }
        return rows;
    }

    /** The first row whose cell in the column contains the text. */
    public Row getRowContains(int column, String text) {
        for (int i = 1; i <= getRowsCount(); i++) {
            if (getRow(i).getCell(column).getValue().contains(text)) {
                return getRow(i);
            }
        }
        throw new IstfException(String.format("No row of %s has '%s' in column %d", this, text, column));
    }

    int columnIndex(String columnName) {
        int index = getHeader().indexOf(columnName);
        if (index < 0) {
            throw new IstfException(String.format("Table %s has no column '%s'", this, columnName));
        }
        return index + 1;
    }

    @Override
    public TestData.Type testDataType() {
        return TestData.Type.LIST_STRING;
    }

    @Override
    protected List<String> normalize(Object rawValue) {
        return (List<String>) rawValue;
    }

    /** The texts of the rows. */
    @Override
    protected List<String> getRawValue() {
        return getWebElement().findElements(By.xpath(ROWS)).stream().map(r -> r.getText().trim()).collect(Collectors.toList());
    }

    @Override
    protected void setRawValue(Void value) {
        throw new UnsupportedOperationException(this + " is read-only");
    }

    @Override
    public void fill(TestData td) {
    }
}
