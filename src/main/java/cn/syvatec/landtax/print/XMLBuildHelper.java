/*
 * Builds print-data XML as strings: bean properties become data elements, list items become rows,
 * signature flags become data elements, and getPrintXml wraps the pieces in a fetchdatas document.
 * Element names come straight from property names or map keys.
 */
package cn.syvatec.landtax.print;

import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Function: 打印数据 XML：<fetchdatas><datas>...</datas><detail ID="...">...</detail></fetchdatas>
 */
public class XMLBuildHelper {
    /**
     * 对象的每个简单属性（文本、数字、日期、布尔）输出为一个 <data name="属性" type="String">值</data>
     */
    public String voToXml(Object vo) throws Exception {
        StringBuilder xml = new StringBuilder();
        // Descriptors include class from getClass; its Class value fails the type filter and is
        // dropped.
        for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(vo)) {
            if (descriptor.getReadMethod() == null) {
                continue;
            }
            Object value = descriptor.getReadMethod().invoke(vo);
            // Dates become yyyy-MM-dd text before the type check, so they pass as String, without
            // their time.
            if (value instanceof Date) {
                value = new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
            }
            if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                xml.append(dataXml(descriptor.getName(), value == null ? "" : value.toString()));
            }
        }
        return xml.toString();
    }

    /**
     * 明细行：每个对象一个 <row>
     */
    public String voListToXml(List<?> list) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (Object vo : list) {
            xml.append("<row>").append(voToXml(vo)).append("</row>\n");
        }
        return xml.toString();
    }

    /**
     * 签名数据：每个签名一个 <data>，值为是否已签
     */
    public String getSignToXml(String id, HttpServletRequest request, Map<String, Boolean> signs) {
        StringBuilder xml = new StringBuilder();
        for (Map.Entry<String, Boolean> sign : signs.entrySet()) {
            xml.append(dataXml(sign.getKey(), String.valueOf(sign.getValue())));
        }
        return xml.toString();
    }

    /**
     * 合成打印文档；datas 与 detail 未闭合时补齐
     */
    public String getPrintXml(String xml, String detailXml) {
        StringBuilder doc = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<fetchdatas><datas>");
        doc.append(xml);
        // Example: xml ending in </datas> gets no second close tag, while any other xml, including
        // an empty string, gets one appended.
        if (!xml.trim().endsWith("</datas>")) {
            doc.append("</datas>");
        }
        doc.append(detailXml);
        // An empty or blank detail adds nothing; the opening <detail> tag must already be in
        // detailXml, since only the closing tag is supplied here.
        if (detailXml.trim().length() > 0 && !detailXml.trim().endsWith("</detail>")) {
            doc.append("</detail>");
        }
        return doc.append("</fetchdatas>").toString();
    }

    private String dataXml(String name, String value) {
        // & is replaced first so that the &lt; and &gt; entities added after it are not escaped
        // again.
        return "<data name=\"" + name + "\" type=\"String\">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</data>";
    }
}
