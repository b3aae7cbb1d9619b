/*
 * Parses an XML response and, in each Data element, picks the PRI_TABLE_DATA record and the
 * SUB_TABLE_DATA records whose GD_GUID attribute equals the given guid, falling back to ZD_GUID
 * when none match. Each picked record is turned into an object by reflection. saveSet maps the
 * enclosing element's tableName to a class in a fixed package and creates it with its no-argument
 * constructor. It then feeds every non-blank attribute to a matching setter, converting the text
 * to the setter's parameter type. The underscore-to-camel-case name mapping comes from
 * unAddUnderscores.
 */
package cn.syvatec.landtax.service.impl;

import cn.syvatec.landtax.service.XmlService;

import com.gtis.common.util.CommonUtil;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultAttribute;
import org.dom4j.tree.DefaultElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

@Service
public class XmlServiceImpl implements XmlService {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Package searched for the value classes; the class name built from a table name is appended
     * after a dot.
     */
    private final String PACKAGEPATH = "com.jsegov.supplyland.vo";

    static int xxx = 0;

	@Override
	public void save(String xml,String guid, String platId){
		Document document = null;
        try {
            SAXReader reader = new SAXReader();
            // external entities resolve to nothing
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // A parse failure goes to the outer DocumentException handler, which logs it and
            // returns without processing any node.
            document = reader.read(new StringReader(xml));
            // Absolute XPath, so Data elements are found only when they sit directly under a
            // JsemapResponse element.
            List<Node> nodeList = document.selectNodes("//JsemapResponse/Data");
            for (Node node:nodeList) {
                Node priNode = node.selectSingleNode("PRI_TABLE_DATA");
                // GD_GUID is tried first and ZD_GUID only when no GD_GUID record matches;
                // selectSingleNode takes just the first matching record.
                Node priRecord = priNode.selectSingleNode("RECORD[@GD_GUID='"+guid+"']");
                if(priRecord == null)
                	priRecord = priNode.selectSingleNode("RECORD[@ZD_GUID='"+guid+"']");
                try {
                	// A Data node with no matching primary record is skipped whole, so its
                	// sub-table records are never read even if they match.
                	if(priRecord == null)continue;
                	// The tableName attribute of the PRI_TABLE_DATA element, not of the record,
                	// decides which class is built.
                	saveSet(((DefaultElement)priNode).attribute("tableName").getData()+"", priRecord,platId);
                    List<Node> subNodes = node.selectNodes("SUB_TABLE_DATA");
                    for (Node subNode:subNodes){
                        List<Node> subRecords =subNode.selectNodes("RECORD[@GD_GUID='"+guid+"']");
                        // Same fallback as the primary lookup, but here every matching record is
                        // taken, not just the first.
                        if(subRecords == null || subRecords.size() == 0)
                        	subRecords = subNode.selectNodes("RECORD[@ZD_GUID='"+guid+"']");
                        if(subRecords == null || subRecords.size() == 0)continue;
                        for (Node subRecord:subRecords) {
                        	saveSet(((DefaultElement)subNode).attribute("tableName").getData()+"", subRecord,platId);
                        }
                    }
				} catch (Exception e) {
					// Catching here confines a failure to the current Data node: a bad number in
					// one record stops that node's remaining sub-table records, but later Data
					// nodes are still processed.
					logger.error("insert error:{}",e.getMessage());
				}
            }
        } catch (DocumentException e) {
            logger.error("xml parse failure,error:{}",e.getMessage());
        }
	}

