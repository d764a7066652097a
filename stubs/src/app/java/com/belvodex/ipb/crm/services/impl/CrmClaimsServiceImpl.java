/*
 * Stand-in for the outside claims system (no claims system is part of this program): the claims of a customer are
 * read from its own small table ClaimStandIn, seeded at start from
 * 017_crm/src/main/resources/META-INF/sql/017-claims-and-billing-accounts.sql (017-beans.xml).
 */
package com.belvodex.ipb.crm.services.impl;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.Displayable;
import com.belvodex.ipb.crm.domain.Customer;
import com.belvodex.ipb.crm.domain.CustomerAccount;
import com.belvodex.ipb.crm.dto.ClaimSummaryDTO;
import com.belvodex.ipb.crm.services.claims.CrmClaimsService;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Claims of customers, looked up by customer number. Other members are not part of this build.
 */
@CanInvoke
@CanExtend
public class CrmClaimsServiceImpl implements CrmClaimsService {

    private JdbcTemplate jdbcTemplate;

    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    @Override
    public List<ClaimSummaryDTO> getCustomerClaimsInfo(Customer customer) {
        throw new UnsupportedOperationException("CrmClaimsService.getCustomerClaimsInfo is not part of this build");
    }

    @Override
    public List<ClaimSummaryDTO> getClaimsInfoByCustomerNumber(String customerNumber) {
        return jdbcTemplate.query("SELECT id, claimNumber, policyNumber, status, lossDate, totalIncurred FROM ClaimStandIn"
                + " WHERE customerNumber = ? ORDER BY id", (rs, row) -> new ClaimSummaryDTO(rs.getLong("id"), rs.getString("claimNumber"),
                rs.getString("policyNumber"), rs.getString("status"), null, null, rs.getDate("lossDate"), new ArrayList<Displayable>(),
                new ArrayList<Displayable>(), null, null, rs.getBigDecimal("totalIncurred"), null), customerNumber);
    }

    @Override
    public List<ClaimSummaryDTO> getAccountClaimsInfo(CustomerAccount customerAccount) {
        throw new UnsupportedOperationException("CrmClaimsService.getAccountClaimsInfo is not part of this build");
    }

    @Override
    public List<ClaimSummaryDTO> getClaimsInfoByCustomerNumbers(List<String> customerNumbers) {
        throw new UnsupportedOperationException("CrmClaimsService.getClaimsInfoByCustomerNumbers is not part of this build");
    }
}
