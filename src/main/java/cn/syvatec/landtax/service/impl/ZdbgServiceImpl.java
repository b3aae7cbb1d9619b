/*
 * Turns cadastral change records (S_SJ_ZDBG) from a date window into changes to the local parcel
 * table ZD, then relinks tax records to the changed parcels. analyZdBgData calls findZdBgChangeMap
 * to fold each chain of changes into one classified leaf row. It then gets a run record from
 * doZdbg, saves one SSjZdbgAnaly per leaf with a group id shared by leaves that have a change
 * number in common, and applies each row at once through bgZd. bgZd archives the old parcel into
 * ZdHistory and creates, updates or deletes ZD rows. refreshZdSwRelation reads the analysis rows
 * of one run by its id, so it runs after analyZdBgData. Per group, it either repoints SwDjSy
 * records to the new parcel or opens a verification workflow.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.entity.SSjZdbg;
import cn.syvatec.landtax.entity.SSjZdbgAnaly;
import cn.syvatec.landtax.entity.SSjZdbgDobg;
import cn.syvatec.landtax.entity.SwDjSy;
import cn.syvatec.landtax.entity.Zd;
import cn.syvatec.landtax.entity.ZdHistory;
import cn.syvatec.landtax.model.dictionary.Czlx;
import cn.syvatec.landtax.model.dictionary.Hcxmlx;
import cn.syvatec.landtax.service.DicService;
import cn.syvatec.landtax.service.TaxService;
import cn.syvatec.landtax.service.WorkFlowService;
import cn.syvatec.landtax.service.ZdbgService;
import cn.syvatec.landtax.support.jpa.BaseRepository;
import cn.syvatec.landtax.util.QueryCondition;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.plat.wf.model.PerformerTaskModel;
import com.gtis.web.SessionUtil;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.persistence.Query;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ZdbgServiceImpl implements ZdbgService {
    /**
     * Every entity read and write goes through this repository, and the native queries go through
     * its EntityManager.
     */
    @Autowired
    BaseRepository baseRepository;
    @Autowired
    DicService dicService;
    @Autowired
    TaxService taxService;
    @Autowired
    WorkFlowService workFlowService;
    @Autowired
    SysUserService sysUserService;

    // 获取变更土地数据
    @Override
    @Transactional(readOnly = true, propagation = Propagation.NOT_SUPPORTED)
    public List<SSjZdbg> findZdBgList(Date startDate, Date endDate) {
        // Both bounds are inclusive by their operators, so a change dated exactly on startDate or
        // endDate is listed.
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        queryConditionList.add(new QueryCondition("bgrq", ">=", startDate));
        queryConditionList.add(new QueryCondition("bgrq", "<=", endDate));
        List<SSjZdbg> sSjZdbgList = baseRepository.list(SSjZdbg.class, queryConditionList);
        return sSjZdbgList;
    }

    // 获取变更数据分析
    @Override
    @Transactional(readOnly = true, propagation = Propagation.NOT_SUPPORTED)
    public List<HashMap> findZdBgChangeMap(Date startDate, Date endDate) {
        // S_SJ_ZDBG_FIND compares yyyymmdd strings, so time of day is ignored and nothing later
        // than yesterday is taken. S_SJ_ZDBG_QUERY drops three kinds of row: those whose BGBH also
        // appears with another BGFS, attribute changes whose new number is the old number of a
        // later change, and comprehensive changes tied by old and new numbers to another row of
        // the same BGBH. CONNECT BY then follows DJH_OLD = prior DJH_NEW with rising BGBH and
        // keeps only leaves. Example: A→B (BGBH 5), then B→C (7), gives one leaf row 7 with PDJH A
        // and BGBHLIST ",5,7".
        String sql = "WITH S_SJ_ZDBG_FIND AS ("
                + "   SELECT t.*"
                + "   FROM S_SJ_ZDBG t"
                + "   WHERE TO_CHAR(t.BGRQ, 'yyyymmdd') <=TO_CHAR(SYSDATE - 1, 'yyyymmdd') AND TO_CHAR(t.BGRQ, 'yyyymmdd') BETWEEN :GEDATE AND :LEDATE "
                + "), S_SJ_ZDBG_QUERY AS ("
                + "   SELECT t.*"
                + "   FROM S_SJ_ZDBG_FIND t"
                + "   WHERE NOT EXISTS (SELECT * FROM S_SJ_ZDBG_FIND t1 WHERE t.BGBH=t1.BGBH AND t1.BGFS!=t.BGFS)"
                + "         AND NOT EXISTS (SELECT * FROM S_SJ_ZDBG_FIND t1 WHERE t.DJH_NEW=t1.DJH_OLD AND t.BGFS='属性变更' AND t1.BGBH>t.BGBH)"
                + "         AND NOT EXISTS (SELECT * FROM S_SJ_ZDBG_FIND t1 WHERE t.BGBH=t1.BGBH AND t.BGFS='宗地综合变更'"
                + "                                                                    AND ((t.DJH_NEW=t1.DJH_OLD AND t1.DJH_OLD IS NOT NULL) OR (t1.DJH_NEW=t.DJH_OLD AND t1.DJH_NEW IS NOT NULL)))"
                + " ) SELECT t.* FROM ("
                + "       SELECT t.*,"
                + "              CASE"
                + "                WHEN t.PDJH IS NULL THEN"
                + "                  CASE"
                + "                    WHEN (t.TDYT IN ('071','072')) THEN"
                + "                      '新增免税宗地'"
                + "                    ELSE"
                + "                      '新增应税宗地'"
                + "                  END"
                + "                WHEN (t1.TDYT IS NULL OR t1.TDYT IN ('071','072')) THEN"
                + "                  CASE"
                + "                    WHEN (t.TDYT IS NULL) THEN"
                + "                      '免税宗地灭失'"
                + "                    WHEN (t.TDYT IN ('071','072')) THEN"
                + "                      '免税宗地转免税宗地'"
                + "                    ELSE"
                + "                      '免税宗地转应税宗地'"
                + "                  END"
                + "                ELSE"
                + "                  CASE"
                + "                    WHEN (t.TDYT IS NULL) THEN"
                + "                      '应税宗地灭失'"
                + "                    WHEN (t.TDYT IN ('071','072')) THEN"
                + "                      '应税宗地转免税宗地'"
                + "                    ELSE"
                + "                      '应税宗地转应税宗地'"
                + "                  END"
                + "              END"
                + "              AS BGLX"
                + "       FROM ("
                + "             SELECT CONNECT_BY_ISLEAF, CONNECT_BY_ROOT DJH_OLD AS PDJH, SYS_CONNECT_BY_PATH(BGBH,',') AS BGBHLIST,"
                + "                    t.*"
                + "             FROM S_SJ_ZDBG_QUERY t"
                + "             WHERE CONNECT_BY_ISLEAF IN ('1')"
                + "             START WITH (NOT EXISTS (SELECT t1.* FROM S_SJ_ZDBG_QUERY t1 WHERE t.DJH_OLD=t1.DJH_NEW AND t.BGBH > t1.BGBH) OR t.DJH_OLD IS NULL)"
                + "             CONNECT BY (t.DJH_OLD=PRIOR t.DJH_NEW  AND t.BGBH > PRIOR t.BGBH)"
                + "            ) t"
                + "            LEFT JOIN ZD t1 ON t.PDJH=t1.DJH"
                + "      ) t WHERE BGLX NOT IN ('免税宗地灭失', '免税宗地转免税宗地', '新增免税宗地') ORDER BY BGBH DESC";
        // The joined ZD row of the chain's root old number supplies the before-use and the leaf's
        // TDYT the after-use. No PDJH means a new parcel, and a null leaf TDYT means the parcel is
        // gone. The query labels TDYT 071 and 072 as exempt and any other value as taxable. Rows
        // whose class ends exempt are dropped, and the rest are ordered newest BGBH first.
        Query query = baseRepository.getEntityManager().createNativeQuery(sql);

        // Dates are formatted as yyyyMMdd so they compare as strings with TO_CHAR(...,
        // 'yyyymmdd'). A null start falls back to the fixed start shown and a null end to today,
        // but the SYSDATE - 1 cap still leaves today's changes out.
        query.setParameter("GEDATE", startDate != null ? new SimpleDateFormat("yyyyMMdd").format(startDate) : "20150101");
        if (endDate == null) {
            endDate = Calendar.getInstance().getTime();
        }
        query.setParameter("LEDATE", new SimpleDateFormat("yyyyMMdd").format(endDate));
        // Each row becomes a map keyed by column alias, and analyZdBgData reads it through the
        // aliases BGBHLIST, PDJH, PROJECTID and BGLX.
        query.unwrap(SQLQuery.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        return query.getResultList();
    }

    // 变更宗地数据
    @Override
    @Transactional
    public void bgZd(String bgAnalyProid) {
        // A blank id or an unknown analysis row leaves ZD untouched.
        if (StringUtils.isBlank(bgAnalyProid)) {
            return;
        }
        SSjZdbgAnaly sSjZdbgAnaly = baseRepository.get(SSjZdbgAnaly.class, bgAnalyProid);
        if (sSjZdbgAnaly == null) {
            return;
        }
        Zd zdOld = null;
        Zd zdNew = null;
        // 更新历史记录
        if (StringUtils.isNotEmpty(sSjZdbgAnaly.getDjhBefore())) {
            // djhBefore holds the chain's root old number (PDJH), which may differ from the leaf's
            // own DJH_OLD. The parcel's current state is copied into history before anything
            // changes.
            zdOld = baseRepository.get(Zd.class, sSjZdbgAnaly.getDjhBefore());
            if (zdOld != null) {
                ZdHistory zdHistory = new ZdHistory();
                try {
                    // Copy errors are only printed, and the history row is still saved with
                    // whatever was copied. The fields below need a current session user.
                    BeanUtils.copyProperties(zdHistory, zdOld);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                zdHistory.setDjhNew(sSjZdbgAnaly.getsSjZdbg().getDjhNew());
                zdHistory.setUserid(SessionUtil.getCurrentUserId());
                zdHistory.setUsername(SessionUtil.getCurrentUser().getUsername());
                zdHistory.setGxrq(Calendar.getInstance().getTime());
                zdHistory.setHisId(UUIDGenerator.generate());
                baseRepository.save(zdHistory);
            }
        }

        // When the change has no new number, only the deletion of the old parcel below applies.
        if (StringUtils.isNotEmpty(sSjZdbgAnaly.getsSjZdbg().getDjhNew())) {
            zdNew = baseRepository.get(Zd.class, sSjZdbgAnaly.getsSjZdbg().getDjhNew());
            if (zdNew == null) {
                // A new parcel first takes the change record's non-null fields, then the old
                // parcel's grade, tax area, type and region codes. setZdOtherInfo comes last, so
                // its lookups only fill what is still null.
                zdNew = new Zd();
                zdNew.setDjh(sSjZdbgAnaly.getsSjZdbg().getDjhNew());
                updateBgInfo(zdNew, sSjZdbgAnaly.getsSjZdbg());
                //  变更的登记号已不存在，使继承原值或设置默认值
                if (zdOld != null) {
                    zdNew.setTddj(zdOld.getTddj());
                    zdNew.setSgqdm(zdOld.getSgqdm());
                    zdNew.setZdlx(zdOld.getZdlx());
                    zdNew.setXzqdm(zdOld.getXzqdm());
                }
                setZdOtherInfo(zdNew);
                baseRepository.save(zdNew);
            } else {
                // An existing parcel keeps every field for which the change record carries null.
                updateBgInfo(zdNew, sSjZdbgAnaly.getsSjZdbg());
                baseRepository.update(zdNew);
            }
            // A parcel whose TDYT ends up null, 071 or 072 is removed again right after being
            // saved, so ZD keeps only the other uses. Any history row written above remains.
            if (zdNew.getTdyt() == null || zdNew.getTdyt().equals("071") || zdNew.getTdyt().equals("072")) {
                baseRepository.delete(zdNew);
            }
        }
        // 删除原有数据
        if (zdOld != null && (zdNew == null || !zdOld.getDjh().equalsIgnoreCase(zdNew.getDjh()))) {
            // The old parcel is kept only when its number equals the new one, ignoring case. In
            // that case zdOld and zdNew are the same row, as in an attribute change A→A that was
            // just updated.
            baseRepository.delete(zdOld);
        }
    }

    // 分析变更地籍和本地地籍数据
    @Override
    @Transactional
    public String analyZdBgData(Date startDate, Date endDate) {
        // With no classified changes, nothing is recorded and null is returned.
        List<HashMap> zdbgChangeMap = findZdBgChangeMap(startDate, endDate);
        if (CollectionUtils.isEmpty(zdbgChangeMap)) {
            return null;
        }
        String bgbhStr = null;
        List<String> bgbhList = new ArrayList<String>();
        String groupid = null;
        HashMap<String, String> bgbhGroup = new HashMap<String, String>();
        // Every analysis row needs the run record, so a null run stops here before anything is
        // saved.
        SSjZdbgDobg sSjZdbgDobg = doZdbg(startDate, endDate);
        if (sSjZdbgDobg == null) {
            return null;
        }
        for (HashMap hashMap : zdbgChangeMap) {
            // Example: ",5,7" splits into an empty string, "5" and "7". remove(0) drops the empty
            // first element left by the leading comma.
            bgbhStr = hashMap.get("BGBHLIST").toString();
            bgbhList.clear();
            bgbhList.addAll(Arrays.asList(bgbhStr.split(",")));
            bgbhList.remove(0);
            groupid = null;
            // 先判断变更编号是否同一组
            for (String bgbh : bgbhList) {
                if (bgbhGroup.get(bgbh) != null) {
                    groupid = bgbhGroup.get(bgbh);
                    break;
                }
            }
            // 不是同一组生成groupid
            if (StringUtils.isBlank(groupid)) {
                groupid = UUIDGenerator.generate();
            }
            for (String bgbh : bgbhList) {
                // Numbers already mapped keep their group, so a leaf touching two groups never
                // merges them.
                if (bgbhGroup.get(bgbh) == null) {
                    bgbhGroup.put(bgbh, groupid);
                }
            }
            // Each leaf gets its own row, with clzt "0", its class in bglx and its chain root in
            // djhBefore. PROJECTID picks the leaf's raw change record.
            SSjZdbgAnaly sSjZdbgAnaly = new SSjZdbgAnaly();
            sSjZdbgAnaly.setProid(UUIDGenerator.generate());
            sSjZdbgAnaly.setGroupid(groupid);
            sSjZdbgAnaly.setDjhBefore(hashMap.get("PDJH") == null ? null : hashMap.get("PDJH").toString());
            SSjZdbg sSjZdbg = baseRepository.get(SSjZdbg.class, hashMap.get("PROJECTID").toString());
            sSjZdbgAnaly.setsSjZdbg(sSjZdbg);
            sSjZdbgAnaly.setsSjZdbgDobg(sSjZdbgDobg);
            sSjZdbgAnaly.setBglx(hashMap.get("BGLX") == null ? null : hashMap.get("BGLX").toString());
            sSjZdbgAnaly.setClzt("0");
            baseRepository.save(sSjZdbgAnaly);

            // 变更数据
            bgZd(sSjZdbgAnaly.getProid());
        }
        // The run id is what refreshZdSwRelation needs as dobgid.
        return sSjZdbgDobg.getProid();
    }

    //   创建地籍变更记录
    private SSjZdbgDobg doZdbg(Date startDate, Date endDate) {
        // A run with exactly this window is reused. With both dates null and no such run, null
        // comes back.
        SSjZdbgDobg sSjZdbgDobg = findZdbgDobg(startDate, endDate);
        if (sSjZdbgDobg != null) {
            return sSjZdbgDobg;
        }
        if (startDate == null && endDate == null) {
            return null;
        } else {
            List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
            queryConditionList.add(new QueryCondition("bgEnd", ">=", startDate));
            // A new run is created only when no run ends on or after startDate. Otherwise
            // sSjZdbgDobg stays null, and null is returned.
            List<SSjZdbgDobg> list = baseRepository.list(SSjZdbgDobg.class, queryConditionList);
            if (CollectionUtils.isEmpty(list)) {
                sSjZdbgDobg = new SSjZdbgDobg();
                sSjZdbgDobg.setProid(UUIDGenerator.generate());
                sSjZdbgDobg.setBgBegin(startDate);
                sSjZdbgDobg.setBgEnd(endDate);
                sSjZdbgDobg.setCzrq(Calendar.getInstance().getTime());
                UserInfo userInfo = SessionUtil.getCurrentUser();
                sSjZdbgDobg.setUserid(userInfo.getId());
                sSjZdbgDobg.setUsername(userInfo.getUsername());
                baseRepository.save(sSjZdbgDobg);
            }
        }
        return sSjZdbgDobg;
    }

    // 获取变更数据
    @Override
    @Transactional(readOnly = true, propagation = Propagation.NOT_SUPPORTED)
    public List<SSjZdbgAnaly> findZdbgAnaly(Date startDate, Date endDate) {
        // Finds analysis rows of runs lying inside the window, in change-number order.
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        queryConditionList.add(new QueryCondition("sSjZdbgDobg.bgBegin", ">=", startDate));
        queryConditionList.add(new QueryCondition("sSjZdbgDobg.bgEnd", "<=", endDate));
        String orderBy = " order by sSjZdbg.bgbh";
        List<SSjZdbgAnaly> sSjZdbgAnalyList = baseRepository.list(SSjZdbgAnaly.class, queryConditionList, orderBy);
        return sSjZdbgAnalyList;
    }

    // 获取地籍变更操作
    @Override
    @Transactional(readOnly = true, propagation = Propagation.NOT_SUPPORTED)
    public SSjZdbgDobg findZdbgDobg(Date startDate, Date endDate) {
        // When several runs share the window, the first listed one is returned, and null when none
        // does.
        SSjZdbgDobg sSjZdbgDobg = null;
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        queryConditionList.add(new QueryCondition("bgBegin", "=", startDate));
        queryConditionList.add(new QueryCondition("bgEnd", "=", endDate));
        List<SSjZdbgDobg> list = baseRepository.list(SSjZdbgDobg.class, queryConditionList);
        if (CollectionUtils.isNotEmpty(list)) {
            sSjZdbgDobg = list.get(0);
        }
        return sSjZdbgDobg;
    }

    // 刷新宗地土地信息关联关系
    @Override
    @Transactional
    public void refreshZdSwRelation(String dobgid) {
        // Both labels are bound as query parameters so the CLFS value can be compared with zdgx
        // below.
        String zdgx = "自动变更税务数据";
        String cjhcrw = "创建核查任务下发";
        // For each GROUPID, the query counts distinct old numbers whose class begins taxable and
        // distinct new numbers whose class ends taxable. Exactly one taxable new number plus at
        // least one taxable old one gives zdgx, and anything else gives cjhcrw. Example: taxable A
        // and B merge into C, giving counts 2 and 1, so the records are updated automatically.
        // Splitting A into C and D gives 2 new numbers and opens a task.
        String sql = "SELECT DISTINCT t.GROUPID,"
                + "        CASE"
                + "          WHEN t.DJH_NEW_CNT=1 AND t.DJH_BEFORE_CNT>0 THEN"
                + "            :zdgx"
                + "          ELSE"
                + "            :cjhcrw"
                + "        END"
                + "        AS CLFS"
                + " FROM ("
                + "       SELECT t1.GROUPID, t1.DOBGID,"
                + "              COUNT(DISTINCT DECODE(SUBSTR(t1.BGLX, 1, 4), '应税宗地', t1.DJH_BEFORE, NULL)) OVER(PARTITION BY GROUPID) AS DJH_BEFORE_CNT,"
                + "              COUNT(DISTINCT DECODE(SUBSTR(t1.BGLX, LENGTH(BGLX)-4+1, 4), '应税宗地', t2.DJH_NEW, NULL)) OVER(PARTITION BY GROUPID) AS DJH_NEW_CNT"
                + "       FROM S_SJ_ZDBG_ANALY t1"
                + "            LEFT JOIN S_SJ_ZDBG t2 ON t1.BGPROID=t2.PROJECTID"
                + "      ) t WHERE t.DOBGID=:dobgid ";
        Query query = baseRepository.getEntityManager().createNativeQuery(sql);
        query.unwrap(SQLQuery.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
        query.setParameter("dobgid", dobgid);
        query.setParameter("zdgx", zdgx);
        query.setParameter("cjhcrw", cjhcrw);
        List<HashMap> list = query.getResultList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // These lists are reused across groups and cleared for each. toUserList, once fetched,
        // serves every later group of this call.
        List<String> djhOldList = new ArrayList<String>();
        List<String> djhNewList = new ArrayList<String>();
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        List<SSjZdbgAnaly> sSjZdbgAnalyList = null;
        List<SwDjSy> swDjSyList = null;
        List<PfUserVo> toUserList = null;
        for (HashMap hashMap : list) {
            String groupid = hashMap.get("GROUPID").toString();
            String clfs = hashMap.get("CLFS").toString();
            queryConditionList.clear();
            queryConditionList.add(new QueryCondition("groupid", "=", groupid));
            sSjZdbgAnalyList = baseRepository.list(SSjZdbgAnaly.class, queryConditionList);
            // 变更前地籍编号列表和变更后地籍编号列表
            djhOldList.clear();
            djhNewList.clear();
            for (SSjZdbgAnaly sSjZdbgAnaly : sSjZdbgAnalyList) {
                String bglx = sSjZdbgAnaly.getBglx();
                String djh = sSjZdbgAnaly.getDjhBefore();
                // These are the same prefix and suffix tests as in the query, and each number is
                // listed once.
                if (StringUtils.isNotBlank(djh) && bglx.startsWith("应税宗地") && djhOldList.indexOf(djh) == -1) {
                    djhOldList.add(djh);
                }
                djh = sSjZdbgAnaly.getsSjZdbg().getDjhNew();
                if (StringUtils.isNotBlank(djh) && bglx.endsWith("应税宗地") && djhNewList.indexOf(djh) == -1) {
                    djhNewList.add(djh);
                }
            }
            // 获取变更前地籍相关土地税务信息（关联的地籍编号列表）
            String djhFilterStr = "";
            // Builds a quoted IN list with single quotes doubled. For example, A and O'B become
            // 'A','O''B'.
            for (int i = 0; i < djhOldList.size(); i++) {
                if (djhFilterStr != "") {
                    djhFilterStr += "','";
                }
                djhFilterStr += StringUtils.replace(djhOldList.get(i), "'", "''");
            }
            djhFilterStr = "'" + djhFilterStr + "'";
            queryConditionList.clear();
            queryConditionList.add(new QueryCondition("zd.djh in (" + djhFilterStr + ")"));
            swDjSyList = baseRepository.list(SwDjSy.class, queryConditionList);

            // zdgx means the query counted exactly one taxable new number, which djhNewList holds
            // first. Each tax record is logged as an UPDATE and saved against it.
            if (clfs.equals(zdgx)) {
                // 更新关联关系
                Zd zd = baseRepository.get(Zd.class, djhNewList.get(0));
                for (SwDjSy swDjSy : swDjSyList) {
                    swDjSy.setZd(zd);
                    swDjSy.setBz("宗地数据更新");
                    taxService.addSwDjSyUpdateInfo(swDjSy, Czlx.UPDATE.toString());
                    taxService.updateSwDjSy(swDjSy);
                }
            } else {

                // 创建工作流
                String wiid = workFlowService.wfCreateZdgxhc(Hcxmlx.ZDGXHC.toString(), groupid, swDjSyList);
                if (toUserList == null) {
                    // 转下环节人员信息
                    PerformerTaskModel result = null;
                    try {
                        // Next-step users are fetched once, from the first task created. A failure
                        // is printed and leaves toUserList null, so the next group tries again.
                        result = workFlowService.getTurnUserList(SessionUtil.getCurrentUserId(), wiid);
                        toUserList = result.getUserList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The tax area comes from the first tax record's parcel, or else from the group's
                // first new parcel.
                String fjdm = "";
                if (CollectionUtils.isNotEmpty(swDjSyList)) {
                    fjdm = swDjSyList.get(0).getZd().getSgqdm();
                } else {
                    Zd zd = djhNewList.isEmpty() ? null : baseRepository.get(Zd.class, djhNewList.get(0));
                    if (zd != null) {
                        fjdm = zd.getSgqdm();
                    }
                }
                // When wiid starts with "java.lang:" or no tax area was found, the task stays
                // where it was created and is not turned.
                if (!wiid.startsWith("java.lang:") && StringUtils.isNotEmpty(fjdm)) {
                    String toUserId = "";
                    // 按区域代码前缀匹配下一环节人员
                    for (PfUserVo pfUserVo : toUserList == null ? new ArrayList<PfUserVo>() : toUserList) {
                        String regionCode = sysUserService.getRegionCodeByUserId(pfUserVo.getUserId());
                        // Region codes are cut to 8 characters and prefix-matched against the
                        // parcel's SGQDM, and the first match wins. With no match, or no user
                        // list, an empty user id is passed.
                        if (regionCode.length() > 8) {
                            regionCode = regionCode.substring(0, 8);
                        }
                        // Example: region code "320102001234" is cut to "32010200", which starts
                        // with an SGQDM of "320102", so that user receives the task.
                        if (regionCode.startsWith(fjdm)) {
                            toUserId = pfUserVo.getUserId();
                            break;
                        }
                    }

                    // 转下环节
                    workFlowService.autoTurnWorkflow(wiid, toUserId);
                }
            }
        }
    }

    // 更新宗地信息
    private void updateBgInfo(Zd zd, SSjZdbg sSjZdbg) {
        // Only non-null fields of the change record are copied, so a partial record never blanks
        // existing values.
        if (zd == null) {
            zd = new Zd();
        }
        // A null change record leaves the parcel unchanged.
        if (sSjZdbg == null) {
            return;
        }
        if (sSjZdbg.getDjhNew() != null) {
            zd.setDjh(sSjZdbg.getDjhNew());
        }
        if (sSjZdbg.getQlrmc() != null) {
            zd.setQlrmc(sSjZdbg.getQlrmc());
        }
        if (sSjZdbg.getScmj() != null) {
            zd.setScmj(sSjZdbg.getScmj());
        }
        if (sSjZdbg.getTdzl() != null) {
            zd.setTdzl(sSjZdbg.getTdzl());
        }
        if (sSjZdbg.getTdyt() != null) {
            zd.setTdyt(sSjZdbg.getTdyt());
            // 获取Dldm描述
            try {
                // A failed dictionary lookup is only printed. TDYT is still set, and the name
                // keeps its earlier value.
                zd.setTdytmc(dicService.findMcByDm("Dldm", sSjZdbg.getTdyt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 从S_DM_ZDSX中填充土地等级，税管区代码，宗地类型和行政区代码
    private void setZdOtherInfo(Zd zd) {
        // Fills only fields that are still null. A missing or blank DJH leaves the parcel as it
        // is.
        if (zd == null) {
            return;
        }
        String djh = zd.getDjh();
        if (StringUtils.isBlank(djh)) {
            return;
        }
        // S_DM_ZDSX is queried by the first 9 characters of DJH, and only when grade or tax area
        // is missing. With no match, both stay null.
        if (zd.getTddj() == null || zd.getSgqdm() == null) {
            String sql = "SELECT t.* FROM S_DM_ZDSX t WHERE t.DM=:XZDM";
            Query query = baseRepository.getEntityManager().createNativeQuery(sql);
            query.unwrap(SQLQuery.class).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);
            query.setParameter("XZDM", djh.substring(0, 9));
            List<HashMap<String, String>> list = query.getResultList();
            if (CollectionUtils.isNotEmpty(list)) {
                HashMap<String, String> hashMap = list.get(0);
                if (zd.getTddj() == null) {
                    zd.setTddj(hashMap.get("TDDJ"));
                }
                if (zd.getSgqdm() == null) {
                    zd.setSgqdm(hashMap.get("SGQDM"));
                }
            }
        }
        if (zd.getXzqdm() == null) {
            // The region code defaults to the first 12 characters of DJH. For example,
            // "320102001001GB00001" gives "320102001001", so DJH must be at least 12 characters
            // long here.
            zd.setXzqdm(djh.substring(0, 12));
        }
        if (zd.getZdlx() == null) {
            // The parcel type defaults to "1" when neither the old parcel nor anything else set
            // it.
            zd.setZdlx("1");
        }
    }
}
