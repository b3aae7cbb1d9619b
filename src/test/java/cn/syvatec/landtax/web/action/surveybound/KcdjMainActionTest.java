/*
 * Drives the survey-bound main action through the Struts test harness: opening a project, saving
 * form fields, importing a bound with its points from an uploaded XML file, and producing the
 * print XML. Results are checked through the value stack, the action's JSON or XML answer, and the
 * bound service. Each test uses its own project id, and newRequest begins each action with fresh
 * parameters.
 */
package cn.syvatec.landtax.web.action.surveybound;

import cn.syvatec.landtax.entity.BlSurveyBound;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.web.LandtaxStrutsTestCase;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;

public class KcdjMainActionTest extends LandtaxStrutsTestCase {
    /**
     * One bound with three points; its four areas add up to 100 + 20 + 10 + 5 = 135, the sum the
     * print test expects.
     */
    private static final String BOUND_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><surveyBound>"
            + "<projName>导入项目</projName><sbNo>KC-9</sbNo><requisitionArea>100</requisitionArea>"
            + "<huayongArea>20</huayongArea><shiyongArea>10</shiyongArea><tempUseArea>5</tempUseArea>"
            + "<pntCoord polygonNo=\"1\" roundNo=\"1\" pntIndex=\"1\" pntNo=\"J1\" xCoord=\"3500000.5\" yCoord=\"40500000\"/>"
            + "<pntCoord polygonNo=\"1\" roundNo=\"1\" pntIndex=\"2\" pntNo=\"J2\" xCoord=\"3500010\" yCoord=\"40500000\"/>"
            + "<pntCoord polygonNo=\"1\" roundNo=\"1\" pntIndex=\"3\" pntNo=\"J3\" xCoord=\"3500010\" yCoord=\"40500010\"/>"
            + "</surveyBound>";

    /**
     * Runs the action for the project under pici and returns the sbId it leaves on the value
     * stack.
     */
    private String open(String uri, String proid) throws Exception {
        newRequest();
        request.setParameter("proid", proid);
        request.setParameter("busiType", "pici");
        executeAction(uri);
        return (String) findValueAfterExecute("sbId");
    }

    public void testOpenCreatesTheBoundOnceAndTheStandaloneOpenShowsImport() throws Exception {
        String sbId = open("/surveybound/kcdj-main.action", "MAIN-OPEN");
        assertNotNull(sbId);
        assertEquals("false", findValueAfterExecute("showImportBtn"));
        // Opening the same project again through openKcdjMain must give back the same sbId, so the
        // bound is created only once; this entry shows the import button while the first one hides
        // it.
        assertEquals(sbId, open("/surveybound/kcdj-main!openKcdjMain.action", "MAIN-OPEN"));
        assertEquals("true", findValueAfterExecute("showImportBtn"));
    }

    public void testSaveRecordStoresTheFormFields() throws Exception {
        String sbId = open("/surveybound/kcdj-main.action", "MAIN-SAVE");
        newRequest();
        // Fields bind through blSurveyBound.* names, and the sbId from the first open ties this
        // save to the bound that open created.
        request.setParameter("blSurveyBound.sbId", sbId);
        request.setParameter("blSurveyBound.proId", "MAIN-SAVE");
        request.setParameter("blSurveyBound.busiType", "pici");
        request.setParameter("blSurveyBound.projName", "保存项目");
        request.setParameter("blSurveyBound.requisitionArea", "12.5");
        assertTrue(executeAction("/surveybound/kcdj-main!saveRecord.action").contains("保存成功！"));
        BlSurveyBound bound = bean(BlSurveyBoundService.class).findByProId("MAIN-SAVE", "pici");
        assertEquals("保存项目", bound.getProjName());
        assertEquals(12.5, bound.getRequisitionArea());
    }

    public void testImportXmlStoresTheBoundAndItsPoints() throws Exception {
        newRequest();
        request.setParameter("proid", "MAIN-IMPORT");
        request.setParameter("busiType", "pici");
        // The file is sent as the multipart field xmlFile in UTF-8 to match its declaration; the
        // answer is passed as the assertion message so that a failure shows it.
        String answer = executeUpload("/surveybound/kcdj-main!importXmlFile.action", "xmlFile", "b.xml", BOUND_XML.getBytes("UTF-8"));
        assertTrue(answer, answer.contains("\"result\":\"true\"") && answer.contains("操作成功！"));
        BlSurveyBound bound = bean(BlSurveyBoundService.class).findByProId("MAIN-IMPORT", "pici");
        assertEquals("导入项目", bound.getProjName());
        assertEquals(3, bound.getBlPntCoords().size());
        // Points are expected in file order, so the third one is J3.
        assertEquals("J3", bound.getBlPntCoords().get(2).getPntNo());
    }

    public void testImportAnswersFalseForAFileWithoutBoundAndFailureForBrokenXml() throws Exception {
        newRequest();
        request.setParameter("proid", "MAIN-NOBOUND");
        // A well-formed file whose root is not surveyBound answers result false; the truncated
        // file below cannot be parsed and gets the failure message instead.
        String answer = executeUpload("/surveybound/kcdj-main!importXmlFile.action", "xmlFile", "b.xml", "<other/>".getBytes("UTF-8"));
        assertTrue(answer, answer.contains("\"result\":\"false\"") && answer.contains("没有勘测定界信息"));
        newRequest();
        request.setParameter("proid", "MAIN-NOBOUND");
        answer = executeUpload("/surveybound/kcdj-main!importXmlFile.action", "xmlFile", "b.xml", "<surveyBound".getBytes("UTF-8"));
        assertTrue(answer, answer.contains("操作失败！"));
    }

    public void testPrintIsOneDocumentWithTheAreaSums() throws Exception {
        newRequest();
        request.setParameter("proid", "MAIN-PRINT");
        request.setParameter("busiType", "pici");
        executeUpload("/surveybound/kcdj-main!importXmlFile.action", "xmlFile", "b.xml", BOUND_XML.getBytes("UTF-8"));
        newRequest();
        request.setParameter("proid", "MAIN-PRINT");
        String xml = executeAction("/surveybound/kcdj-main!goPagePrint.action");
        // The print answer must be XML in GBK; it is returned as a string and parsed below.
        assertTrue(response.getContentType().startsWith("text/xml") && "GBK".equals(response.getCharacterEncoding()));
        Document document = new SAXReader().read(new StringReader(xml));
        // hj is the area sum, 135; txm is the sbNo KC-9 wrapped in asterisks.
        assertEquals("135", document.valueOf("//data[@name='hj']"));
        assertEquals("*KC-9*", document.valueOf("//data[@name='txm']"));
        assertEquals("导入项目", document.valueOf("//data[@name='projName']"));
        assertEquals("false", document.valueOf("//data[@name='checkunitSign']"));
    }
}
