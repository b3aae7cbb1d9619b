/*
 * Drives the boundary-point action through the Struts test harness and checks the points it stores
 * for a project under the "pici" business type. The same ten rows are uploaded as a text file or
 * as an Excel sheet and read back through the bound service. Other tests cover rejected uploads,
 * editing, deleting and the print XML. Each test uses its own project id, and newRequest starts
 * each action with fresh parameters.
 */
package cn.syvatec.landtax.web.action.surveybound;

import cn.syvatec.landtax.entity.BlPntCoord;
import cn.syvatec.landtax.service.BlSurveyBoundService;
import cn.syvatec.landtax.web.LandtaxStrutsTestCase;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.dom4j.io.SAXReader;

public class KcdjJzdActionTest extends LandtaxStrutsTestCase {
    // two polygons; the first has an inner ring; each ring closes on its first point
    private static final String[] ROWS = {"1,1,1,3500000,40500000", "1,1,2,3500100,40500000", "1,1,3,3500100,40500100",
            "1,1,4,3500000,40500000", "1,2,1,3500020,40500020", "1,2,2,3500050,40500020", "1,2,3,3500020,40500020",
            "2,1,1,3600000,40600000", "2,1,2,3600100,40600000", "2,1,3,3600000,40600000"};
    /**
     * Expected numbering of ROWS in order: it restarts at J1 for each polygon and continues across
     * one polygon's rings, so the inner ring gets J4 and J5. A point that repeats its ring's first
     * coordinates reuses that number, as row 4, repeating row 1, gets J1.
     */
    private static final String NUMBERS = "[J1, J2, J3, J1, J4, J5, J4, J1, J2, J1]";

    /**
     * Sends content as the multipart field uploadFile and returns the action's message; the
     * uploads that succeed pair jzdType 1 with text content and 2 with Excel content.
     */
    private String upload(String proid, String fileName, byte[] content, String jzdType, String xyFormat) throws Exception {
        newRequest();
        request.setParameter("proid", proid);
        request.setParameter("busiType", "pici");
        request.setParameter("jzdType", jzdType);
        request.setParameter("xyFormat", xyFormat);
        executeUpload("/surveybound/kcdj-jzd!uploadJzdFile.action", "uploadFile", fileName, content);
        return (String) findValueAfterExecute("message");
    }

    private byte[] txt() {
        return String.join("\n", ROWS).getBytes();
    }

