/*
 * Runs Spring-context tests of the default-value service and the XML import service. The first
 * test checks three things: a default value is stored under its dfid, a blank dfid is not stored,
 * and delete by dfid removes the row. The second test captures XmlServiceImpl's log4j output and
 * checks what is logged for an unmapped table and for malformed XML.
 */
package cn.syvatec.landtax.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.syvatec.landtax.dao.BaseDao;
import cn.syvatec.landtax.entity.TdefaultValue;
import cn.syvatec.landtax.service.impl.XmlServiceImpl;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DefaultValueAndXmlServiceTest {
    @Autowired
    TDefaultValueService tDefaultValueService;
    @Autowired
    XmlService xmlService;
    @Autowired
    BaseDao baseDao;

    private TdefaultValue value(String dfid) {
        TdefaultValue tdefaultValue = new TdefaultValue();
        tdefaultValue.setDfid(dfid);
        return tdefaultValue;
    }

    @Test
    public void defaultValuesAreInsertedAndDeletedByDfidAndBlankIdsIgnored() throws Exception {
        tDefaultValueService.insert(value("DF-1"));
        // Updating right after inserting must leave the row in place under the same id.
        tDefaultValueService.update(value("DF-1"));
        assertNotNull(baseDao.getById(TdefaultValue.class, "DF-1"));
        // A dfid of a single space counts as blank, so insert must store nothing.
        tDefaultValueService.insert(value(" "));
        assertNull(baseDao.getById(TdefaultValue.class, " "));
        tDefaultValueService.delete("DF-1");
        assertNull(baseDao.getById(TdefaultValue.class, "DF-1"));
    }

    @Test
    public void xmlRecordsAreMappedByTableNameAndBadXmlIsLogged() {
        StringWriter log = new StringWriter();
        // Log lines go into a StringWriter so the assertions can search them.
        Logger.getLogger(XmlServiceImpl.class).addAppender(new WriterAppender(new SimpleLayout(), log));
        // The table name T_GDXM becomes the class name TGdxm in the vo package. The test expects
        // that class to be absent, so save must log it and not throw.
        xmlService.save("<JsemapResponse><Data><PRI_TABLE_DATA tableName=\"T_GDXM\"><RECORD ZD_GUID=\"G1\" XMMC=\"x\"/>"
                + "</PRI_TABLE_DATA></Data></JsemapResponse>", "G1", "P1");
        assertTrue(log.toString(), log.toString().contains("class not found [com.jsegov.supplyland.vo.TGdxm]"));
        // An unclosed root element must be logged as a parse failure, not thrown.
        xmlService.save("<JsemapResponse>", "G1", "P1");
        assertTrue(log.toString(), log.toString().contains("xml parse failure"));
    }
}
