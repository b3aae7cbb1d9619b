/*
 * Serves the survey-bound record of one process id through Struts-style action methods that return
 * result names or write the response directly. The framework fills the fields through the setters
 * before a method runs, and the page reads them back through the getters. execute and
 * importXmlFile work out the business type the same way: request value, then configuration for
 * proid, then configuration for parentProid. execute loads or inserts the record, saveRecord
 * updates it from posted fields, importXmlFile builds it from an uploaded XML file, and
 * goPagePrint writes a print XML document.
 */
package cn.syvatec.landtax.web.action.surveybound;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.print.XMLBuildHelper;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.utils.CommonUtil;
import cn.syvatec.landtax.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;

public class KcdjMainAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    private File xmlFile; //上传的文件
    private String filePath;
    private BlSurveyBound blSurveyBound;
    private String proid;//实例id
    private String sbId;
    private String message;// 错误消息
    private String result; //是否成功 true false
    private String readOnly;
    private String busiType; //征收项目
    private String parentProid;//查询用
    private String showImportBtn; //是否显示导入按钮


    /**
     * Always leaves a record and its sbId for the page; a blank proid gets a new UUID, so the
     * lookup below finds nothing and a fresh record is inserted.
     */
    public String execute() throws Exception {
        showImportBtn = "false";
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }

        if(StringUtils.isBlank(busiType)){
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        // Only the first entry of a comma list is kept, e.g. "A,B" becomes "A".
        if (busiType.indexOf(",") > -1) {
            busiType = busiType.substring(0, busiType.indexOf(","));
        }

        // Catches a blank result of the trimming above too, e.g. ",B" gives indexOf 0 and
        // substring(0,0) is "", so the parent process configuration is tried.
        if(StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);
        }

        blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        // Inserting here gives a later saveRecord update a stored row with this sbId to match.
        if(blSurveyBound == null){
            blSurveyBound = new BlSurveyBound();
            blSurveyBound.setSbId(UUIDGenerator.generate());
            blSurveyBound.setProId(proid);
            blSurveyBound.setBusiType(busiType);
            blSurveyBoundService.insert(blSurveyBound);
        }
        // The default sign text is only filled when the stored value is null, so an existing sign
        // is kept.
        if(blSurveyBound.getSurveySign() == null){
            blSurveyBound.setSurveySign("测量符合《江苏省城镇地籍调查细则》要求");
        }
        sbId = blSurveyBound.getSbId();
        return "success";
    }

    /**
     *   页面独立访问
     */
    public String openKcdjMain() throws Exception{
        // execute fills every page field first and sets showImportBtn to "false", so it must run
        // before the button flag is switched on.
        this.execute();
        showImportBtn = "true";
        return "success";
    }

    /**
     * blSurveyBound comes from the posted form fields; any exception from the update is turned
     * into a failure JSON reply, and "none" is returned because the JSON is already written.
     */
    public String saveRecord() throws Exception{
        try {
            if (blSurveyBound != null) {
                blSurveyBoundService.update(blSurveyBound);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    public String importXmlFile()throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }

        // Reset first so stale values are not sent; if no file is given, or the build fails with a
        // blank PublicUtil.msg, both stay empty.
        result = "";
        message = "";
        try {
            if (xmlFile != null) {
                //上传文件，解析xml并保存记录
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                if (busiType.indexOf(",") > -1) {
                    busiType = busiType.substring(0, busiType.indexOf(","));
                }
                if(StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
                    busiType = PublicUtil.getBusiTypeByConfig(parentProid);
                }

                // The service parses the uploaded file and saves the record for proid and
                // busiType, reporting success as a boolean.
                boolean isok = blSurveyBoundService.buildSurveyBound(proid, xmlFile, busiType);
                if (isok) {
                    message = "操作成功！";
                    result = "true";
                } else {
                    // The failure text is read from the static PublicUtil.msg field.
                    if (StringUtils.isNotBlank(PublicUtil.msg)) {
                        message = PublicUtil.msg;
                        result = "false";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * Builds data elements from the record, wraps them with getPrintXml and writes the result as
     * GBK XML; when no record is found an unsaved placeholder with empty areas is printed.
     */
    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        try {
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            if(blSurveyBound==null){
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProId(proid);
                blSurveyBound.setBusiType(busiType);
            }
            // Null areas count as 0, e.g. 100 + null + 50 + null gives 150, printed with no
            // decimals; a zero total prints as empty.
            double hj = (blSurveyBound.getRequisitionArea()==null?0:blSurveyBound.getRequisitionArea().doubleValue()) +(blSurveyBound.getHuayongArea()==null?0:blSurveyBound.getHuayongArea().doubleValue()) + (blSurveyBound.getShiyongArea()==null?0:blSurveyBound.getShiyongArea().doubleValue()) + (blSurveyBound.getTempUseArea()==null?0:blSurveyBound.getTempUseArea().doubleValue());
            double crhj = blSurveyBound.getQizhongChurangArea()==null?0: blSurveyBound.getQizhongChurangArea().doubleValue();
            double zlhj = (blSurveyBound.getQizhongUseLeaseArea()==null?0:blSurveyBound.getQizhongUseLeaseArea().doubleValue())+ (blSurveyBound.getQizhongTempLeaseArea()==null?0:blSurveyBound.getQizhongTempLeaseArea().doubleValue());
            xml.append("<data name=\"hj\" type=\"String\">");
            xml.append(hj==0?"":CommonUtil.DoubleToString(hj,0));
            xml.append("</data>");
            xml.append("<data name=\"crhj\" type=\"String\">");
            // Unlike hj and zlhj, this is empty only when the field is null, so a stored zero is
            // still printed.
            xml.append(blSurveyBound.getQizhongChurangArea()==null?"":CommonUtil.DoubleToString(blSurveyBound.getQizhongChurangArea(),0));
            xml.append("</data>");
            xml.append("<data name=\"zlhj\" type=\"String\">");
            xml.append(zlhj==0?"":CommonUtil.DoubleToString(zlhj,0));
            xml.append("</data>");

            // 条形码
            String txm = "";
            if(StringUtils.isBlank(txm)){
                // The barcode text is taken from the record's sbNo.
                txm = blSurveyBound.getSbNo();
            }
            xml.append("<data name=\"txm\" type=\"String\">");
            xml.append(PublicUtil.getPlotTxm(txm));
            xml.append("</data>");

            // The record's own fields follow the computed totals inside the same data block.
            xml.append(xmlBuildHelper.voToXml(blSurveyBound));
            xml.append("<data name=\"mu\" type=\"String\">");
            // Empty when the area is null; otherwise e.g. 1000 gives 1000 * 0.0015 = 1.5 at two
            // decimals.
            xml.append(blSurveyBound.getActualSurveyArea()==null?"":CommonUtil.DoubleToString(blSurveyBound.getActualSurveyArea().doubleValue()*0.0015,2));
            xml.append("</data>");

            // All three sign names go in with false and are passed with sbId and the request to
            // build the sign elements.
            HashMap<String, Boolean> signDate = new HashMap<String, Boolean>();
            signDate.put("surveySign", false);
            signDate.put("cadastralfhSign", false);
            signDate.put("checkunitSign", false);
            xml.append(xmlBuildHelper.getSignToXml(blSurveyBound.getSbId(), ServletActionContext.getRequest(), signDate));

        }catch (Exception e){
            throw e;
        }
        // detailXml stays empty, so the print document has no detail rows.
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        // The response is written and closed here, so the action returns "none" and no view is
        // rendered.
        out.close();

        return "none";
    }

    public File getXmlFile() {
        return xmlFile;
    }

    public void setXmlFile(File xmlFile) {
        this.xmlFile = xmlFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }

    public String getShowImportBtn() {
        return showImportBtn;
    }

    public void setShowImportBtn(String showImportBtn) {
        this.showImportBtn = showImportBtn;
    }
}
