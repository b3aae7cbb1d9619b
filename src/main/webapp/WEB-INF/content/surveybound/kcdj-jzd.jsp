<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>界址点管理</title></head>
<body>
<h3>界址点管理</h3>
<p id="message"><s:property value="message"/></p>
<form method="post" action="kcdj-jzd!saveRecord.action">
    <input type="hidden" name="proid" value="<s:property value="proid"/>"/>
    <input type="hidden" name="busiType" value="<s:property value="busiType"/>"/>
    <table>
        <tr><th>ID</th><th>多边形号</th><th>环号</th><th>序号</th><th>点号</th><th>X坐标</th><th>Y坐标</th><th>边长</th><th>点类型</th><th>备注</th></tr>
        <s:iterator value="jzdlist">
        <tr>
            <td><s:property value="pcdId"/><input type="hidden" name="pcdIdArr" value="<s:property value="pcdId"/>"/></td>
            <td><input name="polygonNoArr" value="<s:property value="polygonNo"/>"/></td>
            <td><input name="roundNoArr" value="<s:property value="roundNo"/>"/></td>
            <td><input name="pntIndexArr" value="<s:property value="pntIndex"/>"/></td>
            <td><input name="pntNoArr" value="<s:property value="pntNo"/>"/></td>
            <td><input name="xcoordArr" value="<s:property value="xCoord"/>"/></td>
            <td><input name="ycoordArr" value="<s:property value="yCoord"/>"/></td>
            <td><input name="borderLengthArr" value="<s:property value="borderLength"/>"/></td>
            <td><input name="pntTypeArr" value="<s:property value="pntType"/>"/></td>
            <td><input name="remarkArr" value="<s:property value="remark"/>"/></td>
        </tr>
        </s:iterator>
    </table>
    <input type="submit" value="保存"/>
    <a href="kcdj-jzd!goPagePrint.action?proid=<s:property value="proid"/>" target="_blank">打印</a>
</form>
<form method="post" action="kcdj-jzd!deleteRecord.action">
    删除点（id 以逗号分隔）：<input name="ids"/> <input type="submit" value="删除"/>
</form>
<form method="post" enctype="multipart/form-data"
      action="kcdj-jzd!uploadJzdFile.action?proid=<s:property value="proid"/>&busiType=<s:property value="busiType"/>">
    <select name="jzdType">
        <s:iterator value="jzdTypeList"><option value="<s:property value="dm"/>"><s:property value="mc"/></option></s:iterator>
    </select>
    <select name="xyFormat">
        <s:iterator value="xyFormatList"><option value="<s:property value="dm"/>"><s:property value="mc"/></option></s:iterator>
    </select>
    <input type="file" name="uploadFile"/> <input type="submit" value="导入坐标"/>
</form>
</body>
</html>
