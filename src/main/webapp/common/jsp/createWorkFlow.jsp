<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>创建项目</title></head>
<body>
<h3>创建项目：<s:property value="workFlowName"/></h3>
<s:if test="businessName != null">
<p>业务：<s:property value="businessName"/>　创建人：<s:property value="userName"/>　部门：<s:property value="organName"/></p>
</s:if>
<form id="wfForm">
    <input type="hidden" name="proid" value="<s:property value="proid"/>"/>
    <input type="hidden" name="wdid" value="<s:property value="wdid"/>"/>
    <input type="hidden" name="busiType" value="<s:property value="busiType"/>"/>
    项目名称：<input id="proname"/><br/>
    创建时间：<input id="createTime" value="<s:date name="intanceVo.createTime" format="yyyy-MM-dd"/>"/><br/>
    优先级：<select id="priority">
        <s:iterator value="proMap.keySet()" var="k"><option value="<s:property value="#k"/>"><s:property value="proMap[#k]"/></option></s:iterator>
    </select><br/>
    办理时限：<input id="timeLimit" value="<s:property value="intanceVo.timeLimit"/>"/><br/>
    备注：<input id="remark"/><br/>
    <input type="submit" value="创建"/>
</form>
<p id="result"></p>
<script>
    document.getElementById('wfForm').onsubmit = function () {
        var param = {};
        ['proname', 'createTime', 'priority', 'timeLimit', 'remark'].forEach(function (id) {
            param[id] = document.getElementById(id).value;
        });
        var body = new URLSearchParams(new FormData(this));
        body.append('paramString', encodeURIComponent(JSON.stringify(param)));
        fetch('<%=request.getContextPath()%>/workflow-event!saveWorkFlow.action', {method: 'POST', body: body})
            .then(function (r) { return r.text(); })
            .then(function (text) { document.getElementById('result').textContent = text; });
        return false;
    };
</script>
</body>
</html>
