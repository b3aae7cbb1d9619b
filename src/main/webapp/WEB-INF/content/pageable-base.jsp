<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>查询</title></head>
<body>
<%-- 行政区、年度随查询条件 paramString 一并提交 --%>
<form method="get" action="pageable-base.action" onsubmit="var p = JSON.parse(this.paramString.value || '{}');
        p.xzq = document.getElementById('xzq').value; p.year = document.getElementById('year').value;
        this.paramString.value = JSON.stringify(p);">
    <input type="hidden" name="queryString" value="<s:property value="queryString"/>"/>
    <input type="hidden" name="countString" value="<s:property value="countString"/>"/>
    <input type="hidden" name="paramString" value="<s:property value="paramString"/>"/>
    行政区：<select id="xzq">
        <s:iterator value="xzqList"><option value="<s:property value="dm"/>"<s:if test="dm == param.xzq"> selected</s:if>><s:property value="mc"/></option></s:iterator>
    </select>
    年度：<select id="year">
        <s:iterator value="yearList"><option value="<s:property value="dm"/>"<s:if test="dm == param.year"> selected</s:if>><s:property value="mc"/></option></s:iterator>
    </select>
    每页 <input name="page.pageSize" value="<s:property value="page.pageSize"/>"/> 行，第 <input name="page.currentPage" value="<s:property value="page.currentPage"/>"/> 页，共 <s:property value="page.rowCount"/> 行
    <input type="submit" value="查询"/>
</form>
<table id="rows">
    <s:iterator value="pagedResult">
    <tr><s:iterator value="values()"><td><s:property/></td></s:iterator></tr>
    </s:iterator>
</table>
</body>
</html>
