/*
 * Query contract for certificate policies as of a date, looked up singly by certificate number or
 * listed by master policy number or customer number. The listing methods take pageNumber and
 * pageSize, and each listing has a variant that adds a trailing activeStatusOnlyByTxEffectiveDate
 * flag.
 */
package com.belvodex.ipb.policy.group.services.dao.rest;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.policy.domain.PolicyTransactionType;
import com.belvodex.ipb.policy.group.domain.CertificatePolicy;
import com.belvodex.ipb.policy.group.dto.rest.CertificateDto;
import com.belvodex.ipb.policy.group.dto.rest.PolicyStatusPair;

import java.util.Date;
import java.util.List;

@Internal
public interface CertificatePolicyRestDao {

    CertificatePolicy findActiveCertificatePolicyQuoteByNumberTxEffDate(String certificateNumber, Date date);

    CertificatePolicy findCertificatePolicyQuoteByNumberTxEffDate(String certificateNumber, Date date, Boolean activeStatusOnly);

    List<CertificateDto> findCertificatesByMasterPolicyNo(String masterPolicyNumber, Date dateFrom, List<PolicyStatusPair> statusPairs,
                                                          List<PolicyTransactionType> greaterThanIssued, Boolean activeStatusOnly, int pageNumber, int pageSize);

    /**
     * Takes the same arguments as findCertificatesByMasterPolicyNo, plus the
     * activeStatusOnlyByTxEffectiveDate flag at the end.
     */
    List<CertificateDto> findCertificatesByMasterPolicyNoDependingOnActiveStatus(String masterPolicyNumber, Date dateFrom,
                                                                                 List<PolicyStatusPair> statusPairs, List<PolicyTransactionType> greaterThanIssued,
                                                                                Boolean activeStatusOnly, int pageNumber, int pageSize, Boolean activeStatusOnlyByTxEffectiveDate);

    /**
     * Returns CertificatePolicy entities rather than CertificateDto, and takes the paging
     * arguments before statusPairs.
     */
    List<CertificatePolicy> findCertificatesByCustomerNo(String customerNumber, Date dateFrom, int pageNumber, int pageSize,
                                                         List<PolicyStatusPair> statusPairs);

    /**
     * Matches findCertificatesByCustomerNo, with the activeStatusOnlyByTxEffectiveDate flag
     * appended.
     */
    List<CertificatePolicy> findCertificatesByCustomerNoDependingOnActiveStatus(String customerNumber, Date dateFrom,
            int pageNumber, int pageSize, List<PolicyStatusPair> statusPairs, Boolean activeStatusOnlyByTxEffectiveDate);
}
