/*
 * Converts a device configuration between XML and a DeviceConfigBean, and writes it to a file.
 * parse walks pull-parser events. It creates the bean at the DeviceConfig root tag and fills one
 * field for each recognised child element. serialize emits the same element names in a fixed
 * order, and save runs serialize and writes the result to disk. The name constants are the only
 * link between reading and writing, so parse reads back what serialize produced whatever the
 * element order.
 */
package com.rensanex.general.config;

import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class DeviceConfigParser
{
	/**
	 * Every member is static, and the constructor holds no state.
	 */
	public DeviceConfigParser()
    {
    
    }
	
	/**
	 * Element names shared by parse and serialize. Changing one makes that field unreadable in
	 * files written earlier, because matching uses case-sensitive equals.
	 */
	public static final String TENANT_ID = "tenantId";
	public static final String MAC = "mac";
	public static final String SECRET_KEY = "secretKey";
	public static final String ACTIVE_CODE = "activeCode";
	/**
	 * The name keeps this exact mixed case, so an element spelled serialNumber would not match.
	 */
	public static final String SERIAL_NUMBER = "serialNumBer";
	public static final String HARDWARE_VERSION = "hardwareVersion";
	public static final String DEVICEID = "deviceid";
	public static final String BUCKETHAZONEID = "bucketHaZoneId";
	
	// parse xml data
	public static DeviceConfigBean parse (InputStream in) throws Exception
	{
		// Stays null until the DeviceConfig start tag is seen. Input without that root returns
		// null, and a field element that appears before it throws NullPointerException at its
		// setter.
		DeviceConfigBean deviceInfo = null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			switch (eventType)
			{
				// Only start tags are handled. Text, end tags and unrecognised elements fall
				// through to the next() at the end of the loop.
				case XmlPullParser.START_TAG:
				{
					if(parser.getName().equals("DeviceConfig"))
					{
						deviceInfo = new DeviceConfigBean();
					}
					else if(parser.getName().equals(TENANT_ID))
					{
						// Moves to the event after the start tag, normally its text, and stores
						// that text. If an element repeats, the later value overwrites the earlier
						// one.
						eventType = parser.next();
						deviceInfo.setTenantId(parser.getText());
					}
					else if(parser.getName().equals(MAC))
					{
						eventType = parser.next();
						deviceInfo.setMac(parser.getText());
					}
					else if(parser.getName().equals(SECRET_KEY))
	                {
	                     eventType = parser.next();
	                    deviceInfo.setSecretKey(parser.getText());
	                }
					else if (parser.getName().equals(ACTIVE_CODE)) {
						eventType = parser.next();
						deviceInfo.setActiveCode(parser.getText());
					} else if (parser.getName().equals(SERIAL_NUMBER)) {
						eventType = parser.next();
						deviceInfo.setSerialNumBer(parser.getText());
					} else if (parser.getName().equals(HARDWARE_VERSION)) {
						eventType = parser.next();
						deviceInfo.setHardwardVersion(parser.getText());
					}
					else if (parser.getName().equals(DEVICEID)) {
						eventType = parser.next();
						deviceInfo.setDeviceId(parser.getText());
					}
					else if (parser.getName().equals(BUCKETHAZONEID)) {
						eventType = parser.next();
						deviceInfo.setBucketHaZoneId(parser.getText());
					}
					break;
				}
			}
			// Advances past whatever event the branch left current; after a field this steps from
			// its text to its end tag.
			eventType = parser.next();
		}
		return deviceInfo;
	}
	
	// serialize config data to XML string
	public static String serialize (DeviceConfigBean deviceConfigBean) throws Exception
	{
		// Produces one document with DeviceConfig as root and all eight child elements, even for a
		// bean whose fields are all null.
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		serializer.setOutput(writer);
		// Declares UTF-8 and standalone=true in the XML header.
		serializer.startDocument("UTF-8", true);
		serializer.startTag("", "DeviceConfig");
		
		serializer.startTag("", TENANT_ID);
		// A null field is written as empty text so its element is still present; for example, a
		// bean with only mac set still yields all eight elements, seven of them empty.
		if (deviceConfigBean.getTenantId() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getTenantId());
		}
		serializer.endTag("", TENANT_ID);

		// The output order here (tenantId, secretKey, mac and so on) differs from the constant
		// order, which is harmless because parse does not depend on order.
		serializer.startTag("", SECRET_KEY);
		if (deviceConfigBean.getSecretKey() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getSecretKey());
		}
		serializer.endTag("", SECRET_KEY);
		
		serializer.startTag("", MAC);
		if (deviceConfigBean.getMac() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getMac());
		}
		serializer.endTag("", MAC);


		serializer.startTag("", ACTIVE_CODE);
		if (deviceConfigBean.getActiveCode() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getActiveCode());
		}
		serializer.endTag("", ACTIVE_CODE);


		serializer.startTag("", SERIAL_NUMBER);
		if (deviceConfigBean.getSerialNumBer() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getSerialNumBer());
		}
		serializer.endTag("", SERIAL_NUMBER);


		serializer.startTag("", HARDWARE_VERSION);
		if (deviceConfigBean.getHardwardVersion() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getHardwardVersion());
		}
		serializer.endTag("", HARDWARE_VERSION);

		serializer.startTag("", DEVICEID);
		if (deviceConfigBean.getDeviceId() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getDeviceId());
		}
		serializer.endTag("", DEVICEID);

		serializer.startTag("", BUCKETHAZONEID);
		if (deviceConfigBean.getBucketHaZoneId() == null) {
			serializer.text("");
		} else {
			serializer.text(deviceConfigBean.getBucketHaZoneId());
		}
		serializer.endTag("", BUCKETHAZONEID);

		serializer.endTag("", "DeviceConfig");
		serializer.endDocument();
		// The writer has accumulated the whole document in memory, so the returned string is the
		// complete XML.
		return writer.toString();
	}
	
	/**
	 * Overwrites fileName with the serialized bean. Any failure in serializing, opening or writing
	 * is printed and swallowed, so the caller gets no indication of success.
	 */
	public static void save (DeviceConfigBean bean, String fileName)
	{
		try
        {
	        String xmlStr = serialize(bean);
	        File file = new File(fileName);
	        FileOutputStream fos = new FileOutputStream(file);
	        // getBytes uses the platform default charset, which is UTF-8 on Android and so matches
	        // the encoding declared in the header.
	        byte[] data = xmlStr.getBytes();
	        try
	        {
	            fos.write(data);
	        }
	        finally
	        {
	            // Runs even when write throws, so the stream is closed before the exception
	            // reaches the outer catch.
	            fos.close();
	        }
        }
        catch (Exception e)
        {
	        e.printStackTrace();
        }
	}
}
