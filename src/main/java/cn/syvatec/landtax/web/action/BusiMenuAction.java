/*
 * Builds the business-function menu for one record and writes it straight into the HTTP response
 * as a JavaScript array literal with unquoted keys and single-quoted strings, not strict JSON.
 * getBusiMenu URL-encodes proid and busiType and calls getJsonStr for the entries specific to the
 * business type. It then appends three fixed entries: boundary points, map view and attachments.
 * Struts fills proid and busiType through the setters before the call, and the action returns
 * "none" because it writes the body itself.
 */
package cn.syvatec.landtax.web.action;

import cn.syvatec.landtax.dao.ibatis.PublicDao;

import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiMenuAction implements ServletRequestAware, ServletResponseAware{
    private Logger logger =Logger.getLogger(this.getClass().getName());
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String paramString;
    private String proid;
    private String readOnly;
    private String busiType;

    @Autowired
    private PublicDao publicDao;

    public String execute() {
        return "success";
    }

    //业务功能菜单，以JSON输出
    public String getBusiMenu() throws Exception {
        String jsonStr="";
        paramString="{";
        // With no proid, jsonStr stays empty and the response gets only a blank line.
        if (proid!=null){
            //链接中的参数按 URL 编码
            String proid=URLEncoder.encode(this.proid,"UTF-8");
            // String.valueOf turns a null busiType into "null", so encoding never receives null.
            // getJsonStr then sees "null", which is not blank and matches no case, so it adds no
            // items.
            String busiType=URLEncoder.encode(String.valueOf(this.busiType),"UTF-8");
            //按业务类型生成菜单项
            jsonStr="["+getJsonStr(proid,busiType);
            String fileCenterUrl="/platform/fc.action?&proid="+proid;
            String jzd="{id: '70',text: '界址点管理',leaf: true,link:'mapconfig!openJzdManage.action?busiType="+busiType+"&proid="+proid+"&busiType="+busiType+"'},";
            String geoMenu="{id: '81',text: '图形浏览',leaf: true,link:'mapconfig!getLocationUrl.action?busiType="+busiType+"&proid="+proid+"&busiType="+busiType+"'},";

            // This entry closes the array, so every non-empty result ends with "]".
            String fcMa="{id: '90',text: '附件查看',leaf: true,link:'"+fileCenterUrl+"'}]";
            jsonStr=jsonStr+jzd+geoMenu+fcMa;
        }
        // Turns a trailing comma into the closing bracket, so "[{...}," becomes "[{...}]".
        if (jsonStr.endsWith("},")){
            jsonStr=jsonStr.substring(0,jsonStr.length()-1)+"]";
        }

        // Writes through the response held by ServletActionContext, not the injected field.
        // println adds a line separator after the text.
        ServletActionContext.getResponse().getWriter().println(jsonStr);
        return "none";
    }

    /**
     * Returns menu items that each end with a comma, so the caller can append more items directly.
     * Only "pici" (case-sensitive) yields items, with ids 1 to 8. "TEST", a blank busiType and any
     * other value return an empty string.
     */
    private String getJsonStr(String proid,String busiType){
        String jsonStr="";
        if (StringUtils.isNotBlank(busiType)){
            if (busiType.equals("pici")){
                String bjxmjbxx="{id: '1',text: '报件项目基本信息',leaf: true,link:'/landtax/report/report-proj-build-info!openRecord.action?proid="+proid+"'},";
                //建设用地项目呈报说明书
                String cbsms="{id: '2',text: '建设用地项目呈报说明书',leaf: true,link:'/landtax/report/report-submit.action?proid="+proid+"'},";

                //农用地转用方案
                String nydzyfa="{id: '3',text: '农用地转用方案',leaf: true,link:'/landtax/report/report-farm-change-scheme.action?proid="+proid+"'},";
                //征用土地方案
                String zytdfa="{id: '4',text: '征用土地方案',leaf: true,link:'/landtax/report/report-requisition-scheme.action?proid="+proid+"'},";
                //补充耕地方案
                String bcgdfa="{id: '5',text: '补充耕地方案',leaf: true,link:'/landtax/report/report-supply-tilth-scheme.action?proid="+proid+"'},";
                //土地利用总体规划局部调整方案
                String jbtzfa="{id: '6',text: '土地利用总体规划局部调整方案',leaf: true,link:'/landtax/report/report-plan-change-scheme.action?proid="+proid+"'},";

                // Entries 7 and 8 use the same report-kcdj-group action, but entry 8 calls its
                // openKcdjList method.
                String kcdjcgbgs="{id: '7',text: '勘测定界成果报告书（按批次）',leaf: true,link:'/landtax/report/report-kcdj-group.action?&proid="+proid+"'},";
                String kcdjcgbg="{id: '8',text: '勘测定界成果报告',leaf: true,link:'/landtax/report/report-kcdj-group!openKcdjList.action?proid="+proid+"'},";


                // The order of concatenation sets the order of the menu items.
                jsonStr=jsonStr+bjxmjbxx+cbsms+nydzyfa+zytdfa+bcgdfa+jbtzfa+kcdjcgbgs+kcdjcgbg;

            }else if(busiType.equals("TEST")){
                jsonStr="";
            }
        }
        return jsonStr;
    }
    public String getParamString() {
        return paramString;
    }
    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

}
