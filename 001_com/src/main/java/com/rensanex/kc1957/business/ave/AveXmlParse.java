/*
 * Parses an AVE bridge XML reply into an AveStateBean by reading the dato0 and dato1 children of
 * each record element, dato0 as the system alarm state and dato1 as the additional one. Any
 * failure while parsing returns null, which AvePollingBusiness treats as a bad reply.
 */
package com.rensanex.kc1957.business.ave;

import android.text.TextUtils;

import com.rensanex.kc1957.bean.AveStateBean;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AveXmlParse {

    public static AveStateBean getAveState(String xmlString) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        //禁止DTD，防止外部实体注入；解析器不支持该特性时忽略
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        factory.setExpandEntityReferences(false);
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            ByteArrayInputStream xmlStream = new ByteArrayInputStream(xmlString.getBytes());
            Document document = builder.parse(xmlStream);
            AveStateBean aveState = new AveStateBean();
            Element root = document.getDocumentElement();
            NodeList records = root.getElementsByTagName("record");
            // Each later record overwrites earlier values, and a field absent from all records
            // keeps the bean's initial value. Example: one record with dato0 "1" and dato1 "2"
            // gives system PRESENT and additional INSERTED.
            for (int i = 0; i < records.getLength(); i++) {
                Node record = records.item(i);
                NodeList recordChild = record.getChildNodes();
                for (int j = 0; j < recordChild.getLength(); j++) {
                    Node item = recordChild.item(j);
                    if ("dato0".equals(item.getNodeName())) {
                        // An element with no child node makes getFirstChild() null and throws, so
                        // the whole reply becomes null. For empty text while ringing, RING_IDLE
                        // (-1) matches no AveState code and counts as not PRESENT in
                        // AveRingBusiness; otherwise OFFLINE is set.
                        if (TextUtils.isEmpty(item.getFirstChild().getNodeValue())) {
                            if (AveRingBusiness.getInstance().isRinging()) {
                                aveState.setSystemAlarmState(AveRingBusiness.RING_IDLE);
                            } else {
                                aveState.setSystemAlarmState(AveState.OFFLINE.getState());
                            }
                        } else {
                            aveState.setSystemAlarmState(Integer.parseInt(item.getFirstChild().getNodeValue()));
                        }
                    }
                    if ("dato1".equals(item.getNodeName())) {
                        // Non-numeric text throws NumberFormatException, which also ends in null.
                        aveState.setAdditionalAlarmState(Integer.parseInt(item.getFirstChild().getNodeValue()));
                    }
                }
            }
            return aveState;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
