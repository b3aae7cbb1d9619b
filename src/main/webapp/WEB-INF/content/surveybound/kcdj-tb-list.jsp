<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>勘测定界图斑列表</title></head>
<body>
<h3>勘测定界图斑列表</h3>
</body>
</html>
