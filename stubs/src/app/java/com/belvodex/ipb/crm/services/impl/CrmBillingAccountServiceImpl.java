/*
 * Stand-in for the outside billing system (no billing system is part of this program): the billing accounts of a
 * customer are read from its own small table BillingAccountStandIn, seeded at start from
 * 017_crm/src/main/resources/META-INF/sql/017-claims-and-billing-accounts.sql (017-beans.xml).
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Money;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.BillingAccountDTO;
import com.belvodex.ipb.crm.dto.CrmPolicySummaryInfo;
import com.belvodex.ipb.crm.services.CrmBillingAccountService;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Billing accounts of customers, looked up by customer number. Other members are not part of this build.
 */
@CanInvoke
@CanExtend
public class CrmBillingAccountServiceImpl implements CrmBillingAccountService {

    private JdbcTemplate jdbcTemplate;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoForCustomer(Customer customer) {
        throw new UnsupportedOperationException("CrmBillingAccountService.getBillingAccountInfoForCustomer is not part of this build");
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoByCustomerNumber(String customerNumber) {
        return jdbcTemplate.query("SELECT id, accountNumber, currencyCd, totalPaid, unpaidBalance, dueDay, dueAmount FROM BillingAccountStandIn"
                + " WHERE customerNumber = ? ORDER BY id", (rs, row) -> new BillingAccountDTO(rs.getLong("id"), rs.getString("accountNumber"),
                new Money(rs.getBigDecimal("totalPaid"), rs.getString("currencyCd")), new Money(rs.getBigDecimal("unpaidBalance"), rs.getString("currencyCd")),
                rs.getInt("dueDay"), new Money(rs.getBigDecimal("dueAmount"), rs.getString("currencyCd")), new ArrayList<String>()), customerNumber);
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountInfoForAccount(CustomerAccount accountEntity) {
        throw new UnsupportedOperationException("CrmBillingAccountService.getBillingAccountInfoForAccount is not part of this build");
    }

    @Override
    public List<BillingAccountDTO> getBillingAccountsForPolicy(CrmPolicySummaryInfo crmPolicySummaryInfo) {
        throw new UnsupportedOperationException("CrmBillingAccountService.getBillingAccountsForPolicy is not part of this build");
    }
}
