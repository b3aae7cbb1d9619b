package cn.syvatec.landtax.web.action;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.dao.ibatis.PublicDao;
import cn.syvatec.landtax.entity.PublicVo;
import cn.syvatec.landtax.model.PageAccessInfo;
import cn.syvatec.landtax.utils.PublicUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PageableBaseAction {
    //基础类，可以分页查询
    protected PageAccessInfo page;//分页对象用
    private List<HashMap> pagedResult;
    protected String paramString;
    protected String queryString;
    protected String countString;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    protected HashMap param = new HashMap();
    @Resource
    @Qualifier("yearList")
    private List<PublicVo> yearList;

    private List<PublicVo> xzqList;

    public String execute() throws Exception {
        param.putAll(PublicUtil.initParamString(paramString));
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(15);
        }

        Integer rowCount = (Integer) publicDao.getObjectByIbatisStr(param,countString);
        if (rowCount != null) {
            page.setRowCount(rowCount);
        }
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);

        pagedResult = publicDao.getHashMapListByIbatisStr(param,queryString);
        xzqList = publicDao.getObjectListByIbatisStr(null,"getXzqList");
        paramString = JSONUtil.serialize(param);
        paramString = paramString.replaceAll("'", "\\\\u0027");
        return "success";
    }

    public PageAccessInfo getPage() {
        return page;
    }

    public void setPage(PageAccessInfo page) {
        this.page = page;
    }

    /**
     * 分页查询结果
     */
    public List<HashMap> getPagedResult() {
        return pagedResult;
    }

    public void setPagedResult(List<HashMap> pagedResult) {
        this.pagedResult = pagedResult;
    }

    public String getQueryString() {
        return queryString;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getCountString() {
        return countString;
    }

    public void setCountString(String countString) {
        this.countString = countString;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public List<PublicVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<PublicVo> xzqList) {
        this.xzqList = xzqList;
    }

    public HashMap getParam() {
        return param;
    }

    public void setParam(HashMap param) {
        this.param = param;
    }
}
