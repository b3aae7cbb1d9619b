/*
 * Declares saving an XML string for a given guid and platId.
 */
package cn.syvatec.landtax.service;

public interface XmlService {
	void save(String xml,String guid, String platId);
}