    private byte[] xls() throws Exception {
        HSSFWorkbook workbook = new HSSFWorkbook();
        workbook.createSheet();
        for (int i = 0; i < ROWS.length; i++) {
            HSSFRow row = workbook.getSheetAt(0).createRow(i);
            String[] values = ROWS[i].split(",");
            for (int j = 0; j < values.length; j++) {
                // Values go in as numeric cells in the text file's column order, so both uploads
                // should give the same points.
                row.createCell(j).setCellValue(Double.parseDouble(values[j]));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return out.toByteArray();
    }

    private List<BlPntCoord> points(String proid) throws Exception {
        return bean(BlSurveyBoundService.class).findByProId(proid, "pici").getBlPntCoords();
    }

    private List<String> numbers(String proid) throws Exception {
        List<String> numbers = new ArrayList<String>();
        for (BlPntCoord point : points(proid)) {
            numbers.add(point.getPntNo());
        }
        return numbers;
    }

    public void testTxtUploadNumbersPointsPerPolygonAndASecondUploadReplacesThem() throws Exception {
        assertEquals("成功导入！", upload("JZD-TXT", "j.txt", txt(), "1", "xy"));
        assertEquals(NUMBERS, numbers("JZD-TXT").toString());
        assertEquals(3500000, points("JZD-TXT").get(0).getxCoord().intValue());
        // The second upload must replace the ten points rather than add ten more; yx swaps the
        // coordinate columns, so the first x becomes 40500000 instead of 3500000.
        upload("JZD-TXT", "j.txt", txt(), "1", "yx");
        assertEquals(NUMBERS, numbers("JZD-TXT").toString());
        assertEquals(40500000, points("JZD-TXT").get(0).getxCoord().intValue());
    }

    public void testXlsUploadGivesTheSamePointsAsTxt() throws Exception {
        upload("JZD-XLS", "j.xls", xls(), "2", "xy");
        assertEquals(NUMBERS, numbers("JZD-XLS").toString());
        // Index 9 is the last row, 2,1,3,3600000,40600000, so with xy its y is 40600000.
        assertEquals(40600000, points("JZD-XLS").get(9).getyCoord().intValue());
    }

    public void testUploadRejectsAWrongExtensionAndAFileOfAnotherType() throws Exception {
        // j.doc fails on its extension; the next two have content that does not match jzdType, and
        // none of the three may store a point.
        assertEquals("上传文件类型不正确!", upload("JZD-BAD", "j.doc", txt(), "1", "xy"));
        assertEquals("请检查坐标文件是否匹配所选类型!", upload("JZD-BAD", "j.xls", xls(), "1", "xy"));
        assertEquals("请检查坐标文件是否匹配所选类型!", upload("JZD-BAD", "j.xls", txt(), "2", "xy"));
        assertTrue(points("JZD-BAD").isEmpty());
    }

    public void testSaveAddsTheDemoRowAndDeleteRemovesTheGivenIds() throws Exception {
        upload("JZD-EDIT", "j.txt", txt(), "1", "xy");
        newRequest();
        request.setParameter("proid", "JZD-EDIT");
        request.setParameter("busiType", "pici");
        // The first entry carries the stored J1's id and renames it J9; the second, with id demo,
        // is a new row in polygon 3.
        request.setParameter("pcdIdArr", new String[]{points("JZD-EDIT").get(0).getPcdId(), "demo"});
        request.setParameter("polygonNoArr", new String[]{"1", "3"});
        request.setParameter("roundNoArr", new String[]{"1", "1"});
        request.setParameter("pntIndexArr", new String[]{"1", "1"});
        request.setParameter("pntNoArr", new String[]{"J9", "J1"});
        request.setParameter("xcoordArr", new String[]{"3500000", "3700000"});
        request.setParameter("ycoordArr", new String[]{"40500000", "0"});
        request.setParameter("pntTypeArr", new String[]{"", ""});
        request.setParameter("remarkArr", new String[]{"", ""});
        assertTrue(executeAction("/surveybound/kcdj-jzd!saveRecord.action").contains("保存成功！"));
        // The rename happens in place and the demo row with y 0 is not added, so ten points
        // remain.
        assertEquals("J9", points("JZD-EDIT").get(0).getPntNo());
        assertEquals(10, points("JZD-EDIT").size());

        // The request is not reset, so all the other arrays are sent again; with a nonzero y the
        // demo row is added, giving 11.
        request.setParameter("ycoordArr", new String[]{"40500000", "40700000"});
        executeAction("/surveybound/kcdj-jzd!saveRecord.action");
        assertEquals(11, points("JZD-EDIT").size());

        newRequest();
        // Two stored ids and one unknown one: the action still answers true and removes two,
        // taking the count from 11 to 9.
        request.setParameter("ids", points("JZD-EDIT").get(0).getPcdId() + "," + points("JZD-EDIT").get(1).getPcdId() + ",unknown");
        assertTrue(executeAction("/surveybound/kcdj-jzd!deleteRecord.action").contains("\"result\":\"true\""));
        assertEquals(9, points("JZD-EDIT").size());

        newRequest();
        // An unknown project with no point arrays must get the failure message.
        request.setParameter("proid", "JZD-NONE");
        request.setParameter("busiType", "pici");
        assertTrue(executeAction("/surveybound/kcdj-jzd!saveRecord.action").contains("保存失败！"));
    }

    public void testPrintListsEveryPoint() throws Exception {
        upload("JZD-PRINT", "j.txt", txt(), "1", "xy");
        newRequest();
        request.setParameter("proid", "JZD-PRINT");
        String xml = executeAction("/surveybound/kcdj-jzd!goPagePrint.action");
        org.dom4j.Document document = new SAXReader().read(new StringReader(xml));
        assertEquals("10", document.valueOf("//data[@name='size']"));
        assertEquals(10, document.selectNodes("//detail[@ID='JZD']/row").size());
        // XPath counts rows from 1, so row 6 is index 5 of NUMBERS, J5.
        assertEquals("J5", document.valueOf("//detail/row[6]/data[@name='pntNo']"));
    }
}
