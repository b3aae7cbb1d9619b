<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界</title></head>
<body>
<h3>勘测定界</h3>
<form id="kcdjForm" method="post" action="kcdj-main!saveRecord.action">
    <input type="hidden" name="blSurveyBound.sbId" id="sbId" value="<s:property value="sbId"/>"/>
    <input type="hidden" name="blSurveyBound.proId" value="<s:property value="blSurveyBound.proId"/>"/>
    <input type="hidden" name="blSurveyBound.busiType" value="<s:property value="blSurveyBound.busiType"/>"/>
    <table>
        <tr><td>项目名称</td><td><input name="blSurveyBound.projName" value="<s:property value="blSurveyBound.projName"/>"/></td></tr>
        <tr><td>边界编号</td><td><input name="blSurveyBound.sbNo" value="<s:property value="blSurveyBound.sbNo"/>"/></td></tr>
        <tr><td>征收面积</td><td><input name="blSurveyBound.requisitionArea" value="<s:property value="blSurveyBound.requisitionArea"/>"/></td></tr>
        <tr><td>划用面积</td><td><input name="blSurveyBound.huayongArea" value="<s:property value="blSurveyBound.huayongArea"/>"/></td></tr>
        <tr><td>使用面积</td><td><input name="blSurveyBound.shiyongArea" value="<s:property value="blSurveyBound.shiyongArea"/>"/></td></tr>
        <tr><td>临时用地面积</td><td><input name="blSurveyBound.tempUseArea" value="<s:property value="blSurveyBound.tempUseArea"/>"/></td></tr>
        <tr><td>其中出让面积</td><td><input name="blSurveyBound.qizhongChurangArea" value="<s:property value="blSurveyBound.qizhongChurangArea"/>"/></td></tr>
        <tr><td>其中使用租赁面积</td><td><input name="blSurveyBound.qizhongUseLeaseArea" value="<s:property value="blSurveyBound.qizhongUseLeaseArea"/>"/></td></tr>
        <tr><td>其中临时租赁面积</td><td><input name="blSurveyBound.qizhongTempLeaseArea" value="<s:property value="blSurveyBound.qizhongTempLeaseArea"/>"/></td></tr>
        <tr><td>实测面积</td><td><input name="blSurveyBound.actualSurveyArea" value="<s:property value="blSurveyBound.actualSurveyArea"/>"/></td></tr>
        <tr><td>测量说明</td><td><input name="blSurveyBound.surveySign" value="<s:property value="blSurveyBound.surveySign"/>"/></td></tr>
    </table>
    <input type="submit" value="保存"/>
    <a href="kcdj-main!goPagePrint.action?proid=<s:property value="proid"/>" target="_blank">打印</a>
</form>
<s:if test="showImportBtn == 'true'">
<form method="post" enctype="multipart/form-data"
      action="kcdj-main!importXmlFile.action?proid=<s:property value="proid"/>&busiType=<s:property value="busiType"/>">
    导入勘测定界 XML：<input type="file" name="xmlFile"/> <input type="submit" value="导入"/>
</form>
</s:if>
</body>
</html>
