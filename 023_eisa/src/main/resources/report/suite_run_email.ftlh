<h2>${data.suiteName!""} on ${data.appEnvironment!""}</h2>
<p>Passed ${data.passed}, failed ${data.failed}, skipped ${data.skipped}, pass rate ${data.passRate}%</p>
<ul><#list data.jiraTickets as t><li>${t.key} ${t.summary!""} ${t.status!""}</li></#list></ul>
