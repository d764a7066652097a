<h2>${config.getValue("Title")}</h2>
<table border="1">
    <tr><th>Suite</th><th>Environment</th><th>Passed</th><th>Failed</th><th>Skipped</th><th>Pass rate</th><th>Known bugs</th></tr>
    <#list data.runs as run>
    <tr><td>${run.suiteName!""}</td><td>${run.appEnvironment!""}</td><td>${run.passed}</td><td>${run.failed}</td><td>${run.skipped}</td><td>${run.passRate}%</td>
        <td><#list run.jiraTickets as t>${t.key} ${t.summary!""} ${t.status!""}<#sep>; </#list></td></tr>
    </#list>
</table>
<p>Total: ${data.total}, passed ${data.passed}, pass rate ${data.passRate}%</p>
