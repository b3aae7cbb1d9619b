/*
 * Reads boundary point coordinates from a text or .xls file into rows of polygon number, ring
 * number, point number, X and Y. The file is first read into raw string rows, one per line or
 * sheet row. Then every non-blank row is checked and cut to its first five fields. A read error, a
 * malformed row or a file without points all give null, which callers cannot tell apart.
 */
package cn.syvatec.landtax.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;

/**
 * Function: 界址点坐标文件读取。每个点一行：多边形号、环号、点号、X、Y。
 * 类型(jzdTypeList)：1 文本文件(.txt，逗号或空白分隔)，2 Excel 文件(.xls，第一个工作表的前五列)
 */
public class JzdFileUtil {
    public static final int JZD_TYPE_XLS = 2;

    /**
     * @return 每点 {polygonNo, ringNo, pntNo, x, y}；文件与所选类型不符时为 null
     */
    public static List<String[]> getPntCoordArrList(String path, String proid, int jzdType) {
        List<String[]> rows = new ArrayList<String[]>();
        try {
            if (jzdType == JZD_TYPE_XLS) {
                try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(path))) {
                    for (Row row : workbook.getSheetAt(0)) {
                        // getLastCellNum is -1 for a row without cells, so the length is clamped
                        // at zero.
                        String[] values = new String[Math.max(row.getLastCellNum(), 0)];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = cellText(row.getCell(i));
                        }
                        rows.add(values);
                    }
                }
            } else {
                for (String line : Files.readAllLines(new File(path).toPath(), Charset.forName("GBK"))) {
                    // Text is read as GBK and split on commas, full-width commas or whitespace. A
                    // blank line becomes an empty row, which the loop below skips.
                    rows.add(StringUtils.isBlank(line) ? new String[0] : line.trim().split("[,，\\s]+"));
                }
            }
        } catch (Exception e) {
            return null;
        }
        List<String[]> pntList = new ArrayList<String[]>();
        for (String[] row : rows) {
            if (StringUtils.isBlank(StringUtils.join(row))) {
                continue;
            }
            // The first three fields must be unsigned integers, and X and Y plain decimals with an
            // optional minus sign. So "1,1,2,3.5,-20" passes and "1e5" does not. Columns after the
            // fifth are allowed and dropped.
            if (row.length < 5 || !row[0].matches("\\d+") || !row[1].matches("\\d+") || !row[2].matches("\\d+")
                    || !row[3].matches("-?\\d+(\\.\\d+)?") || !row[4].matches("-?\\d+(\\.\\d+)?")) {
                return null;
            }
            pntList.add(new String[]{row[0], row[1], row[2], row[3], row[4]});
        }
        return pntList.isEmpty() ? null : pntList;
    }

    private static String cellText(Cell cell) {
        if (cell == null) {
            return "";
        }
        if (cell.getCellType() == CellType.NUMERIC) {
            // Excel keeps numbers as doubles, so a point number 12 would print as "12.0".
            // Stripping trailing zeros gives "12", which the digit checks accept.
            return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
        }
        return cell.toString().trim();
    }
}
