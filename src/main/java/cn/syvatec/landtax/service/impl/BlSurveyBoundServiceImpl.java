/*
 * Stores and reads project survey bounds and their boundary points through BaseRepository, with
 * each public method running in a class-level transaction. Lookups pick a bound by proId and an
 * optional busiType, and the point and delete methods build on that lookup. buildSurveyBound
 * parses an XML file, finds or creates the bound, drops its old points with a bulk JPQL delete
 * (which needs that transaction) and saves the new ones.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.entity.BlPntCoord;
import cn.syvatec.landtax.entity.BlSurveyArea;
import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.model.PlotAreaModel;
import cn.syvatec.landtax.model.PlotRegionAreaModel;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.support.jpa.BaseRepository;
import cn.syvatec.landtax.util.QueryCondition;
import cn.syvatec.landtax.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function: 项目边界服务。业务类型 busiType 为空时不按业务类型区分。
 * 本程序不保存勘测面积、地块面积、村组、权属人与土地用途，相应方法抛出 UnsupportedOperationException。
 */
@Service
@Transactional
public class BlSurveyBoundServiceImpl implements BlSurveyBoundService {
    @Autowired
    BaseRepository baseRepository;

    @Override
    public BlSurveyBound findByProId(String proId) throws Exception {
        // Passes a null busiType, so the first bound for the project of any business type is
        // returned.
        return findByProId(proId, null);
    }

    @Override
    public BlSurveyBound findByProId(String proId, String busiType) throws Exception {
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        queryConditionList.add(new QueryCondition("proId", "=", proId));
        // A null, empty or whitespace busiType adds no condition, so it matches every type.
        if (StringUtils.isNotBlank(busiType)) {
            queryConditionList.add(new QueryCondition("busiType", "=", busiType));
        }
        List<BlSurveyBound> list = baseRepository.list(BlSurveyBound.class, queryConditionList);
        // No order is given, so with several matching bounds the first one the repository lists is
        // returned; null when none match.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void insert(BlSurveyBound blSurvey) throws Exception {
        baseRepository.save(blSurvey);
    }

    @Override
    public void update(BlSurveyBound blSurvey) throws Exception {
        baseRepository.update(blSurvey);
    }

    @Override
    public boolean deletePntCoord(String proId, String busiType) throws Exception {
        return deletePntCoord(findByProId(proId, busiType));
    }

    @Override
    public void delete(BlSurveyBound blSurvey) throws Exception {
        // Points go first: the bound's list is mappedBy with no cascade, so removing the bound
        // alone would not remove its point rows.
        deletePntCoord(blSurvey);
        baseRepository.delete(blSurvey);
    }

    @Override
    public boolean delete(String proId) throws Exception {
        // Uses the busiType-free lookup, so only one bound is removed even if the project has
        // several.
        BlSurveyBound blSurvey = findByProId(proId);
        if (blSurvey != null) {
            delete(blSurvey);
        }
        return blSurvey != null;
    }

    @Override
    public boolean deletePntCoord(String proId) throws Exception {
        return deletePntCoord(findByProId(proId));
    }

    // 删除边界的所有界址点
    private boolean deletePntCoord(BlSurveyBound blSurvey) {
        if (blSurvey == null) {
            return false;
        }
        // The bulk delete runs straight in the database, bypassing the persistence context: point
        // objects already loaded, and the bound's eager list, keep the deleted rows until
        // reloaded.
        baseRepository.getEntityManager().createQuery("delete from BlPntCoord where blSurveyBound.sbId = :sbId")
                .setParameter("sbId", blSurvey.getSbId()).executeUpdate();
        return true;
    }

    @Override
    public List<BlPntCoord> getPntCoordListByProId(String proId) throws Exception {
        // Goes through the in query, so unlike the two-argument overload it returns points from
        // every bound with this proId, whatever their busiType.
        return getPntCoordListByProIds(new String[]{proId});
    }

