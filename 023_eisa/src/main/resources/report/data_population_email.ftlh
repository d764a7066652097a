<h2>Data population</h2>
<table border="1"><#list data as key, value><tr><td>${key}</td><td>${value?string}</td></tr></#list></table>
