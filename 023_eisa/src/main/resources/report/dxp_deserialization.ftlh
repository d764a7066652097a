<h2>${config.getValue("Title")}</h2>
<table border="1">
    <tr><th>Class</th><th>Properties</th></tr>
    <#list warningMap as className, properties>
    <tr><td>${className}</td><td><#list properties as p>${p!""}<#sep>, </#list></td></tr>
    </#list>
</table>
