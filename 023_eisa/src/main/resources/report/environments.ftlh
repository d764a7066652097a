<html>
<body>
<h2>Environments</h2>
<table border="1">
    <tr><th>Environment</th><th>Address</th><th>Build</th><th>State</th></tr>
    <#list data as key, health>
    <tr><td>${health.title!key}</td><td>${(health.url)!""}</td><td>${health.buildInfo!""}</td><td>${health.healthy?then("UP", "DOWN")}</td></tr>
    </#list>
</table>
</body>
</html>
