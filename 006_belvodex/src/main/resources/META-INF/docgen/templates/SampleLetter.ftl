Sample letter

Event: ${fields.eventName!""}
Policy: ${fields.policyNumber!fields.PolicyNumber!""}
<#if data??>
Ticket: ${data.DataSource.docgenTicket!""}
Documents: <#list data.DataSource.documents.document as d>${d.@template} </#list>
</#if>
