<%-- 与 createWorkFlow.jsp 相同，另显示业务、创建人与部门 --%>
<%@ include file="createWorkFlow.jsp" %>