    @Override
    public List<BlPntCoord> getPntCoordListByProId(String proId, String busiType) throws Exception {
        BlSurveyBound blSurvey = findByProId(proId, busiType);
        // Returns the entity's own eager list, so changes to it touch the managed collection; an
        // unmatched project gets a fresh empty list.
        return blSurvey == null ? new ArrayList<BlPntCoord>() : blSurvey.getBlPntCoords();
    }

    @Override
    public List<BlPntCoord> getPntCoordListByProIds(String[] proIds) throws Exception {
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        queryConditionList.add(new QueryCondition("blSurveyBound.proId", "in", Arrays.asList(proIds)));
        // Sorted by project first, then by polygon, ring and index, so each project's points come
        // out together in the order BlSurveyBound's @OrderBy uses.
        return baseRepository.list(BlPntCoord.class, queryConditionList, " order by blSurveyBound.proId, polygonNo, roundNo, pntIndex");
    }

    @Override
    public List<BlSurveyArea> getSurveyAreaListByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<BlSurveyArea> getSurveyAreaListByProIds(String[] proIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlotAreaModel getPlotAreaModelByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlotAreaModel getPlotAreaModelByProIds(String[] proIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<PlotRegionAreaModel> getPlotRegionAreaModelListByProId(String proId, Integer isHk) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getLandUseByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getVillagesByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getVillagesByPbId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getVillageByQlr(String proId, String qlr) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getZhenCunsByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getZhenCunsByPbId(String pbId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getVillagesAndGroupsByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getLandOwnerByProId(String proId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * 导入勘测定界 XML：根元素 surveyBound 的子元素按名称写入边界属性，pntCoord 子元素的属性按名称写入界址点。
     * 边界原有的界址点由文件中的替换。
     */
    @Override
    public boolean buildSurveyBound(String proId, File dkTempFile, String busiType) throws Exception {
        Document document = new SAXReader().read(dkTempFile);
        Element root = document.getRootElement();
        // Any other root leaves the data untouched: the message goes into the static
        // PublicUtil.msg shared by all callers, and the method returns false.
        if (!"surveyBound".equals(root.getName())) {
            PublicUtil.msg = "文件中没有勘测定界信息！";
            return false;
        }
        // A missing bound is created and saved first, so the points saved below have a stored
        // bound to reference.
        BlSurveyBound blSurvey = findByProId(proId, busiType);
        if (blSurvey == null) {
            blSurvey = new BlSurveyBound();
            blSurvey.setSbId(UUIDGenerator.generate());
            blSurvey.setProId(proId);
            blSurvey.setBusiType(busiType);
            baseRepository.save(blSurvey);
        }
        // Old points are removed before any new ones are read, so the file fully replaces them; a
        // file with no pntCoord leaves the bound with none.
        deletePntCoord(blSurvey);
        for (Element element : (List<Element>) root.elements()) {
            if (!"pntCoord".equals(element.getName())) {
                // The element name is used as the property name, and its trimmed text is converted
                // to the property's type; e.g. <requisitionArea>12.5</requisitionArea> sets 12.5.
                BeanUtils.setProperty(blSurvey, element.getName(), element.getTextTrim());
                continue;
            }
            BlPntCoord pntCoord = new BlPntCoord();
            for (Attribute attribute : (List<Attribute>) element.attributes()) {
                // Each attribute sets the point property of that name; e.g. xCoord="100.25" gives
                // BigDecimal 100.25 and polygonNo="1" gives Integer 1.
                BeanUtils.setProperty(pntCoord, attribute.getName(), attribute.getValue());
            }
            // Set after the attributes, so a pcdId or blSurveyBound attribute in the file is
            // overwritten.
            pntCoord.setPcdId(UUIDGenerator.generate());
            pntCoord.setBlSurveyBound(blSurvey);
            baseRepository.save(pntCoord);
        }
        return true;
    }
}
