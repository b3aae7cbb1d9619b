/*
 * Struts2 action for the boundary points (BlPntCoord) of one survey bound record (BlSurveyBound),
 * looked up by project id and business type. Request parameters arrive through the setters, and
 * the methods leave their results in the same fields. execute resolves busiType, loads or creates
 * the bound and builds jzdlist. saveRecord writes rows from parallel arrays, deleteRecord removes
 * points by id, and uploadJzdFile replaces all points with rows parsed from an uploaded txt or xls
 * file and then calls execute again. goPagePrint writes the bound and its points as print XML, and
 * every method that resolves busiType stores the result in the shared busiType field.
 */
package cn.syvatec.landtax.web.action.surveybound;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.entity.BlPntCoord;
import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.entity.PublicVo;
import cn.syvatec.landtax.print.XMLBuildHelper;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.utils.CommonUtil;
import cn.syvatec.landtax.utils.JzdFileUtil;
import cn.syvatec.landtax.utils.PlatformHelper;
import cn.syvatec.landtax.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class KcdjJzdAction {

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    private String proid;
    private String result;
    private String message;
    private File uploadFile;
    private String jzdType;
    private String xyFormat;
    //界址点
    private List<BlPntCoord> jzdlist;
    //宗地
    private BlSurveyBound blSurveyBound;

    /**
     * Parallel request arrays where entry i of each array describes one point row. saveRecord
     * walks them by position in pcdIdArr, so every array it indexes must be at least that long.
     */
    private String[] pcdIdArr;
    private Integer[] polygonNoArr;
    private Integer[] roundNoArr;
    private Integer[] pntIndexArr;
    private String[] pntNoArr;
    private BigDecimal[] xcoordArr;
    private BigDecimal[] ycoordArr;
    private BigDecimal[] borderLengthArr;
    private String[] pntTypeArr;
    private String[] remarkArr;
    /**
     * Comma-separated point ids, URL-decoded as UTF-8 in deleteRecord before splitting.
     */
    private String ids;

    /**
     * Option lists injected by Spring bean name and exposed through getters.
     */
    @Resource
    @Qualifier("jzdTypeList")
    List<PublicVo> jzdTypeList;
    @Resource
    @Qualifier("xyFormatList")
    List<PublicVo> xyFormatList;
    //测绘性质
    private String busiType;
    private String parentProid;
    //只读标识
    private String readOnly;
    private String check;

    /**
     * Resolves busiType in three steps. A blank value is looked up from config by proid, a comma
     * list is cut to its first item, and if the result is still blank the parent project's config
     * is used. The bound found with that busiType is then exposed, together with its points.
     */
    public String execute() throws Exception {
        if (StringUtils.isBlank(busiType)) {
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        // Keeps only the part before the first comma, so a configured "A,B" becomes "A".
        if (busiType.indexOf(",") > -1) {
            busiType = busiType.substring(0, busiType.indexOf(","));
        }
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid))
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);
        blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        // Creating and saving an empty bound here lets saveRecord, which never creates one, find
        // it later under the same proid and busiType.
        if (blSurveyBound == null) {
            blSurveyBound = new BlSurveyBound();
            blSurveyBound.setProId(proid);
            blSurveyBound.setSbId(UUIDGenerator.generate());
            blSurveyBound.setBusiType(busiType);
            baseDao.save(blSurveyBound);
        }

        if (blSurveyBound != null && blSurveyBound.getBlPntCoords() != null) {
            // The ArrayList copy constructor lets the extra row below be appended without adding
            // it to the entity's own collection.
            jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());
        }
        if (jzdlist == null) {
            jzdlist = new ArrayList<BlPntCoord>();
        }
        // Appends one more row with id "demo", index 0, polygon and ring 1 and zero coordinates.
        // saveRecord gives a row with that id a new UUID, but its zero values fail saveRecord's
        // positive-value test unless they are edited.
        BlPntCoord vo = new BlPntCoord();
        vo.setPcdId("demo");
        vo.setBlSurveyBound(blSurveyBound);
        vo.setPntIndex(0);
        vo.setxCoord(new BigDecimal(0));
        vo.setyCoord(new BigDecimal(0));
        vo.setBorderLength(new BigDecimal(0));
        vo.setPolygonNo(1);
        vo.setRoundNo(1);
        jzdlist.add(vo);

        return "success";
    }

    /**
     * 保存
     */
    public String saveRecord() throws Exception {
        // Cuts proid at the first comma, so "p1,p2" saves against "p1".
        if (proid.indexOf(",") > -1) {
            proid = proid.substring(0, proid.indexOf(","));
        }
        if (StringUtils.isBlank(busiType)) {
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        if (busiType.indexOf(",") > -1) {
            busiType = busiType.substring(0, busiType.indexOf(","));
        }
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid))
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);

        // No bound is created here, so a project without one gets the failure JSON.
        blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        BlPntCoord vo;
        try {
            if (blSurveyBound != null && pcdIdArr != null && pcdIdArr.length > 0) {
                for (int i = 0; i < pcdIdArr.length; i++) {
                    // A row is stored only when polygon, ring, index and both coordinates are
                    // present and strictly greater than zero. For example, a row with x = 0 is
                    // skipped while the others are still saved.
                    if (polygonNoArr[i] != null && roundNoArr[i] != null
                            && pntIndexArr[i] != null && xcoordArr[i] != null
                            && ycoordArr[i] != null && (xcoordArr[i].doubleValue() > 0) && (ycoordArr[i].doubleValue() > 0)
                            && ((polygonNoArr[i].doubleValue() > 0)) && (roundNoArr[i].doubleValue() > 0) && ((pntIndexArr[i].doubleValue() > 0))) {
                        vo = new BlPntCoord();
                        // An id of "demo" becomes a fresh UUID and is therefore inserted. Any
                        // other id is kept and decides between insert and update below.
                        if (null != pcdIdArr[i] && pcdIdArr[i].equals("demo")) {
                            vo.setPcdId(UUIDGenerator.generate());
                        } else {
                            vo.setPcdId(pcdIdArr[i]);
                        }
                        vo.setBlSurveyBound(blSurveyBound);
                        vo.setPolygonNo(polygonNoArr[i]);
                        vo.setRoundNo(roundNoArr[i]);
                        vo.setPntIndex(pntIndexArr[i]);
                        vo.setPntNo(pntNoArr[i]);
                        vo.setxCoord(xcoordArr[i]);
                        vo.setyCoord(ycoordArr[i]);
                        // Border length is optional, and a null array or entry leaves the field
                        // unset.
                        if (null != borderLengthArr && borderLengthArr[i] != null) {
                            vo.setBorderLength(borderLengthArr[i]);
                        }
                        vo.setPntType(pntTypeArr[i]);
                        vo.setRemark(remarkArr[i]);

                        // An id not found in the database is inserted, and an existing one is
                        // overwritten through update.
                        BlPntCoord tempvo = baseDao.getById(BlPntCoord.class, vo.getPcdId());
                        if (tempvo == null)
                            baseDao.save(vo);
                        else
                            baseDao.update(vo);
                    }
                }

                // Success is reported once the loop finishes, even if no row passed the filter.
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            } else {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            }
        } catch (Exception e) {
            // Any exception, such as an array shorter than pcdIdArr, ends the loop and renders the
            // failure JSON instead.
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        // The JSON has already been written, so "none" selects no further result.
        return "none";
    }

    /**
     * 删除
     */
    public String deleteRecord() throws Exception {

        // Failure values are the default, and they switch to success only after every id is
        // handled without an exception.
        message = "操作异常";
        result = "false";
        try {
            if (StringUtils.isNotBlank(ids)) {
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");

                String id = "";
                for (int i = 0; i < idArr.length; i++) {
                    //先从数据获取一次，因为界面可能不存在
                    id = idArr[i];
                    BlPntCoord tempvo = baseDao.getById(BlPntCoord.class, id);
                    if (tempvo == null)
                        continue;
                    baseDao.delete(BlPntCoord.class, id);
                }
                message = "操作成功";
                result = "true";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blank ids keep the failure values. The reply is written by PublicUtil.returnAjaxResponse
        // in every case.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /*
     *导入坐标文件中的界址点
     */
    public String uploadJzdFile() throws Exception {
        // 获得文件上传路径
        String filePath = getUploadFilePath();

        // getUploadFilePath returns either a stored file path or one of the codes "0", "1" or "2",
        // and each code gets its own message.
        if (filePath == "0") {
            message = "上传文件类型不正确!";
        } else if (filePath == "1") {
            message = "请选取上传文件!";
        } else if (filePath == "2") {
            message = "上传文件出错!";
        } else {
            //导入数据到界址点表
            List<String[]> list = JzdFileUtil.getPntCoordArrList(filePath, proid, Integer.valueOf(jzdType));

            // A null list means the file did not parse as the selected jzdType, and then nothing
            // in the database changes.
            if (list == null) {

                message = "请检查坐标文件是否匹配所选类型!";
            } else {
                //根据解析文本生成图形
                message = setToDataBase(list, proid, xyFormat);
            }
        }
        // Runs execute so that blSurveyBound and jzdlist reflect the import, while message carries
        // the outcome.
        return execute();
    }

    /**
     * Replaces every point of the project's bound with the parsed rows. Each row is read as
     * polygon number, ring number, an integer in column 2, and two coordinates. With xyFormat
     * "xy", column 3 is x and column 4 is y; any other value swaps them. Point numbers are not
     * taken from the file but regenerated as J1, J2 and so on, restarting at J1 for each new
     * polygon. Returns the message shown to the user.
     */
    private String setToDataBase(List<String[]> list, String proId, String xyFormat) throws Exception {
        String message = "";
        BigDecimal xcoord = new BigDecimal(0);
        BigDecimal ycoord = new BigDecimal(0);
        if (StringUtils.isNotBlank(proId)) {
            //获取宗地
            if (StringUtils.isBlank(busiType)) {
                busiType = PublicUtil.getBusiTypeByConfig(proId);
            }
            if (busiType.indexOf(",") > -1) {
                busiType = busiType.substring(0, busiType.indexOf(","));
            }
            if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid))
                busiType = PublicUtil.getBusiTypeByConfig(parentProid);
            // This local variable shadows the field, so the field is only set later by execute.
            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proId, busiType);
            if (blSurveyBound == null) {
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setProId(proId);
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProjName(PlatformHelper.getProNameByProId(proId));
                blSurveyBound.setBusiType(busiType);
                baseDao.save(blSurveyBound);
            }

            //删除所有界址点
            blSurveyBoundService.deletePntCoord(proId, busiType);

            //添加界址点
            Integer polygonNO = 0;
            // polygonNO 0 means no row has been read yet. ringNO, firstNo and xyCoord track the
            // current ring's start, and count tracks the highest J number used in the current
            // polygon.
            Integer ringNO = 0;
            String firstNo = "";
            Integer count= 0;
            String xyCoord = "";
            for (int i = 0; i < list.size(); i++) {
                String[] strArray = list.get(i);
                // Column 2 must be an integer, or parseInt throws and ends the import.
                Integer pntNo_old = Integer.parseInt(strArray[2].trim());
                int polygonNo_new = Integer.parseInt(strArray[0].trim());
                int ringNo_new = Integer.parseInt(strArray[1].trim());
                if ((xyFormat == "xy" || "xy".equals(xyFormat))) {
                    xcoord = new BigDecimal(strArray[3].trim());
                    ycoord = new BigDecimal(strArray[4].trim());
                } else {
                    ycoord = new BigDecimal(strArray[3].trim());
                    xcoord = new BigDecimal(strArray[4].trim());
                }
                // By default a row gets the next number after count.
                String no_new = "J" + (count+1);
                // 判断是否为新的一环
                if (polygonNO == 0) {
                    polygonNO = polygonNo_new;
                    ringNO = ringNo_new;
                    firstNo = "J1";
                    xyCoord = strArray[3] + "," + strArray[4];
                    no_new = firstNo;
                    count = 1;
                }
                if (i > 0) {
                    if (polygonNO == polygonNo_new) {
                        if (ringNO == ringNo_new) {
                            // 回到环的起点时沿用起点编号
                            if (xyCoord.equals(strArray[3] + "," + strArray[4])) {
                                no_new = firstNo;
                                count--;
                            }
                        } else {
                            ringNO = ringNo_new;
                            // A new ring in the same polygon continues the count, so its first
                            // point is count + 1.
                            firstNo = "J" + (count + 1);
                            no_new = firstNo;
                            xyCoord = strArray[3] + "," + strArray[4];
                        }
                        count++;

                    } else {
                        // A new polygon restarts numbering at J1 and records that polygon's first
                        // point as the ring start.
                        polygonNO = polygonNo_new;
                        ringNO = ringNo_new;
                        xyCoord = strArray[3] + "," + strArray[4];
                        firstNo = "J1";
                        count = 1;
                        no_new = firstNo;

                    }

                }
                //保存
                BlPntCoord pntCoord = new BlPntCoord();
                pntCoord.setPcdId(UUIDGenerator.generate());
                pntCoord.setBlSurveyBound(blSurveyBound);
                // pntIndex runs from 1 to n across the whole file, not per ring. ringLevel stores
                // the ring number as text.
                pntCoord.setPntIndex(i + 1);
                pntCoord.setPolygonNo(polygonNo_new);
                pntCoord.setPntNo(no_new);
                pntCoord.setRoundNo(ringNo_new);

                pntCoord.setRingLevel(String.valueOf(ringNo_new));
                pntCoord.setxCoord(xcoord);
                pntCoord.setyCoord(ycoord);
                pntCoord.setPntType("解析界址点");
                baseDao.save(pntCoord);
            }
            message = "成功导入！";
        } else {
            message = proId + "项目ID为空，界址点导入失败！";
        }
        return message;
    }

    /**
     * 获取上传文件的路径
     *
     * @return 如果上传文件完整，返回文件存储路径；文件类型不符返回0，未选取文件返回1，其他情况返回2
     */
    private String getUploadFilePath() {
        // The first file field that has content types and file names decides the result. Its
        // stored file path is returned when the name's extension is "txt" or "xls". Another
        // extension gives "0", a field without file names gives "1", and a non-multipart request
        // or no usable field gives "2".
        boolean isMultipart = ServletFileUpload.isMultipartContent(ServletActionContext.getRequest());
        if (isMultipart) {
            MultiPartRequestWrapper multiWrapper = (MultiPartRequestWrapper) ServletActionContext.getRequest();
            Enumeration fileParameterNames = multiWrapper.getFileParameterNames();
            while (fileParameterNames != null && fileParameterNames.hasMoreElements()) {
                String inputName = (String) fileParameterNames.nextElement();
                String[] contentType = multiWrapper.getContentTypes(inputName);
                if (contentType != null && inputName.length() > 0) {
                    String[] fileNames = multiWrapper.getFileNames(inputName);
                    if (fileNames != null && fileNames.length > 0) {
                        File[] files = multiWrapper.getFiles(inputName);
                        if (files != null && files.length > 0) {
                            // The extension test is case-sensitive, so "pts.TXT" yields "TXT" and
                            // is rejected with "0".
                            String strtxt = getExtension(fileNames[0], "");
                            // 文件格式是否符合要求
                            if (("txt".equals(strtxt) || "xls".equals(strtxt))) {
                                return files[0].getPath();
                            }
                            return "0";
                        }
                    } else {
                        return "1";
                    }
                }
            }
        }
        return "2";
    }

    /**
     * 获取上传文件的后缀
     */
    private String getExtension(String filename, String defExt) {
        // Returns the text after the last dot, so "pts.tar.txt" gives "txt". A name with no dot,
        // or one ending in a dot such as "pts.", gives defExt.
        if ((filename != null) && (filename.length() > 0)) {
            int i = filename.lastIndexOf('.');

            if ((i > -1) && (i < (filename.length() - 1))) {
                return (filename.substring(i + 1));
            }
        }
        return (defExt);
    }

    /**
     * 界址点打印
     **/
    public String goPagePrint() throws Exception {
        // Builds two fragments for XMLBuildHelper.getPrintXml. The first holds the point count, a
        // barcode built from sbNo and the bound's fields. The second is the JZD detail block
        // listing every point. The combined XML is written straight to the response.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        try {
            // Uses the lookup without busiType, unlike the other methods, and no "demo" row is
            // added to this list.
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            if (blSurveyBound == null)
                blSurveyBound = new BlSurveyBound();
            jzdlist = new ArrayList<BlPntCoord>(blSurveyBound.getBlPntCoords());

            // 拼装基本信息
            int size = jzdlist.size();
            xml.append("<data name=\"size\" type=\"String\">");
            xml.append(size);
            xml.append("</data>");
            String txm = "";
            // txm starts blank, so the barcode always comes from sbNo.
            if (StringUtils.isBlank(txm)) {
                txm = blSurveyBound.getSbNo();
            }
            xml.append("<data name=\"txm\" type=\"String\">");// 条形码
            xml.append(PublicUtil.getPlotTxm(txm));
            xml.append("</data>");
            xml.append(xmlBuildHelper.voToXml(blSurveyBound));
            xml.append("</datas>");

            detailXml.append("<detail ID=\"JZD\">\n");
            detailXml.append(xmlBuildHelper.voListToXml(jzdlist));

        } catch (Exception e) {
            throw e;
        }
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        HttpServletResponse response = ServletActionContext.getResponse();
        // Setting the GBK charset before getWriter makes the writer encode the XML in GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BlPntCoord> getJzdlist() {
        return jzdlist;
    }

    public void setJzdlist(List<BlPntCoord> jzdlist) {
        this.jzdlist = jzdlist;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public String[] getPcdIdArr() {
        return pcdIdArr;
    }

    /**
     * The length of this array sets how many rows saveRecord reads from each of the other arrays.
     */
    public void setPcdIdArr(String[] pcdIdArr) {
        this.pcdIdArr = pcdIdArr;
    }

    public Integer[] getPolygonNoArr() {
        return polygonNoArr;
    }

    public void setPolygonNoArr(Integer[] polygonNoArr) {
        this.polygonNoArr = polygonNoArr;
    }

    public Integer[] getRoundNoArr() {
        return roundNoArr;
    }

    public void setRoundNoArr(Integer[] roundNoArr) {
        this.roundNoArr = roundNoArr;
    }

    public Integer[] getPntIndexArr() {
        return pntIndexArr;
    }

    public void setPntIndexArr(Integer[] pntIndexArr) {
        this.pntIndexArr = pntIndexArr;
    }

    public String[] getPntNoArr() {
        return pntNoArr;
    }

    public void setPntNoArr(String[] pntNoArr) {
        this.pntNoArr = pntNoArr;
    }

    public BigDecimal[] getXcoordArr() {
        return xcoordArr;
    }

    public void setXcoordArr(BigDecimal[] xcoordArr) {
        this.xcoordArr = xcoordArr;
    }

    public BigDecimal[] getYcoordArr() {
        return ycoordArr;
    }

    public void setYcoordArr(BigDecimal[] ycoordArr) {
        this.ycoordArr = ycoordArr;
    }

    public BigDecimal[] getBorderLengthArr() {
        return borderLengthArr;
    }

    /**
     * May be left null, in which case saveRecord saves rows without a border length.
     */
    public void setBorderLengthArr(BigDecimal[] borderLengthArr) {
        this.borderLengthArr = borderLengthArr;
    }

    public String[] getPntTypeArr() {
        return pntTypeArr;
    }

    public void setPntTypeArr(String[] pntTypeArr) {
        this.pntTypeArr = pntTypeArr;
    }

    public String[] getRemarkArr() {
        return remarkArr;
    }

    public void setRemarkArr(String[] remarkArr) {
        this.remarkArr = remarkArr;
    }

    public String getIds() {
        return ids;
    }

    /**
     * Several ids are joined by commas and may be URL-encoded.
     */
    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public List<PublicVo> getJzdTypeList() {
        return jzdTypeList;
    }

    public void setJzdTypeList(List<PublicVo> jzdTypeList) {
        this.jzdTypeList = jzdTypeList;
    }

    public List<PublicVo> getXyFormatList() {
        return xyFormatList;
    }

    public void setXyFormatList(List<PublicVo> xyFormatList) {
        this.xyFormatList = xyFormatList;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getJzdType() {
        return jzdType;
    }

    /**
     * Parsed with Integer.valueOf in uploadJzdFile, so an uploaded file needs this to be an
     * integer string.
     */
    public void setJzdType(String jzdType) {
        this.jzdType = jzdType;
    }

    public String getXyFormat() {
        return xyFormat;
    }

    /**
     * Only the exact value "xy" keeps the file's column order. Any other value, including null,
     * swaps x and y on import.
     */
    public void setXyFormat(String xyFormat) {
        this.xyFormat = xyFormat;
    }

    public String getBusiType() {
        return busiType;
    }

    /**
     * A non-blank value set here skips the config lookup. execute, saveRecord and setToDataBase
     * still cut it at the first comma.
     */
    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    /**
     * Consulted only when the busiType resolved for proid is blank.
     */
    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
