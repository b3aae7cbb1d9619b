/*
 * Runs integration tests of the parcel-change service against a Spring context and the platform
 * workflow service. Helpers save parcels, change records, operation ranges, the analysis rows
 * linking them, and tax rows directly through BaseRepository. Each test then calls one service
 * method. It reads the results back through the repository or the workflow instance list. Each
 * test uses its own ids, parcel numbers and year, which keeps its rows out of the others' queries.
 */
package cn.syvatec.landtax.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.syvatec.landtax.entity.SSjZdbg;
import cn.syvatec.landtax.entity.SSjZdbgAnaly;
import cn.syvatec.landtax.entity.SSjZdbgDobg;
import cn.syvatec.landtax.entity.SwDjSy;
import cn.syvatec.landtax.entity.Zd;
import cn.syvatec.landtax.entity.ZdHistory;
import cn.syvatec.landtax.service.ZdbgService;
import cn.syvatec.landtax.support.jpa.BaseRepository;
import cn.syvatec.landtax.util.QueryCondition;

import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ZdbgServiceImplTest {
    @Autowired
    ZdbgService zdbgService;
    @Autowired
    BaseRepository baseRepository;
    @Autowired
    SysWorkFlowInstanceService sysWorkFlowInstanceService;

    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    /**
     * Every parcel gets the same grade and use code, so the bgZd test can check that these reach
     * the new parcel.
     */
    private Zd zd(String djh, String sgqdm) {
        Zd zd = new Zd();
        zd.setDjh(djh);
        zd.setTddj("3");
        zd.setSgqdm(sgqdm);
        zd.setTdyt("061");
        baseRepository.save(zd);
        return zd;
    }

    /**
     * Both projectid and bgbh take id. The listing test passes a null old number because it needs
     * only the dates and new numbers.
     */
    private SSjZdbg change(String id, String bgrq, String djhOld, String djhNew) throws Exception {
        SSjZdbg change = new SSjZdbg();
        change.setProjectid(id);
        change.setBgbh(id);
        change.setBgrq(date(bgrq));
        change.setDjhOld(djhOld);
        change.setDjhNew(djhNew);
        change.setTdyt("061");
        baseRepository.save(change);
        return change;
    }

    /**
     * djhBefore is copied from the change's old number. The change type starts as
     * taxable-to-taxable. dobg may be null when a test needs no operations range.
     */
    private SSjZdbgAnaly analy(String id, String groupid, SSjZdbg change, SSjZdbgDobg dobg) {
        SSjZdbgAnaly analy = new SSjZdbgAnaly();
        analy.setProid(id);
        analy.setGroupid(groupid);
        analy.setDjhBefore(change.getDjhOld());
        analy.setBglx("应税宗地转应税宗地");
        analy.setsSjZdbg(change);
        analy.setsSjZdbgDobg(dobg);
        baseRepository.save(analy);
        return analy;
    }

    private SSjZdbgDobg dobg(String id, String begin, String end) throws Exception {
        SSjZdbgDobg dobg = new SSjZdbgDobg();
        dobg.setProid(id);
        dobg.setBgBegin(date(begin));
        dobg.setBgEnd(date(end));
        baseRepository.save(dobg);
        return dobg;
    }

    private void tax(String id, Zd zd) {
        SwDjSy swDjSy = new SwDjSy();
        swDjSy.setId(id);
        swDjSy.setZd(zd);
        baseRepository.save(swDjSy);
    }

    @Test
    public void changesAreListedWithBothBoundsIncluded() throws Exception {
        change("LIST-1", "2001-01-01", null, "320102001001101");
        change("LIST-2", "2001-01-31", null, "320102001001102");
        change("LIST-3", "2001-02-01", null, "320102001001103");
        // Of three changes, on the first day, on the last day and on the day after the range, two
        // are found. Both ends of the range are therefore included.
        assertEquals(2, zdbgService.findZdBgList(date("2001-01-01"), date("2001-01-31")).size());
    }

    @Test
    public void bgZdMovesTheOldParcelToHistoryAndCreatesTheNewOne() throws Exception {
        zd("320102001002001", "320102");
        // bgZd is given the analysis row's proid, not the change id.
        String analyId = analy("BG-1", "BG-G", change("BG-C1", "2002-01-01", "320102001002001", "320102001002002"), null).getProid();
        zdbgService.bgZd(analyId);
        Zd zdNew = baseRepository.get(Zd.class, "320102001002002");
        assertEquals("3", zdNew.getTddj());
        // The new parcel must carry the old grade and a use name derived from code 061.
        assertEquals("工业用地", zdNew.getTdytmc());
        // The old number must be gone from the parcel table and appear instead in ZdHistory,
        // pointing to the new number.
        assertNull(baseRepository.get(Zd.class, "320102001002001"));
        List<ZdHistory> history = baseRepository.list(ZdHistory.class,
                Collections.singletonList(new QueryCondition("djh", "=", "320102001002001")));
        assertEquals("320102001002002", history.get(0).getDjhNew());
    }

    @Test
    public void analysisRowsAreFoundByTheirOperationsRange() throws Exception {
        SSjZdbgDobg dobg = dobg("FIND-D", "2003-01-01", "2003-01-31");
        analy("FIND-A", "FIND-G", change("FIND-C", "2003-01-10", "320102001003001", "320102001003002"), dobg);
        // The change date lies inside the range, and the analysis row is linked to the operations
        // row that findZdbgDobg returns for the same range.
        List<SSjZdbgAnaly> found = zdbgService.findZdbgAnaly(date("2003-01-01"), date("2003-01-31"));
        assertEquals(1, found.size());
        assertEquals("FIND-A", found.get(0).getProid());
        assertEquals("FIND-D", zdbgService.findZdbgDobg(date("2003-01-01"), date("2003-01-31")).getProid());
    }

    @Test
    public void refreshRelinksTaxRowsToTheOneNewParcel() throws Exception {
        Zd zdOld = zd("320102001004001", "320102");
        zd("320102001004002", "320102");
        tax("TAX-1", zdOld);
        tax("TAX-2", zdOld);
        // One change maps the old parcel to exactly one new parcel, so both tax rows are expected
        // to move to it.
        analy("REL-A", "REL-G", change("REL-C", "2004-01-10", "320102001004001", "320102001004002"), dobg("REL-D", "2004-01-01", "2004-01-31"));
        zdbgService.refreshZdSwRelation("REL-D");
        for (String id : new String[]{"TAX-1", "TAX-2"}) {
            SwDjSy swDjSy = baseRepository.list(SwDjSy.class, Collections.singletonList(new QueryCondition("id", "=", id))).get(0);
            assertEquals("320102001004002", swDjSy.getZd().getDjh());
            // Each relinked row must also be stamped with operation type UPDATE.
            assertEquals("UPDATE", swDjSy.getCzlx());
        }
    }

    @Test
    public void refreshOpensACheckWorkflowForASplitTurnedToTheRegionsUser() throws Exception {
        Zd zdOld = zd("320102001005001", "320102");
        tax("TAX-3", zdOld);
        SSjZdbgDobg dobg = dobg("CHK-D", "2005-01-01", "2005-01-31");
        // Two analysis rows in one group take the same old parcel to two new numbers. This is a
        // split, for which a check workflow is expected instead of a relink.
        analy("CHK-A1", "CHK-G", change("CHK-C1", "2005-01-10", "320102001005001", "320102001005002"), dobg);
        analy("CHK-A2", "CHK-G", change("CHK-C2", "2005-01-10", "320102001005001", "320102001005003"), dobg);
        zdbgService.refreshZdSwRelation("CHK-D");
        PfWorkFlowInstanceVo check = null;
        for (PfWorkFlowInstanceVo instanceVo : sysWorkFlowInstanceService.getWorkflowInstanceList()) {
            // The check instance is recognised by its remark: the check type, a colon, then the
            // group id.
            if ("ZDGXHC:CHK-G".equals(instanceVo.getRemark())) {
                check = instanceVo;
            }
        }
        assertNotNull(check);
        List<com.gtis.plat.vo.PfTaskVo> tasks = sysWorkFlowInstanceService.getTaskList(check.getProId());
        // The latest task must belong to the expected user, which shows the new instance was
        // turned after it was created.
        assertEquals("u32010201", tasks.get(tasks.size() - 1).getUserVo().getUserId());
    }

    @Test
    public void refreshOpensACheckWorkflowForAGroupWithNoTaxRowsAndNoTaxableNewParcel() throws Exception {
        SSjZdbgAnaly analy = analy("EXM-A", "EXM-G", change("EXM-C", "2006-01-10", "320102001006001", "320102001006002"), dobg("EXM-D", "2006-01-01", "2006-01-31"));
        // The row becomes taxable-to-exempt and is merged back. With no tax rows on the old
        // parcel, the group must still get a check workflow.
        analy.setBglx("应税宗地转免税宗地");
        baseRepository.update(analy);
        zdbgService.refreshZdSwRelation("EXM-D");
        boolean opened = false;
        for (PfWorkFlowInstanceVo instanceVo : sysWorkFlowInstanceService.getWorkflowInstanceList()) {
            // The |= keeps opened true once any instance's remark matches.
            opened |= "ZDGXHC:EXM-G".equals(instanceVo.getRemark());
        }
        assertTrue(opened);
    }
}