    /**
     * Returns null when the class is missing, cannot be created, or a setter call fails; otherwise
     * it returns the filled object. Number-parsing errors from the conversions are not caught here
     * and propagate to save.
     */
    @Transactional
    private Object saveSet(String tableName,Node node,String platId) throws Exception {
        Class objClass = null ;
        try {
        	// Example: t_gdxm_nzz_rel becomes TGdxmNzzRel and keeps that name; any other table
        	// gets Vo appended, so T_LAND_USE becomes TLandUseVo.
        	String singleClassName = unAddUnderscores(tableName,true);
        	if(!"TGdxmNzzRel".equals(singleClassName))
        		singleClassName = singleClassName+"Vo";
        	String className = PACKAGEPATH+"."+singleClassName;
            objClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.warn("class not found ["+PACKAGEPATH+"."+unAddUnderscores(tableName,true)+"],error:{}",e.getMessage());
            return null;
		}
        // Only methods declared on the class itself are searched, so setters inherited from a
        // superclass are never matched.
        Method[] objMethods = objClass.getDeclaredMethods();
        Object obj = null ;
		try {
			obj = objClass.newInstance();
		} catch (Exception e) {
			logger.error("init object failure ["+PACKAGEPATH+"."+unAddUnderscores(tableName,true)+"],error:{}",e.getMessage());
			return null;
		}
        List<DefaultAttribute> attributeList = ((DefaultElement)node).attributes();
        for (DefaultAttribute attribute:attributeList) {
        	String attrName = attribute.getName();
        	String attrValue = attribute.getValue()+"";
            for (Method method:objMethods) {
            	// Attribute names map to setters the same way, e.g. GD_GUID gives setGdGuid; the
            	// name is rebuilt for every method checked.
            	String methodName = "set"+unAddUnderscores(attrName,true);
            	if((methodName).equals(method.getName())){
            		Object value = null;
    				// Blank values are skipped, so the field keeps whatever the constructor set.
    				if(StringUtils.isNotBlank(attrValue)){
						if("java.lang.Integer".equals(method.getParameterTypes()[0].getName())){//Integer
							// Integer.parseInt rejects decimals such as 12.0 with
							// NumberFormatException, which is thrown outside the invoke try below
							// and leaves saveSet.
							value = Integer.parseInt(attrValue);
                        }else if("int".equals(method.getParameterTypes()[0].getName())){//int
							value = Integer.parseInt(attrValue);
                        }else if("java.lang.Long".equals(method.getParameterTypes()[0].getName())){//Long
                            value = Long.parseLong(attrValue);
                        }else if("java.lang.Double".equals(method.getParameterTypes()[0].getName())){//Double
                            value = Double.parseDouble(attrValue);
                        }else if("java.lang.Float".equals(method.getParameterTypes()[0].getName())){//Float
                            value = Float.parseFloat(attrValue);
                        }else if("java.math.BigDecimal".equals(method.getParameterTypes()[0].getName())){//BigDecimal
							// Goes through double first, so digits beyond double precision are
							// lost; 0.1 still gives exactly 0.1 because valueOf uses the double's
							// shortest string form.
							value = BigDecimal.valueOf(Double.parseDouble(attrValue));
                        }else if("java.util.Date".equals(method.getParameterTypes()[0].getName())){//Date
                            value = CommonUtil.formateDateToStr(attrValue);
                        }else if("java.lang.String".equals(method.getParameterTypes()[0].getName())){//String
							value = attrValue;
                        }else if("java.sql.Date".equals(method.getParameterTypes()[0].getName())){//sql.date
                            // Converts the helper's java.util.Date result to java.sql.Date through
                            // its millisecond time.
                            value = new Date(CommonUtil.formateDateToStr(attrValue).getTime());
                        }
    					else{
    						// Any other parameter type, such as a primitive long or double,
    						// receives the raw string, which makes invoke fail and saveSet return
    						// null.
    						value = attrValue;
    					}
                        try {
                        	method.invoke(obj,value);
						} catch (Exception e) {
							logger.error(methodName+" failure ["+attrValue+"],error:{}",e.getMessage());
							// One failed setter drops the whole object instead of returning it
							// half filled.
							return null;
						}
    				}
            	}
            }
        }

        String serviceName = unAddUnderscores(tableName,false);
        if("TGdxmNzzRel".equals(serviceName))
        	serviceName = serviceName+"Service";
        else
        	serviceName = serviceName+"VoService";
        return obj;
    }


    /**
     * Converts camel case to lower snake case. Dots become underscores, and an underscore goes
     * before an uppercase letter only when that letter sits between two lowercase ones: landUse
     * gives land_use, while ABCdef becomes abcdef. The last character is never tested, so aB gives
     * ab.
     */
    private String addUnderscores(String name) {
        StringBuilder sb = new StringBuilder(name.replace('.', '_'));
        for(int i=1; i<sb.length()-1; i++) {
            if(Character.isLowerCase(sb.charAt(i-1)) && Character.isUpperCase(sb.charAt(i)) && Character.isLowerCase(sb.charAt(i+1))) {
                // i++ steps past the inserted underscore so the same letter is not tested twice.
                sb.insert(i++, '_');
            }
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Lowercases the name, then replaces each underscore and the letter after it with that letter
     * in uppercase; when first is set, the leading letter is uppercased too. Each replacement
     * shrinks the builder by one, which puts the next unread letter at the next index, so none is
     * skipped. A trailing underscore is kept: ab_ stays ab_.
     */
    private String unAddUnderscores(String name,boolean first){
        StringBuilder sb = new StringBuilder(name.toLowerCase());
        for (int i=0;i<sb.length();i++){
            if(i!=0 && sb.charAt(i-1)=='_'){
                sb.replace(i-1,i+1,Character.toUpperCase(sb.charAt(i))+"");
            }else if(first && i ==0){
                sb.replace(0,1,Character.toUpperCase(sb.charAt(i))+"");
            }
        }
        return sb.toString();
    }
    /**
     * Lower camel form, e.g. t_land_use gives tLandUse.
     */
    private String unAddUnderscores(String name){
       return unAddUnderscores(name,false);
     }
}
