Sample letter

Event: ${fields.eventName!""}
Policy: ${fields.policyNumber!fields.PolicyNumber!""}
<#list fields as name, value>
${name}: ${value}
</#list>
<#if data??>
Ticket: ${data.DataSource.docgenTicket!""}
Documents: <#list data.DataSource.documents.document as d>${d.@template} </#list>
</#if>
