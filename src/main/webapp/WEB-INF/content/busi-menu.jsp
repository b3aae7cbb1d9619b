<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>业务菜单</title></head>
<body>
<h3>业务菜单</h3>
<ul id="menu"></ul>
<script>
    fetch('busi-menu!getBusiMenu.action?proid=<s:property value="proid"/>&busiType=<s:property value="busiType"/>')
        .then(function (r) { return r.text(); })
        .then(function (text) {
            (new Function('return ' + text))().forEach(function (item) {
                var li = document.createElement('li');
                li.innerHTML = '<a href="' + item.link + '">' + item.text + '</a>';
                document.getElementById('menu').appendChild(li);
            });
        });
</script>
</body>
</html>
