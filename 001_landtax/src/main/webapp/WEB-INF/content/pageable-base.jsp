<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>查询</title></head>
<body>
<form method="get" action="pageable-base.action">
    <input type="hidden" name="queryString" value="<s:property value="queryString"/>"/>
    <input type="hidden" name="countString" value="<s:property value="countString"/>"/>
    行政区：<select name="xzq">
        <s:iterator value="xzqList"><option value="<s:property value="dm"/>"><s:property value="mc"/></option></s:iterator>
    </select>
    年度：<select name="year">
        <s:iterator value="yearList"><option value="<s:property value="dm"/>"><s:property value="mc"/></option></s:iterator>
    </select>
    每页 <input name="page.pageSize" value="<s:property value="page.pageSize"/>"/> 行，第 <input name="page.currentPage" value="<s:property value="page.currentPage"/>"/> 页，共 <s:property value="page.rowCount"/> 行
    <input type="submit" value="查询"/>
</form>
<table id="rows">
    <s:iterator value="pagedResult">
    <tr><s:iterator><td><s:property value="value"/></td></s:iterator></tr>
    </s:iterator>
</table>
<input type="hidden" id="paramString" value="<s:property value="paramString"/>"/>
</body>
</html>
