<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>测试</title></head>
<body>
<h3>测试项目 <%= request.getParameter("proid") == null ? "" : org.apache.commons.lang.StringEscapeUtils.escapeHtml(request.getParameter("proid")) %></h3>
</body>
</html>
